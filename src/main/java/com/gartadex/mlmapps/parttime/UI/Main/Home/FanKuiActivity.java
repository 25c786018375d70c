/*
 * Feedback screen: the back icon finishes the activity, and the submit button checks that the text
 * field is not empty before showing a confirmation dialog. The dialog cannot be dismissed with
 * back or by tapping outside, so its confirm button is the only way out. That button finishes the
 * activity after BasicDialog has closed the dialog.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.View.MyDialog;

/**
 * Feedback form. Empty text is refused with a toast; any text opens a dialog whose confirm closes
 * the screen.
 */
public class FanKuiActivity extends BasicActivity {
    private TextView tv_title;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kui);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);
        tv_title.setText("意见反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // Only an empty field is refused; a single space has length 1 and passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请填写内容");
                } else {
                    // builder() must come first in the chain, since every setter writes to views
                    // it creates.
                    new MyDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("已提交,请等待工作人员审核", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .setCancelable(false).show();
                }
                break;
        }
    }
}
