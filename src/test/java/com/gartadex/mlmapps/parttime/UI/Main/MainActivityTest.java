/*
 * Checks MainActivity's tab bar: the app opens on Home2Fragment with the first tab's label blue,
 * tapping another tab hides the shown fragment rather than removing it and greys the first label,
 * and tapping back shows the very same fragment instance again.
 */
package com.gartadex.mlmapps.parttime.UI.Main;

import static com.gartadex.mlmapps.parttime.Robo.app;
import static com.gartadex.mlmapps.parttime.Robo.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Home.Home2Fragment;
import com.gartadex.mlmapps.parttime.UI.Main.Member.MemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnFirstTabAndTapSwitchesTabsKeepingEachFragment() {
        MainActivity app = app();
        BasicFragment first = shown(app);
        assertTrue(first instanceof Home2Fragment);
        TextView home = app.findViewById(R.id.tv_tab1);
        assertEquals("首页", home.getText().toString());
        assertEquals(app.getColor(R.color.blue), home.getCurrentTextColor());

        app.findViewById(R.id.tv_tab8).performClick();
        // A tab tap commits a fragment transaction that runs later; executing it now lets shown()
        // see the switch.
        app.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(app) instanceof MemberFragment);
        assertTrue(first.isHidden());
        assertEquals(app.getColor(R.color.gray), home.getCurrentTextColor());

        home.performClick();
        app.getSupportFragmentManager().executePendingTransactions();
        // assertSame shows that the first fragment was kept and not rebuilt.
        assertSame(first, shown(app));
        assertEquals(app.getColor(R.color.blue), home.getCurrentTextColor());
    }
}
