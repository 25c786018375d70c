/*
 * Shows a message list that first appears as a shimmering placeholder and is revealed after 3 s.
 * onCreate sets up the title bar, creates the adapter, then calls getContent, which binds a
 * skeleton over the list. Every pull-to-refresh calls getContent again to show a new skeleton.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.gartadex.mlmapps.parttime.Adapter.NewsInfoAdapter;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;

public class NewsActivity extends BasicActivity {

    private TextView tv_right_btn, tv_title;
    private SwipeRefreshLayout srf_content;
    private RecyclerView rv_content;
    private NewsInfoAdapter newsInfoAdapter;
    private RecyclerViewSkeletonScreen skeletonScreen;


    /**
     * Skeleton.bind wraps rv_content: show displays ten placeholder rows built from
     * load_item_newinfo, and hide later puts newsInfoAdapter on the list.
     */
    private void getContent() {
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rv_content);
        builder.shimmer(true);
        builder.count(10);
        builder.adapter(newsInfoAdapter);
        builder.load(R.layout.load_item_newinfo);
        builder.duration(2500);
        builder.color(R.color.f5);
        builder.frozen(true);
        builder.angle(30);
        skeletonScreen = builder.show();
        final RecyclerViewSkeletonScreen shown = skeletonScreen;
        // postDelayed on the view runs on the main thread after 3000 ms. It hides only the
        // skeleton that this call showed, so a refresh's skeleton keeps its own 3 s.
        rv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a refresh at 1 s replaces skeletonScreen, so the first runnable at 3 s
                // does nothing, and the second hides the new skeleton at 4 s.
                if (skeletonScreen == shown) {
                    skeletonScreen.hide();
                }
            }
        }, 3000);
    }

    /**
     * Creates the adapter but does not set it on the list; getContent hands it to the skeleton, so
     * this must run first.
     */
    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        newsInfoAdapter = new NewsInfoAdapter(this, new NewsInfoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_btn:
                newsInfoAdapter.setIndex("1");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_right_btn = findViewById(R.id.tv_right_btn);
        tv_title.setText("消息");
        tv_right_btn.setText("全部已读");
        tv_right_btn.setOnClickListener(this);

        srf_content = findViewById(R.id.srf_content);
        rv_content = findViewById(R.id.rv_content);
        initAdapter();
        getContent();
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("已刷新");
                getContent();
                // The spinner is cleared at once, and the new skeleton covers the list for 3 s
                // instead.
                srf_content.setRefreshing(false);
            }
        });
    }
}
