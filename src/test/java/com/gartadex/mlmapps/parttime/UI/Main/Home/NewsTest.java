/*
 * Checks the news screen: a skeleton placeholder adapter shows for three seconds of looper time
 * before the real NewsInfoAdapter, every message starts unread, a pull to refresh shows a toast
 * and brings the skeleton back, and the right-hand button marks all messages read.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import static com.gartadex.mlmapps.parttime.Robo.idle;
import static com.gartadex.mlmapps.parttime.Robo.pull;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartadex.mlmapps.parttime.Adapter.NewsInfoAdapter;
import com.gartadex.mlmapps.parttime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Counts laid-out rows whose unread badge is visible; measuring and laying out first creates
     * the rows, and only rows that fit in 1000x2000 are counted.
     */
    private static int unread(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            count += list.getChildAt(i).findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void skeletonThenMessagesThatAllReadMarksRead() throws Exception {
        // The shimmer's endless animation would otherwise move the clock on frame by frame.
        ShadowChoreographer.setPaused(true);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rv_content);
        // The first frame attaches the list, which starts the skeleton's 3 s.
        idle(100);
        assertFalse(list.getAdapter() instanceof NewsInfoAdapter);
        idle(3000);
        assertTrue(list.getAdapter() instanceof NewsInfoAdapter);
        // Every item is laid out and unread, so the count equals the adapter's size.
        assertEquals(list.getAdapter().getItemCount(), unread(list));
        assertTrue(unread(list) > 0);

        // Calls the layout's refresh listener directly, as the layout would at the end of its
        // gesture, which brings the toast and the skeleton.
        pull((SwipeRefreshLayout) news.findViewById(R.id.srf_content));
        assertEquals("已刷新", toast());
        assertFalse(list.getAdapter() instanceof NewsInfoAdapter);
        // A little over three seconds lets the refreshed skeleton give way to the messages before
        // they are marked read.
        idle(3100);
        news.findViewById(R.id.tv_right_btn).performClick();
        assertEquals(0, unread(list));
    }
}
