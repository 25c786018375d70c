// Small stand-in for youth Banner (com.youth.banner).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/** Image pager; style 2 adds a "current/total" number at the bottom. */
public class Banner extends FrameLayout {

    private final TextView indicator;
    private final BannerPager pager;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Auto-play stays off and the delay 0 until set in this stub, whereas youth Banner auto-plays
     * by default every 2000 ms.
     */
    private boolean autoPlay;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        indicator.setVisibility(GONE);
        pager = new BannerPager(context, null) {
            @Override
            protected void bind(ImageView view, int position) {
                imageLoader.displayImage(getContext(), items.get(position), view);
                view.setOnClickListener(v -> listener.OnBannerClick(position));
            }

            @Override
            protected void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + items.size());
            }
        };
        addView(pager);
        addView(indicator);
        setIndicatorGravity(6);
    }

    public void setImages(List<?> images) {
        pager.setItems(images);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Style 2 shows the number indicator; others show none. */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 2 ? VISIBLE : GONE);
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        pager.delay = delayTime;
    }

    /** 5 left, 6 centre, 7 right. */
    public void setIndicatorGravity(int gravity) {
        int side = gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | side));
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (autoPlay) {
            pager.startAutoPlay();
        }
    }
}
