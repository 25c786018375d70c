/*
 * Switches between eight tab fragments in one content frame. tabIds, fragments and newFragment all
 * share the tab index, so tab i's view id, its cached fragment and its class line up by position.
 * showTab hides the current fragment, then either adds the target on its first showing or shows it
 * and calls its reShow. It then commits and recolors the bar, and current records which index is
 * on screen.
 */
package com.gartadex.mlmapps.parttime.UI.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.Home2Fragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.HomeFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Member.MemberFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.Publication2Fragment;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.PublicationFragment;
import com.gartadex.mlmapps.parttime.UI.Main.RegProgramme.Reg2Fragment;
import com.gartadex.mlmapps.parttime.UI.Main.RegProgramme.RegProgrammeFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Shopping.ShoppingFragment;

/**
 * The launcher: a content frame over a bottom bar of eight tabs. Each tab's fragment is created on
 * its first showing and kept; it is hidden while another tab shows.
 */
public class MainActivity extends BasicActivity {
    private final int[] tabIds = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4,
            R.id.tv_tab5, R.id.tv_tab6, R.id.tv_tab7, R.id.tv_tab8};
    private final BasicFragment[] fragments = new BasicFragment[tabIds.length];
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    private BasicFragment newFragment(int index) {
        switch (index) {
            case 0:
                return new Home2Fragment();
            case 1:
                return new Publication2Fragment();
            case 2:
                return new Reg2Fragment();
            case 3:
                return new HomeFragment();
            case 4:
                return new PublicationFragment();
            case 5:
                return new RegProgrammeFragment();
            case 6:
                return new ShoppingFragment();
            // Reached for index 7, the last tab.
            default:
                return new MemberFragment();
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so reShow runs only when returning from
        // another tab.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
            // reShow is called before commit, and commit only schedules the transaction, so the
            // fragment may still be hidden while reShow runs.
            fragments[index].reShow();
        }
        transaction.commit();
        // The chosen tab turns blue and all others gray; for example, index 3 colors tv_tab4 blue.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.gray));
        }
        current = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts on Home2Fragment, the fragment for index 0.
        showTab(0);
    }
}
