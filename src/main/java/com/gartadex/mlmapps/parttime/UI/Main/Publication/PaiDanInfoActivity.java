/*
 * Displays one job posting passed in as string extras and lets the user sign up for it.
 * Publication2Fragment fills those extras from a tapped list row. Tapping tv_yuyue opens a
 * cancel/confirm dialog. Confirming clears the app cache through DataCleanManager, then shows a
 * second, non-cancelable dialog whose button finishes the activity.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.View.MyCancelDialog;
import com.gartadex.mlmapps.parttime.UI.View.MyDialog;
import com.gartadex.mlmapps.parttime.utils.DataCleanManager;

public class PaiDanInfoActivity extends BasicActivity {
    private TextView tv_title, tv_name, tv_jiage, tv_address, tv_jianjie, tv_nian, tv_nick_name,tv_text,tv_text_2;
    private String name;
    private String jiage;
    private String address;
    private String nike_name;
    private String text;
    private boolean selectClieck;
    /**
     * Holds the activity itself, set in the constructor, so the anonymous listeners can hand it to
     * the dialogs and DataCleanManager without an outer-class qualifier.
     */
    private Context mContext;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lianxi:
                break;
            case R.id.tv_yuyue:
                // Two-step flow: the cancel button has a null listener, and only the confirm
                // button leads on to the success dialog.
                new MyCancelDialog(mContext).builder()
                        .setTitle("提示")
                        .setMsg("是否报名,对方将于你联系")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs before the success dialog is built, so the cache is cleared
                                // as soon as the user confirms, whether or not they press the
                                // second button.
                                DataCleanManager.clearAllCache(mContext);
                                new MyDialog(mContext).builder()
                                        .setIcon(getDrawable(R.mipmap.ic_app_logo))
                                        .setMsg("报名成功，请注意后续通知")
                                        .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Pressing the success dialog's button also ends
                                                // this activity, returning to the launching screen.
                                                finish();
                                            }
                                        })
                                        .setCancelable(false).show();
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        findViewById(R.id.iv_back).setOnClickListener(this);

        findViewById(R.id.tv_lianxi).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);

        // Each key matches one putExtra in Publication2Fragment; an absent extra comes back null,
        // which TextView.setText shows as empty text.
        name = getIntent().getStringExtra("name");
        jiage = getIntent().getStringExtra("money");
        address = getIntent().getStringExtra("address");
        text = getIntent().getStringExtra("text");
        nike_name = getIntent().getStringExtra("nike_name");

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_jiage = findViewById(R.id.tv_jiage);
        tv_address = findViewById(R.id.tv_address);
        tv_jianjie = findViewById(R.id.tv_jianjie);
        tv_nian = findViewById(R.id.tv_nian);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_text = findViewById(R.id.tv_text);
        tv_text_2 = findViewById(R.id.tv_text_2);

        // The heading is the same fixed text for every posting; the job's own name goes to
        // tv_name.
        tv_title.setText("兼职介绍");
        tv_name.setText(name);
        tv_jiage.setText(jiage);
        tv_address.setText(address);
        tv_nick_name.setText(nike_name);
        tv_text.setText(text);
    }

    /**
     * Captures the activity's own reference at construction, before onCreate; it is read only from
     * click handlers, which run after the views exist.
     */
    public PaiDanInfoActivity(){
        mContext = this;
    }

}
