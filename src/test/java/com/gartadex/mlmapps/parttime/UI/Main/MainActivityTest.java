package com.gartadex.mlmapps.parttime.UI.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.Home2Fragment;
import com.gartadex.mlmapps.parttime.UI.Main.Member.MemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tab fragments that have been created, and the one of them that shows. */
    private static List<BasicFragment> tabs(MainActivity activity) {
        List<BasicFragment> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicFragment) {
                tabs.add((BasicFragment) f);
            }
        }
        return tabs;
    }

    private static Fragment shown(MainActivity activity) {
        for (BasicFragment f : tabs(activity)) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void startsOnFirstTabAndTapSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof Home2Fragment);
        TextView first = activity.findViewById(R.id.tv_tab1);
        assertEquals("首页", first.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.blue), first.getCurrentTextColor());

        activity.findViewById(R.id.tv_tab8).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof MemberFragment);
        assertEquals(activity.getResources().getColor(R.color.gray), first.getCurrentTextColor());

        activity.findViewById(R.id.tv_tab1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof Home2Fragment);
        assertEquals(2, tabs(activity).size());
    }
}
