/*
 * Binds job records to rows of R.layout.item_huwai and forwards taps to the listener given at
 * construction. The list is held by reference, so the caller that passes it in and the adapter
 * read the same rows. PaiDanActivity relies on this to look up the tapped job by index. Each bind
 * reads one record's three strings straight into the holder's views.
 */
package com.gartadex.mlmapps.parttime.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;

import java.util.ArrayList;

/**
 * Job list rows: name, money and address. A tap reports the row's adapter position.
 */
public class HuWaiAdapter extends RecyclerView.Adapter<HuWaiAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Empty until setDatas runs, so getItemCount is 0 and no rows show before data arrives.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();

    public interface OnItemClickListener {
        void onClick(int index, View view);
    }

    public HuWaiAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<JianZhiData.DjListDTO> datas) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds every
        // visible row.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_huwai, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured at
                // creation, because the holder is rebound to other rows as the list scrolls.
                onItemClickListener.onClick(holder.getAdapterPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JianZhiData.DjListDTO data = datas.get(position);
        holder.tv_name.setText(data.getJobname());
        holder.tv_money.setText(data.getMoney());
        holder.tv_address.setText(data.getFullAddress());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_money, tv_address;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }
}
