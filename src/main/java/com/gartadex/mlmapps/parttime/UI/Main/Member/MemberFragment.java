/*
 * Member tab with a single tappable row, tv_setting, which opens UserAgreementActivity; reShow has
 * nothing to refresh.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;

/**
 * Member tab: one row, the account settings, which open the user agreement.
 */
public class MemberFragment extends BasicFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member, null);
        view.findViewById(R.id.tv_setting).setOnClickListener(this);
        return view;
    }

    /**
     * Empty, so MainActivity's call on returning to this tab has no effect.
     */
    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_setting) {
            startActivity(new Intent(getActivity(), UserAgreementActivity.class));
        }
    }
}
