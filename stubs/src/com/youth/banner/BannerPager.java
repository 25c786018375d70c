// Stand-in for youth Banner 1.4 (com.youth.banner), which no registry serves: only what this app calls.
// Shared pager used by Banner and by the XBanner stand-in: a horizontal RecyclerView of full-size
// ImageViews that snaps page by page and can turn pages on a timer, wrapping round.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerPager extends RecyclerView {

    /** What the pager asks its owner for. */
    public interface Pages {
        int count();

        void bind(ImageView view, int position);

        void click(View view, int position);

        void selected(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Pages pages;
    private int current;
    private int delay;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pages.count();
            if (count > 1) {
                int next = (current + 1) % count;
                if (next == 0) {
                    scrollToPosition(0);
                } else {
                    smoothScrollToPosition(next);
                }
                select(next);
            }
            handler.postDelayed(this, delay);
        }
    };

    public BannerPager(Context context, Pages pages) {
        super(context);
        this.pages = pages;
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return BannerPager.this.pages.count();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                BannerPager.this.pages.bind((ImageView) holder.itemView, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int at = holder.getAdapterPosition();
                        if (at != NO_POSITION) {
                            BannerPager.this.pages.click(v, at);
                        }
                    }
                });
            }
        });
    }

    /** Reloads all pages and goes back to the first one. */
    public void refresh() {
        current = 0;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
        if (pages.count() > 0) {
            pages.selected(0);
        }
    }

    public void startAutoPlay(int delay) {
        this.delay = delay;
        playing = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, delay);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay(delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View snap = snapHelper.findSnapView(getLayoutManager());
        if (state == SCROLL_STATE_IDLE && snap != null) {
            int position = getChildAdapterPosition(snap);
            if (position != NO_POSITION && position != current) {
                select(position);
            }
        }
    }

    private void select(int position) {
        current = position;
        pages.selected(position);
    }
}
