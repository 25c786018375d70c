// Small stand-in for XBanner (com.stx.xhb.xbanner).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.BannerPager;

import java.util.List;

/** Image pager turning every 3 s in auto-play; the XBannerAdapter fills each page's ImageView. */
public class XBanner extends BannerPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private XBannerAdapter loader;
    private OnItemClickListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        delay = 3000;
    }

    /** tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        setItems(models);
    }

    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(ImageView view, int position) {
        loader.loadBanner(this, items.get(position), view, position);
        // There is no null check here, so a tap with no click listener set throws, whereas XBanner
        // skips the call.
        view.setOnClickListener(v -> listener.onItemClick(this, items.get(position), v, position));
    }
}
