/*
 * Shows one string per row in R.layout.item_news4 and reports taps by adapter position to the
 * listener passed in. The caller owns the list: SetData stores the reference, and each bind reads
 * the entry at its position, so row i shows the i-th string.
 */
package com.gartadex.mlmapps.parttime.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.R;

import java.util.ArrayList;

/**
 * Chat rows: one right-aligned bubble per sent text.
 */
public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount is 0 until SetData runs.
     */
    private ArrayList<String> data = new ArrayList<>();

    public interface OnItemClickListener {
        void onClick(int index, View view);
    }

    public News4Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void SetData(ArrayList<String> data) {
        // No notify call follows, so the rows on screen change only after the caller refreshes the
        // adapter.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news4, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, since the holder is reused for other positions.
                onItemClickListener.onClick(holder.getAdapterPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_text.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_text;

        ViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
