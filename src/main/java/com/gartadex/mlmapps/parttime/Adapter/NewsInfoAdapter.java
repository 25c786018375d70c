/*
 * Lists four built-in messages from two parallel string arrays and gives each an unread label
 * whose visibility depends on one shared flag. The row count comes from title alone, and each bind
 * reads the same position from both arrays. setIndex changes the flag and rebinds all rows, so the
 * label appears or disappears on every row at once. Taps report the row's position to the
 * listener.
 */
package com.gartadex.mlmapps.parttime.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.R;

/**
 * Fixed list of system messages. Every row shows 未读 until setIndex("1") marks all of them read.
 */
public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Any value other than "1", including this starting "0", leaves the unread label shown.
     */
    private String index = "0";

    /**
     * title and text are parallel arrays: entry i of one belongs with entry i of the other.
     */
    private String[] title = {"系统通知", "报名提醒", "审核结果", "安全提示"};
    private String[] text = {"欢迎使用本应用，祝您找到合适的兼职", "您报名的兼职已提交，请留意后续通知",
            "您发布的内容已通过审核", "请勿向任何人缴纳押金或培训费"};

    public interface OnItemClickListener {
        void onClick(int index, View view);
    }

    public NewsInfoAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * "1" marks every message read.
     */
    public void setIndex(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_info, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(holder.getAdapterPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(title[position]);
        holder.tv_text.setText(text[position]);
        // Compared as a string: setIndex("1") hides the label on each row, while "2" or "true"
        // would keep it visible.
        holder.tv_unread.setVisibility(index.equals("1") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // text must be at least as long as title, since bind reads text at every position counted
        // here.
        return title.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_text, tv_unread;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_unread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
