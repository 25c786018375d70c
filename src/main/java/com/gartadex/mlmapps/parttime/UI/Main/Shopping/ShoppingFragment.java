package com.gartadex.mlmapps.parttime.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;

/**
 * Forum tab: five posts, each opening NeiRongActivity at its index, and a button to write a post.
 */
public class ShoppingFragment extends BasicFragment {
    /**
     * In NeiRongActivity's topic order, so a row's position is the index that it passes on.
     */
    private final int[] postIds = {R.id.tv_post1, R.id.tv_post2, R.id.tv_post3, R.id.tv_post4, R.id.tv_post5};

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, null);
        for (int id : postIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.tv_fatie).setOnClickListener(this);
        return view;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fatie) {
            startActivity(new Intent(getActivity(), FaTieActivity.class).putExtra("title", "发帖"));
            return;
        }
        for (int i = 0; i < postIds.length; i++) {
            if (postIds[i] == v.getId()) {
                // The row shows its topic, which is also the post screen's title.
                startActivity(new Intent(getActivity(), NeiRongActivity.class)
                        .putExtra("title", ((TextView) v).getText().toString())
                        .putExtra("index", i));
            }
        }
    }
}
