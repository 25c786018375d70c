/*
 * Shows a single post with a title from the "title" extra. When an "index" extra is given, it
 * fills the post text and a "#"-prefixed tag from two fixed arrays. Without one, it hides that
 * block and shows an image instead. Pull-to-refresh loads nothing: it shows a toast and stops the
 * spinner.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;

public class NeiRongActivity extends BasicActivity {
    private TextView tv_title;
    private SwipeRefreshLayout srf_content;
    private ConstraintLayout cl_1;
    private TextView tv_text;
    private TextView tv_biaoqian;
    private ImageView iv_img;

    /**
     * name and content are parallel arrays of five entries each: entry i of one belongs with entry
     * i of the other.
     */
    private String[] name = {"购物经验", "旅游达人", "运动健将", "影视娱乐", "餐饮美食"};
    private String[] content = {"你永远不知道守道德的人有多恐怖", "啦啦啦啦，这是条新的消息", "这也是条测试消息",
            "工作人员审核才能发表", "你好嘛，亲爱的业主们"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nei_rong);
        findViewById(R.id.iv_back).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");

        // -1 is the default when the extra is missing, and it picks the image-only layout. Any
        // other value is used directly as an array index, so it must be 0 to 4. For example, index
        // 2 shows "这也是条测试消息" with the tag "#运动健将".
        int index = getIntent().getIntExtra("index", -1);
        srf_content = findViewById(R.id.srf_content);
        tv_title = findViewById(R.id.tv_title);
        cl_1 = findViewById(R.id.cl_1);
        iv_img = findViewById(R.id.iv_img);
        tv_text = findViewById(R.id.tv_text);
        tv_biaoqian = findViewById(R.id.tv_biaoqian);

        tv_title.setText(title);
        if (index == -1) {
            cl_1.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
        } else {
            cl_1.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
            tv_text.setText(content[index]);
            tv_biaoqian.setText("#" + name[index]);
        }
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("已刷新");
                // The spinner is stopped right after the toast because there is no work to wait
                // for.
                srf_content.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so iv_back is the only case.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;

        }
    }
}
