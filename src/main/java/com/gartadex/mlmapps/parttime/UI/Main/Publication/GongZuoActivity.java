/*
 * Shows one of three panels, chosen by the "index" extra and titled by the "title" extra, and lets
 * the user submit text from editText. onCreate looks up the views, wires the click targets and
 * picks the panel. onClick handles the back arrow, the submit text and the right-hand button.
 * Submitting non-empty text opens a dialog whose confirm button closes the activity.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.View.MyDialog;

public class GongZuoActivity extends BasicActivity {
    /**
     * Panels for index "1", "2" and "3"; onCreate makes exactly one of them visible when the index
     * matches.
     */
    private ConstraintLayout cl_1;
    private ConstraintLayout cl_2;
    private ConstraintLayout cl_3;
    private EditText editText;
    private TextView tv_yidu,tv_title,tv_right_btn;
    @Override
    public void onClick(View v) {
        // One listener serves the back arrow, the submit text and the right-hand button, all
        // registered in onCreate, told apart by view id.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // TextUtils.isEmpty checks length only, so whitespace-only text is accepted and
                // only a truly empty field is refused.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    showToast("内容不能为空");
                }else {
                    // Confirming finishes the activity, so after the message the user goes back to
                    // the launching screen rather than to the filled form.
                    new MyDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("审核中，请稍后,",R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                            .setCancelable(false).show();
                }
                break;
            case R.id.tv_right_btn:
                // Once hidden, tv_yidu stays hidden for the life of this activity, as nothing here
                // shows it again.
                tv_yidu.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zuo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        // Both extras are set by the launching screen; PublicationFragment sends index as the
        // strings "1", "2" or "3", so the checks below compare strings with equals.
        String title = getIntent().getStringExtra("title");
        String index = getIntent().getStringExtra("index");

        cl_1 = findViewById(R.id.cl_1);
        cl_2 = findViewById(R.id.cl_2);
        cl_3 = findViewById(R.id.cl_3);

        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);
        tv_yidu = findViewById(R.id.tv_yidu);
        tv_right_btn = findViewById(R.id.tv_right_btn);

        tv_title.setText(title);
        tv_right_btn.setText("全部已读");
        // The right-hand button is visible only for index "3"; for "1" and "2" it is gone and its
        // click case is never reached.
        tv_right_btn.setVisibility(index.equals("3")?View.VISIBLE:View.GONE);
        tv_right_btn.setOnClickListener(this);
        // An index other than these three leaves all panels as the layout defines them.
        if (index.equals("1")){
            cl_1.setVisibility(View.VISIBLE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.GONE);
        }else if (index.equals("2")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.VISIBLE);
            cl_3.setVisibility(View.GONE);
        }else if (index.equals("3")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.VISIBLE);
        }
    }
}
