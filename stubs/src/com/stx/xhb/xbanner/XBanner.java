// Stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves: only what this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.BannerPager;

import java.util.Collections;
import java.util.List;

/** Swipeable image pager; each page is an ImageView filled by the XBannerAdapter. */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final BannerPager pager;
    private List<?> models = Collections.emptyList();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerPager(context, new BannerPager.Pages() {
            @Override
            public int count() {
                return models.size();
            }

            @Override
            public void bind(ImageView view, int position) {
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, models.get(position), view, position);
                }
            }

            @Override
            public void click(View view, int position) {
                if (listener != null) {
                    listener.onItemClick(XBanner.this, models.get(position), view, position);
                }
            }

            @Override
            public void selected(int position) {
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** tips are not shown by this stand-in and may be null. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? Collections.emptyList() : models;
        pager.refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startAutoPlay() {
        pager.startAutoPlay(AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        pager.stopAutoPlay();
    }
}
