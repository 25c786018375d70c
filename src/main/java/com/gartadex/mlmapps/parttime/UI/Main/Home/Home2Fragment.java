/*
 * Builds a home tab with an image banner, ten tappable tiles and a short job list. initView finds
 * the views and loads a fixed picture into each tile, then initAdapter sets up the banner and the
 * list adapter, and only then getJianShenInfo requests the job list over HTTP. The response is
 * parsed on OkHttp's thread, shuffled and cut into the shared datas list, which is handed to the
 * adapter on the main thread; a tapped row is later read from the same list by index. Tiles and
 * one banner page open PaiDanActivity with a title extra.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.gartadex.mlmapps.parttime.Adapter.HuWaiAdapter;
import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.PaiDanInfoActivity;
import com.gartadex.mlmapps.parttime.UI.View.GlideRoundTransform;
import com.stx.xhb.xbanner.XBanner;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class Home2Fragment extends BasicFragment {
    /**
     * Set in initView; onResume and onStop both use it, so they rely on initView having run first.
     */
    private XBanner banner;
    /**
     * Created in initAdapter and given rows only through setDatas from the network callback, so
     * the list stays empty until a response arrives.
     */
    private HuWaiAdapter jxAdapter;
    private RecyclerView rv_down_item;
    private ImageView iv_pic_1,iv_pic_2,iv_pic_3,iv_pic_4,iv_pic_5,iv_pic_6,iv_pic_7,iv_pic_8,iv_pic_9,iv_pic_10;

    /**
     * Filled by getJianShenInfo and capped at six there; read by the adapter that displays it and
     * by the row click handler, which indexes into it.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();
    /**
     * loadBanner reads from this list by page position, so it must line up with the list passed to
     * banner.setData.
     */
    private ArrayList<String> imgs = new ArrayList<>();


    /**
     * Sends the request asynchronously and returns at once; rows appear only after onResponse
     * posts them, and a failed request changes nothing on screen apart from a toast.
     */
    private void getJianShenInfo() {
        // Cleared before the request so that the cap of six below counts only entries from this
        // response.
        datas.clear();
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.get();
        request.url("http://jobs.example/api/dog/list/1/0");
        // enqueue runs both callbacks on an OkHttp worker thread, not on the main thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached from onResponse when parsing yields nothing, with an IOException
                // that names the response.
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so its text is kept in result for
                // parsing.
                String result = response.body().string();
                // The anonymous TypeToken subclass records JianZhiData as the target type handed
                // to fromJson.
                Type objectType = new TypeToken<JianZhiData>() {
                }.getType();
                JianZhiData jianZhiData = JianZhiData.fromJson(response, result, objectType);
                // A null parse result is sent to onFailure, so the user gets the same toast as for
                // a network error and datas stays empty.
                if (jianZhiData == null) {
                    onFailure(call, new IOException("no job list in " + response));
                    return;
                }
                ArrayList<JianZhiData.DjListDTO> data = jianZhiData.getDjList();
                // Shuffling before the cap makes the kept entries a random pick: with 20 entries,
                // six random ones are kept; with 4, all four are kept in shuffled order.
                Collections.shuffle(data);
                // keep at most six random entries
                for (JianZhiData.DjListDTO d : data) {
                    if (datas.size() < 6) {
                        datas.add(d);
                    }
                }
                // Adapter updates must happen on the main thread, not in the OkHttp callback
                // thread. Posted through the list, as a closed tab has no activity.
                rv_down_item.post(new Runnable() {
                    @Override
                    public void run() {
                        jxAdapter.setDatas(datas);
                    }
                });
            }
        });
    }

    /**
     * Uses banner and rv_down_item, so initView must find them first, and it must create jxAdapter
     * before the network callback posts data to it.
     */
    private void initAdapter() {
        // A view made again over the same fragment would otherwise show each image twice.
        imgs.clear();
        // Three pages; the first two entries are the same address, so two pages show the same
        // picture.
        imgs.add("https://cdn.doumistatic.com/226,01dded921f342edd.png");
        imgs.add("https://cdn.doumistatic.com/226,01dded921f342edd.png");
        imgs.add("https://cdn.doumistatic.com/212,01e3c988ddce1d90.png");
        banner.setData(imgs,null);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //用glide加载
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(getActivity(), 10));
                // position indexes imgs, and each picture is drawn through a GlideRoundTransform
                // built with 10.
                Glide.with(getActivity()).load(imgs.get(position)).apply(options).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Label order does not matter in a Java switch: position 2, the third page, opens
                // PaiDanActivity with a title, and positions 0 and 1 fall to default and open
                // FanKuiActivity.
                switch (position) {
                    default:
                        startActivity(new Intent(getActivity(), FanKuiActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), PaiDanActivity.class)
                                .putExtra("title", "宅家兼职"));
                        break;
                }
            }
        });

        rv_down_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        // index is the tapped row's position, which matches datas because the adapter was given
        // that same list through setDatas.
        jxAdapter = new HuWaiAdapter(getActivity(), new HuWaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                // Every occurrence of one fixed word in the job name is replaced with another
                // before it is sent; the other extras carry the job's money, full address, company
                // description and title description.
                startActivity(new Intent(getActivity(), PaiDanInfoActivity.class)
                        .putExtra("name", datas.get(index).getJobname().replaceAll("赚钱","兼职"))
                        .putExtra("money", datas.get(index).getMoney())
                        .putExtra("address", datas.get(index).getFullAddress())
                        .putExtra("text", datas.get(index).getCompanyDesc())
                        .putExtra("nike_name", datas.get(index).getTitleDesc()));
            }
        });
        rv_down_item.setAdapter(jxAdapter);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root takes no layout params from container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home2, null);


        // Each of the ten tiles sends its click to onClick below, which tells them apart by id.
        view.findViewById(R.id.ll_1).setOnClickListener(this);
        view.findViewById(R.id.ll_2).setOnClickListener(this);
        view.findViewById(R.id.ll_3).setOnClickListener(this);
        view.findViewById(R.id.ll_4).setOnClickListener(this);
        view.findViewById(R.id.ll_5).setOnClickListener(this);
        view.findViewById(R.id.ll_6).setOnClickListener(this);
        view.findViewById(R.id.ll_7).setOnClickListener(this);
        view.findViewById(R.id.ll_8).setOnClickListener(this);
        view.findViewById(R.id.ll_9).setOnClickListener(this);
        view.findViewById(R.id.ll_10).setOnClickListener(this);

        banner = view.findViewById(R.id.banner);
        rv_down_item = view.findViewById(R.id.rv_down_item);

        iv_pic_1 = view.findViewById(R.id.iv_pic_1);
        iv_pic_2 = view.findViewById(R.id.iv_pic_2);
        iv_pic_3 = view.findViewById(R.id.iv_pic_3);
        iv_pic_4 = view.findViewById(R.id.iv_pic_4);
        iv_pic_5 = view.findViewById(R.id.iv_pic_5);
        iv_pic_6 = view.findViewById(R.id.iv_pic_6);
        iv_pic_7 = view.findViewById(R.id.iv_pic_7);
        iv_pic_8 = view.findViewById(R.id.iv_pic_8);
        iv_pic_9 = view.findViewById(R.id.iv_pic_9);
        iv_pic_10 = view.findViewById(R.id.iv_pic_10);

        // Glide.with(this) ties each load to the fragment's lifecycle, so pending loads stop along
        // with the fragment.
        Glide.with(this).load("https://cdn.doumistatic.com/202,01f0689fa7d525f7.png").into(iv_pic_1);
        Glide.with(this).load("https://cdn.doumistatic.com/227,01ddea1895f20c8e.png").into(iv_pic_2);
        Glide.with(this).load("https://cdn.doumistatic.com/214,01ddeb1a509034dd.png").into(iv_pic_3);
        Glide.with(this).load("https://cdn.doumistatic.com/203,01ddea8100208c2b.png").into(iv_pic_4);
        Glide.with(this).load("https://cdn.doumistatic.com/217,01ddeae5b38a9096.png").into(iv_pic_5);
        Glide.with(this).load("https://cdn.doumistatic.com/217,01ddeb8af733eb8f.png").into(iv_pic_6);
        Glide.with(this).load("https://cdn.doumistatic.com/204,01ddeb43e1a9dbeb.png").into(iv_pic_7);
        Glide.with(this).load("https://cdn.doumistatic.com/224,01ddeba9725375f7.png").into(iv_pic_8);
        Glide.with(this).load("https://cdn.doumistatic.com/203,01ddeb72309fe2af.png").into(iv_pic_9);
        Glide.with(this).load("https://cdn.doumistatic.com/215,01ddeb5f1b55a71c.png").into(iv_pic_10);


        // initAdapter must come first: it creates jxAdapter, which the callback of the fetch later
        // uses.
        initAdapter();
        getJianShenInfo();
        return view;
    }

    /**
     * Left empty, so coming back to this tab does not refetch; the job list is requested once per
     * initView.
     */
    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        // Ids outside ll_1 to ll_10 match no case and are ignored; each tile opens the same
        // PaiDanActivity with a different title string.
        switch (v.getId()) {
            case R.id.ll_1:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "任务兼职"));
                break;
            case R.id.ll_2:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "简单兼职"));
                break;
            case R.id.ll_3:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "短期兼职"));
                break;
            case R.id.ll_4:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "人气兼职"));
                break;
            case R.id.ll_5:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "轻松兼职"));
                break;
            case R.id.ll_6:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "每日兼职"));
                break;
            case R.id.ll_7:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "快速兼职"));
                break;
            case R.id.ll_8:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "学生兼职"));
                break;
            case R.id.ll_9:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "靠谱兼职"));
                break;
            case R.id.ll_10:
                startActivity(new Intent(getActivity(), PaiDanActivity.class)
                        .putExtra("title", "剧本兼职"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and is paired with banner.stopAutoPlay() in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
