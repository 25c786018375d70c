/*
 * Builds a home tab with an auto-playing image banner and a set of tiles and text links, all
 * routed through one onClick switch by view id. Depending on the id, a tap shows a dialog or a
 * toast, or opens another activity, several of them NoInfoActivity with an index string. One tile
 * asks for confirmation before opening the phone dialer through CallPhone. The banner pages are
 * three remote images loaded by GlideImageLoader.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.NoInfoActivity;
import com.gartadex.mlmapps.parttime.UI.View.MyCancelDialog;
import com.gartadex.mlmapps.parttime.UI.View.MyDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BasicFragment {
    private Banner banner;

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; the tel: prefix turns the text into a phone URI.
     */
    private void CallPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Shows the loading indicator, waits 3000 ms on a new thread, hides the indicator, then posts
     * a toast to the main thread through runOnUiThread.
     */
    private void showSleepLoading() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    dismissLoading();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("距离太远，请重试");
                    }
                });
            }
        }).start();
    }

    /**
     * Adapts the banner's image loader to Glide; path is each element of the images list, here a
     * URL string.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // Eleven views share this fragment as their listener; onClick tells them apart by id.
        view.findViewById(R.id.ll_shenfen).setOnClickListener(this);
        view.findViewById(R.id.ll_daka).setOnClickListener(this);
        view.findViewById(R.id.ll_jilu).setOnClickListener(this);
        view.findViewById(R.id.ll_fankui).setOnClickListener(this);
        view.findViewById(R.id.ll_wangwu).setOnClickListener(this);
        view.findViewById(R.id.ll_xiuli).setOnClickListener(this);
        view.findViewById(R.id.ll_jiaofei).setOnClickListener(this);
        view.findViewById(R.id.tv_duo1).setOnClickListener(this);
        view.findViewById(R.id.tv_duo2).setOnClickListener(this);
        view.findViewById(R.id.tv_duo3).setOnClickListener(this);
        view.findViewById(R.id.tv_duo4).setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        //轮播图片地址
        List<Object> images = new ArrayList<>();
        images.add("https://images.669pic.com/element_psd/88/68/85/82/950ad532da294cfdbd121a980f1c2594.jpg");
        images.add("https://img-u-3.51miz.com/Templet/00/16/52/82/165282_ff342da9439b96238f9c04f756321115.jpg");
        images.add("https://photo.16pic.com/00/88/19/16pic_8819709_b.jpg");
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());        //设置图片加载器
        banner.setBannerStyle(2);
        banner.isAutoPlay(true);
        // Each page stays 6000 ms, that is 6 s, before auto-play moves on.
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            // Taps on a banner page are received but do nothing.
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start comes after every setter, so the images, loader and timing above are in place when
        // the pages are built.
        banner.start();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Shared by the branches that open an activity; each branch builds a new Intent.
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_shenfen:
                // Shows a one-button dialog with a fixed message; the null listener gives the
                // button no action of its own.
                new MyDialog(getActivity()).builder()
                        .setIcon(getActivity().getDrawable(R.mipmap.ic_app_logo))
                        .setMsg("欢迎您编号为：001的业主回家")
                        .setPositiveButton(getString(R.string.confirm), R.color.white, null).show();
                break;
            case R.id.ll_daka:
                // The message includes the current time as HH:mm:ss on a 24-hour clock, e.g.
                // 14:05:09 for five past two in the afternoon.
                new MyDialog(getActivity()).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("打卡成功,当前的时间为" + new SimpleDateFormat("HH:mm:ss")
                                .format(new Date(System.currentTimeMillis())), R.color.black)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, null).show();
                break;
            case R.id.ll_jilu:
                // NoInfoActivity is told what to show by the string index extra: 5 here, and 8, 6
                // and 7 for the last three text links.
                intent = new Intent(getActivity(), NoInfoActivity.class);
                intent.putExtra("index", "5");
                startActivity(intent);
                break;
            case R.id.ll_wangwu:
                intent = new Intent(getActivity(), FangWuActivity.class)
                        .putExtra("title", "小区房屋");
                startActivity(intent);
                break;
            case R.id.ll_xiuli:
                // Only the confirm button calls CallPhone; the cancel button has no listener of
                // its own.
                new MyCancelDialog(getActivity()).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("是否拨打小区物业电话", R.color.black)
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                CallPhone("150000000");
                            }
                        }).show();
                break;
            case R.id.ll_jiaofei:
                showToast("此功能权限未开放");
                break;
            case R.id.ll_fankui:
                intent = new Intent(getActivity(), FanKuiActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_duo1:
                intent = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_duo2:
                intent = new Intent(getActivity(), NoInfoActivity.class);
                intent.putExtra("index", "8");
                startActivity(intent);
                break;
            case R.id.tv_duo3:
                intent = new Intent(getActivity(), NoInfoActivity.class);
                intent.putExtra("index", "6");
                startActivity(intent);
                break;
            case R.id.tv_duo4:
                intent = new Intent(getActivity(), NoInfoActivity.class);
                intent.putExtra("index", "7");
                startActivity(intent);
                break;
        }
    }
}
