// Small stand-in for Skeleton (com.ethanhua.skeleton).
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/** Placeholder rows shown in a RecyclerView until hide() puts the real adapter back. */
public class RecyclerViewSkeletonScreen {

    private final Builder b;

    private RecyclerViewSkeletonScreen(Builder b) {
        this.b = b;
        b.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return b.count;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(b.layoutRes, parent, false);
                if (b.shimmer) {
                    ShimmerLayout layout = new ShimmerLayout(parent.getContext());
                    layout.setShimmerColor(ContextCompat.getColor(parent.getContext(), b.colorRes));
                    layout.setShimmerAnimationDuration(b.duration);
                    layout.setShimmerAngle(b.angle);
                    layout.setLayoutParams(row.getLayoutParams());
                    layout.addView(row);
                    row = layout;
                }
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (b.shimmer) {
                    ((ShimmerLayout) holder.itemView).startShimmerAnimation();
                }
            }
        });
        // A frozen list takes every touch itself, so it cannot scroll.
        b.recyclerView.setOnTouchListener(b.frozen ? (v, e) -> true : null);
    }

    public void hide() {
        b.recyclerView.setOnTouchListener(null);
        b.recyclerView.setAdapter(b.adapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        /**
         * Shimmer and frozen stay false, and count, duration and angle stay 0, unless set in this
         * stub, whereas the Skeleton library's builder starts with shimmer and frozen on, 10 rows,
         * 1000 ms and a 20 degree angle.
         */
        private boolean shimmer;
        private int count;
        private int layoutRes;
        private int duration;
        private int colorRes;
        private boolean frozen;
        private int angle;

        Builder(RecyclerView recyclerView) {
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

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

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
            return new RecyclerViewSkeletonScreen(this);
        }
    }
}
