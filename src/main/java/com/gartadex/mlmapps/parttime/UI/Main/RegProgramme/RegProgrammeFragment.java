/*
 * Shows a message-centre tab of four clickable entries. initView only inflates the layout and
 * registers this fragment as the click listener for those entries. In onClick, ll_xitong opens
 * LianXiRenActivity titled with the app name.
 */
package com.gartadex.mlmapps.parttime.UI.Main.RegProgramme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.View.SelectBottomDialog;

import java.util.ArrayList;

public class RegProgrammeFragment extends BasicFragment {
    private TextView tv_state;
    private ImageView iv_direction;
    private TextView tv_stat_date;
    private TextView tv_end_date;
    private String time;
    private SelectBottomDialog addrChooseDialog;
    private ConstraintLayout cl_screening;
    private RecyclerView rv_type;
    private RecyclerView rv_list;
    private SwipeRefreshLayout srf_content;

    private ArrayList<String> typeData = new ArrayList<>();
    private String classId = "";
    private LinearSnapHelper linearSnapHelper2;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);

        // The four entries share one listener, this fragment, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.ll_new_info).setOnClickListener(this);
        view.findViewById(R.id.ll_notification).setOnClickListener(this);
        view.findViewById(R.id.ll_xitong).setOnClickListener(this);
        view.findViewById(R.id.ll_contacts).setOnClickListener(this);

        return view;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the app name from string resources as the "title" extra, which
            // LianXiRenActivity puts in its header.
            case R.id.ll_xitong: {
                startActivity(new Intent(getActivity(), LianXiRenActivity.class)
                        .putExtra("title", getString(R.string.app_name)));
            }
            break;
        }
    }
}
