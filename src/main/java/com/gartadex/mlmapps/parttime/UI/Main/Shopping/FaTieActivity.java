/*
 * Lets the user pick one of five category labels and type some text, then shows a confirmation
 * dialog that closes the screen. onCreate reads the "title" extra and connects the back button,
 * the submit button and the five labels to onClick. Picking a label first resets all five to the
 * grey style through initTextSizeColor and then marks the tapped one blue, so at most one label
 * looks selected at a time. The choice is kept only as a colour on the label, not in a field.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.View.MyDialog;

public class FaTieActivity extends BasicActivity {
    private TextView tv_title;
    private TextView ll_1;
    private TextView ll_2;
    private TextView ll_3;
    private TextView ll_4;
    private TextView ll_5;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_tie);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);

        String title = getIntent().getStringExtra("title");

        tv_title.setText(title);

        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);

        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);

    }

    /**
     * Puts all five labels back to the unselected look, with grey text and a grey outline. Only
     * colour and background change; text size is not touched. It has to run before a label is
     * highlighted so the earlier choice is cleared.
     */
    private void initTextSizeColor() {
        ll_1.setTextColor(getResources().getColor(R.color.color_9b));
        ll_2.setTextColor(getResources().getColor(R.color.color_9b));
        ll_3.setTextColor(getResources().getColor(R.color.color_9b));
        ll_4.setTextColor(getResources().getColor(R.color.color_9b));
        ll_5.setTextColor(getResources().getColor(R.color.color_9b));


        ll_1.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_2.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_3.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_4.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_5.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;

            // The five label cases have the same two steps for their own label. A sixth label
            // would need a field, a listener, a reset line in initTextSizeColor and a case like
            // these.
            case R.id.ll_1: {
                initTextSizeColor();
                ll_1.setTextColor(getResources().getColor(R.color.blue));
                ll_1.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
            }
            break;

            case R.id.ll_2: {
                initTextSizeColor();
                ll_2.setTextColor(getResources().getColor(R.color.blue));
                ll_2.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
            }
            break;

            case R.id.ll_3: {
                initTextSizeColor();
                ll_3.setTextColor(getResources().getColor(R.color.blue));
                ll_3.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
            }
            break;

            case R.id.ll_4: {
                initTextSizeColor();
                ll_4.setTextColor(getResources().getColor(R.color.blue));
                ll_4.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
            }
            break;

            case R.id.ll_5: {
                initTextSizeColor();
                ll_5.setTextColor(getResources().getColor(R.color.blue));
                ll_5.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
            }
            break;

            case R.id.tv_tijiao: {
                // Only an empty box is refused, so whitespace-only text passes on to the dialog.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请填写内容");
                } else {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so its confirm button is the only way out, and that button finishes
                    // the activity.
                    new MyDialog(this)
                            .builder()
                            .setTitle("提示")
                            .setMsg("已提交,请等待工作人员审核", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
            }
            break;
        }
    }
}
