/*
 * Shows a list of job posts fetched over HTTP, with two banner images that each open a dispatch
 * screen titled by the banner that was tapped. initView finds the views, loads the banners with
 * Glide, sets up the refresh layout and adapter, and then starts the first fetch. getHuWaiInfo
 * must run after initAdapter because its callback uses wenTiAdapter. Each fetch parses the body
 * into JianZhiData, then on the UI thread appends its job list to datas, shuffles it and hands it
 * to the adapter. Pull-to-refresh clears datas before fetching, while load-more appends. Tapping a
 * row opens a detail screen with the fields of the job at that position in datas.
 */
package com.gartadex.mlmapps.parttime.UI.Main.RegProgramme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.gartadex.mlmapps.parttime.Adapter.HuWaiAdapter;
import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.PaiDanActivity;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.PaiDanInfoActivity;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class Reg2Fragment extends BasicFragment {
    private ImageView item_two_2;
    private ImageView item_two_3;
    private RecyclerView rv_huwai;
    private HuWaiAdapter wenTiAdapter;
    private SmartRefreshLayout srf_content;


    /**
     * Backing list shared by the fetch callback, the refresh listener and the row click handler.
     * Rows are read from it by position, so it has to stay in the same order as what the adapter
     * shows.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg2, null);

        item_two_2 = view.findViewById(R.id.item_two_2);
        item_two_3 = view.findViewById(R.id.item_two_3);
        item_two_2.setOnClickListener(this);
        item_two_3.setOnClickListener(this);

        srf_content = view.findViewById(R.id.refreshLayout);
        rv_huwai = view.findViewById(R.id.rv_content);

        Glide.with(this).load("https://cdn.doumistatic.com/200,01f6d8128f6423dd.png").into(item_two_2);
        Glide.with(this).load("https://cdn.doumistatic.com/200,01f6d813c3f3d7e8.png").into(item_two_3);
        initAdapter();
        getHuWaiInfo();
        return view;
    }

    /**
     * Each call builds a new OkHttpClient and sends an asynchronous GET. enqueue returns at once,
     * and both callbacks run on an OkHttp background thread, not the main thread.
     */
    private void getHuWaiInfo() {
        // 1.创建OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 2.创建Request对象,设置请求的链接
        Request.Builder builder = new Request.Builder();
        builder.get(); // GET请求
        builder.url("http://jobs.example/api/dog/list/1/0");
        Call call = mOkHttpClient.newCall(builder.build());
        // 3.将Request封装为Call
        // 4.执行Call，得到response
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so the string is kept in result
                // and passed on to the parser.
                String result = response.body().string();// 得到服务器的响应内容
                Type objectType = new TypeToken<JianZhiData>() {
                }.getType();
                // A null parse result is turned into an IOException and sent through onFailure, so
                // it ends in the same toast as a network error.
                final JianZhiData data = JianZhiData.fromJson(response, result, objectType);
                if (data == null) {
                    onFailure(call, new IOException("no job list in " + response));
                    return;
                }
                // The list shown by the adapter is only changed on the main thread, posted through
                // the list, as a closed tab has no activity.
                rv_huwai.post(new Runnable() {
                    @Override
                    public void run() {
                        datas.addAll(data.getDjList());
                        // The shuffle reorders the whole list, including items from earlier
                        // fetches, so row positions change after every fetch.
                        Collections.shuffle(datas);
                        wenTiAdapter.setDatas(datas);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        // 设置SmartSwipeRefresh刷新头和脚的样式
        srf_content.setRefreshHeader(new ClassicsHeader(getActivity()));
        BallPulseFooter footer = new BallPulseFooter(getActivity());
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        srf_content.setRefreshFooter(footer);

        srf_content.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The clear happens at once, but the new items arrive later in the callback.
                // Refreshed results therefore replace the old ones instead of joining them.
                datas.clear();
                getHuWaiInfo();
                // The spinner stops after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is cleared here, so each load-more adds the fetched items to what is
                // already shown, and the result is reshuffled.
                getHuWaiInfo();
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });

        rv_huwai.setLayoutManager(new LinearLayoutManager(getActivity()));
        wenTiAdapter = new HuWaiAdapter(getActivity(), new HuWaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The job name has "赚钱" replaced by "兼职" before it goes out as the "name" extra.
                // The other four extras are passed as they are.
                startActivity(new Intent(getActivity(), PaiDanInfoActivity.class)
                        .putExtra("name", datas.get(position).getJobname().replaceAll("赚钱", "兼职"))
                        .putExtra("money", datas.get(position).getMoney())
                        .putExtra("address", datas.get(position).getFullAddress())
                        .putExtra("text", datas.get(position).getCompanyDesc())
                        .putExtra("nike_name", datas.get(position).getTitleDesc()));
            }
        });
        rv_huwai.setAdapter(wenTiAdapter);
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        // intent stays null for any other view id, so only the two banners start an activity. Both
        // open PaiDanActivity and differ only in their "title" extra.
        Intent intent = null;
        String title = "";
        switch (v.getId()) {
            case R.id.item_two_2:
                intent = new Intent(getActivity(), PaiDanActivity.class);
                title = "优先上岗";
                break;


            case R.id.item_two_3:
                intent = new Intent(getActivity(), PaiDanActivity.class);
                title = "工资保障";
                break;
        }
        if (intent != null) {
            startActivity(intent.putExtra("title", title));
        }
    }
}
