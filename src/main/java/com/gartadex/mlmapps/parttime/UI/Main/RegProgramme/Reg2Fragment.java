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
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.d.c_2;
import com.scwang.smartrefresh.layout.header.b;
import com.gartadex.mlmapps.parttime.Adapter.HuWaiAdapter;
import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.PaiDanActivity;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.PaiDanInfoActivity;

import f.e.b.z.a;

import j.c0;
import j.e0;
import j.g0;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows two banner images and a job list fetched from the server, with pull-to-refresh and
 * load-more.
 */
public class Reg2Fragment extends BasicFragment {
    private ImageView item_two_2;
    private ImageView item_two_3;
    private RecyclerView rv_huwai;
    private HuWaiAdapter wenTiAdapter;
    private SmartRefreshLayout srf_content;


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

        f.c.a.c_2.u(this).t("https://cdn.doumistatic.com/200,01f6d8128f6423dd.png").t0(item_two_2);
        f.c.a.c_2.u(this).t("https://cdn.doumistatic.com/200,01f6d813c3f3d7e8.png").t0(item_two_3);
        initAdapter();
        getHuWaiInfo();
        return view;
    }

    /**
     * This request is asynchronous. Results are appended to datas rather than replacing it, so a
     * caller that wants a fresh list must clear datas first, as onRefresh does.
     */
    private void getHuWaiInfo() {
        // 1.创建OkHttpClient对象
        c0 mOkHttpClient = new c0();
        // 2.创建Request对象,设置请求的链接
        e0.a builder = new e0.a();
        builder.c(); // GET请求
        builder.j("http://jobs.example/api/dog/list/1/0");
        j.f_2 call = mOkHttpClient.a(builder.b());
        // 3.将Request封装为Call
        // 4.执行Call，得到response
        call.p(new j.g_2() {

            @Override
            public void onFailure(j.f_2 call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(j.f_2 call, g0 response) {
                String result = response.a().p();// 得到服务器的响应内容
                Type listType = new a<JianZhiData>() {
                }.getType();
                f.e.b.f_2 gson = new f.e.b.f_2();
                JianZhiData data = gson.i(result, listType);
                // The new batch is appended and then the whole list is shuffled. The order
                // therefore changes on every load, including rows already on screen.
                datas.addAll(data.getDjList());
                Collections.shuffle(datas);
                // The adapter is updated through runOnUiThread so that views are only touched on
                // the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wenTiAdapter.setDatas(datas);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        // 设置SmartSwipeRefresh刷新头和脚的样式
        srf_content.L(new b(getActivity()));
        com.scwang.smartrefresh.layout.footer.a footer = new com.scwang.smartrefresh.layout.footer.a(getActivity());
        footer.k(c_2.Translate);
        srf_content.J(footer);

        srf_content.I(new com.scwang.smartrefresh.layout.g.f_2() {
            @Override
            public void onRefresh(j_2 refreshLayout) {
                // Clearing before the fetch makes a refresh replace the list instead of growing
                // it.
                datas.clear();
                getHuWaiInfo();
                refreshLayout.a(1000);
            }

            @Override
            public void onLoadMore(j_2 refreshLayout) {
                // Load-more sends the same fixed request without clearing, so the list grows by
                // another copy of the returned batch.
                getHuWaiInfo();
                refreshLayout.c(1000);
            }

            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.c.g_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });

        rv_huwai.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The clicked position indexes into datas, so it relies on the adapter listing datas in
        // the same order.
        wenTiAdapter = new HuWaiAdapter(getActivity(), new HuWaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Every occurrence of 赚钱 in the job name becomes 兼职 in the name extra. The other
                // fields are passed on unchanged.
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
        // The intent stays null for any other view id, so such clicks start nothing.
        Intent intent = null;
        // Both banners open the same screen, and only the title extra tells them apart.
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
