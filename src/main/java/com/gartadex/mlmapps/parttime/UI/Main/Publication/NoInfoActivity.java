/*
 * Shows an empty-content screen whose only action is the back arrow. Its title comes from the
 * "index" extra, mapped to a fixed label by switchIndex, or, when no index is given, from the
 * "title" extra.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;

public class NoInfoActivity extends BasicActivity {
    private TextView tv_title;
    private ConstraintLayout cl_no_info;
    /**
     * Maps an index string to a fixed label; "4" and any unlisted value fall through to null.
     */
    private String switchIndex(String index){
        switch (index){
            case "1":
                return "专业工作";
            case "2":
                return "视频会议";
            case "3":
                return "业务通知";
            case "5":
                return "活动记录";
            case "6":
                return "邻里分享";
            case "7":
                return "社区动态";
            case "8":
                return "社区活动";

        }
        return null;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        cl_no_info = findViewById(R.id.cl_no_info);

        String title = getIntent().getStringExtra("title");
        String index = getIntent().getStringExtra("index");
        // An empty or missing index uses the title extra instead; PublicationFragment sends only
        // index "1" to "3" and no title, so those launches resolve through switchIndex.
        tv_title.setText(TextUtils.isEmpty(index)?title:switchIndex(index));

    }
}
