// Stand-in for youth Banner 1.4 (com.youth.banner), which no registry serves: only what this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

/** Swipeable image pager; style 2 adds a "current/total" TextView placed at the bottom. */
public class Banner extends FrameLayout {

    private final TextView indicator;
    private final BannerPager pager;
    private List<?> images = Collections.emptyList();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int style;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int indicatorGravity = 6;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        indicator.setPadding(2 * pad, pad, 2 * pad, pad);
        indicator.setVisibility(GONE);
        pager = new BannerPager(context, new BannerPager.Pages() {
            @Override
            public int count() {
                return images.size();
            }

            @Override
            public void bind(ImageView view, int position) {
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), view);
                }
            }

            @Override
            public void click(View view, int position) {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            }

            @Override
            public void selected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(indicator);
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? Collections.emptyList() : images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** 2 shows the number indicator; other styles show none here. */
    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        int side = indicatorGravity == 5 ? Gravity.LEFT
                : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | side);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        indicator.setLayoutParams(params);
        indicator.setVisibility(style == 2 ? VISIBLE : GONE);
        pager.refresh();
        if (autoPlay) {
            pager.startAutoPlay(delayTime);
        } else {
            pager.stopAutoPlay();
        }
        return this;
    }
}
