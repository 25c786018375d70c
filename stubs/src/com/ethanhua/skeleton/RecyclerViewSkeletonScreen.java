// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: only what this app calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/** Shows placeholder rows in a RecyclerView until hide() puts the real adapter back. */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;
    private final boolean frozen;
    private final RecyclerView.OnItemTouchListener blockTouches = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }
    };

    private RecyclerViewSkeletonScreen(final Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.adapter;
        frozen = b.frozen;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return b.count;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(b.layoutRes, parent, false);
                if (!b.shimmer) {
                    return new RecyclerView.ViewHolder(row) { };
                }
                ShimmerLayout shimmer = new ShimmerLayout(parent.getContext());
                if (b.colorRes != 0) {
                    shimmer.setShimmerColor(ContextCompat.getColor(parent.getContext(), b.colorRes));
                }
                shimmer.setShimmerAnimationDuration(b.duration);
                shimmer.setShimmerAngle(b.angle);
                ViewGroup.LayoutParams params = row.getLayoutParams();
                shimmer.setLayoutParams(params);
                shimmer.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, params.height));
                return new RecyclerView.ViewHolder(shimmer) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder.itemView instanceof ShimmerLayout) {
                    ((ShimmerLayout) holder.itemView).startShimmerAnimation();
                }
            }
        };
    }

    private void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (frozen) {
            recyclerView.addOnItemTouchListener(blockTouches);
        }
    }

    /** Puts the real adapter back (if this screen is still the one showing) and lets the list scroll again. */
    public void hide() {
        recyclerView.removeOnItemTouchListener(blockTouches);
        if (recyclerView.getAdapter() == skeletonAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private boolean shimmer = true;
        private int count = 10;
        private int layoutRes;
        private int duration = 1000;
        private int colorRes;
        private boolean frozen = true;
        private int angle = 20;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Layout resource of one placeholder row. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Colour resource id of the shimmer. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
