// Small stand-in for youth Banner (com.youth.banner).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Swipeable full-size image pages (XBanner's too); auto-play turns one every delay ms, wrapping round. */
public abstract class BannerPager extends RecyclerView {

    protected List<?> items;
    protected int delay;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Runnable turn = this::nextPage;
    private int current;

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                bind((ImageView) holder.itemView, position);
            }
        });
    }

    /** Fills the page for the item at position and sets its click listener. */
    protected abstract void bind(ImageView view, int position);

    /** Called when the page at position comes into view. */
    protected void onPageSelected(int position) {
    }

    protected void setItems(List<?> items) {
        this.items = items;
        getAdapter().notifyDataSetChanged();
        select(0);
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        postDelayed(turn, delay);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) {
            select(getChildAdapterPosition(snapHelper.findSnapView(getLayoutManager())));
        }
    }

    private void nextPage() {
        select((current + 1) % items.size());
        smoothScrollToPosition(current);
        postDelayed(turn, delay);
    }

    private void select(int position) {
        current = position;
        onPageSelected(position);
    }
}
