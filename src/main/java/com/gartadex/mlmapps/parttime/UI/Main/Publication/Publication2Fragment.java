/*
 * Builds a job listing tab with two parts: six image tiles and a list of remote jobs. Each tile is
 * loaded with Glide and opens PaiDanActivity with a category title. The list is a RecyclerView
 * filled from a JSON job list fetched with OkHttp. initView wires the views and creates the
 * adapter before starting the fetch, so the adapter exists when a response arrives. The response
 * is parsed with Gson into JianZhiData, appended to the shared datas list, shuffled and handed to
 * the adapter. Tapping a row reads datas by position and opens PaiDanInfoActivity with that job's
 * fields.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.Adapter.HuWaiAdapter;
import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.PaiDanActivity;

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

public class Publication2Fragment extends BasicFragment {

    /**
     * Top row and second row of category tiles; each click opens PaiDanActivity with its own title
     * extra.
     */
    private ImageView item_one_1, item_one_2, item_one_3,item_two_1,item_two_2,item_two_3;
    private RecyclerView rv_huwai;
    private HuWaiAdapter wenTiAdapter;
    /**
     * Filled by the network callback and indexed by the row click listener, and passed to the
     * adapter on each load.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();
    /**
     * enqueue returns at once; OkHttp runs the callbacks on one of its worker threads, not the
     * main thread.
     */
    private void getHuWaiInfo(){
        OkHttpClient mHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://data.example/api/dog/list/1/0");
        mHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and parse failures both end here and show the exception's text as
                // a toast.
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing, appending and shuffling happen in this callback. Only the adapter
                // update is posted, through the list, as a closed tab has no activity.
                String string = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type at runtime so Gson
                // can build a JianZhiData.
                Type objectType = new TypeToken<JianZhiData>() {}.getType();
                JianZhiData gsonInfo = JianZhiData.fromJson(response, string, objectType);
                if (gsonInfo == null) {
                    // A null parse result is routed through onFailure so the user sees the same
                    // kind of toast as for a network error, with the response in the message.
                    onFailure(call, new IOException("no job list in " + response));
                    return;
                }
                // New jobs are appended rather than replacing the list, so each call to
                // getHuWaiInfo would add its results again; only initView calls it here.
                datas.addAll(gsonInfo.getDjList());
                // Shuffling reorders the whole list on each load, so the positions the click
                // handler reads follow the shuffled order, not the server's.
                Collections.shuffle(datas);
                rv_huwai.post(new Runnable() {
                    @Override
                    public void run() {
                        wenTiAdapter.setDatas(datas);
                    }
                });
            }
        });
    }

    /**
     * Must run before getHuWaiInfo so wenTiAdapter is already set when the posted Runnable calls
     * setDatas.
     */
    private void initAdapter() {
        rv_huwai.setLayoutManager(new LinearLayoutManager(getActivity()));
        wenTiAdapter = new HuWaiAdapter(getActivity(), new HuWaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position,View view) {
                // replaceAll treats its first argument as a regular expression; this plain text
                // matches literally and swaps one word in the job name before it is shown.
                startActivity(new Intent(getActivity(), PaiDanInfoActivity.class)
                        .putExtra("name",datas.get(position).getJobname().replaceAll("赚钱","兼职"))
                        .putExtra("money",datas.get(position).getMoney())
                        .putExtra("address",datas.get(position).getFullAddress())
                        .putExtra("text",datas.get(position).getCompanyDesc())
                        .putExtra("nike_name",datas.get(position).getTitleDesc()));
            }
        });
        rv_huwai.setAdapter(wenTiAdapter);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so root layout attributes that depend on a parent are not
        // applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication2, null);

        item_one_1 = inflate.findViewById(R.id.item_one_1);
        item_one_2 = inflate.findViewById(R.id.item_one_2);
        item_one_3 = inflate.findViewById(R.id.item_one_3);

        item_two_1 = inflate.findViewById(R.id.item_two_1);
        item_two_2 = inflate.findViewById(R.id.item_two_2);
        item_two_3 = inflate.findViewById(R.id.item_two_3);

        rv_huwai = inflate.findViewById(R.id.rv_huwai);

        item_one_1.setOnClickListener(this);
        item_one_2.setOnClickListener(this);
        item_one_3.setOnClickListener(this);

        item_two_1.setOnClickListener(this);
        item_two_2.setOnClickListener(this);
        item_two_3.setOnClickListener(this);
        // Glide.with(this) ties each image load to this fragment's lifecycle, so loads stop when
        // the fragment is destroyed.
        Glide.with(this).load("https://img.jianzhimao.com/backstage-blue/square/e644bf31b5a7ea667ccd866dcf11a3fd.png")
                .into(item_one_1);
        Glide.with(this).load("https://img.jianzhimao.com/backstage-blue/square/442ece4bda6fb1fddc27d9a19ffd8f6e.png")
                .into(item_one_2);
        Glide.with(this).load("https://img.jianzhimao.com/backstage-blue/square/5de3ec3ae0e30aca6a9e54a8c786687f.png")
                .into(item_one_3);

        Glide.with(this).load("https://cdn.doumistatic.com/212,01e3cacf0ebff34b.png")
                .into(item_two_1);
        Glide.with(this).load("https://cdn.doumistatic.com/200,01f6d8128f6423dd.png")
                .into(item_two_2);
        Glide.with(this).load("https://cdn.doumistatic.com/200,01f6d813c3f3d7e8.png")
                .into(item_two_3);

        // Adapter first, then fetch, matching the order getHuWaiInfo depends on.
        initAdapter();
        getHuWaiInfo();
        return inflate;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        // Each tile passes only a title; PaiDanActivity receives no other extras from here.
        switch (v.getId()){
            case R.id.item_one_1:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","日结兼职"));
                break;
            case R.id.item_one_2:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","直招兼职"));
                break;
            case R.id.item_one_3:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","手机兼职"));
                break;
            case R.id.item_two_1:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","最新兼职"));
                break;
            case R.id.item_two_2:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","优先上岗"));
                break;
            case R.id.item_two_3:
                startActivity(new Intent(getActivity(), PaiDanActivity.class).putExtra("title","工资保障"));
                break;
        }
    }
}
