/*
 * Drives the forum tab and the two screens it opens under Robolectric. One test opens a post from
 * the forum and checks that its index selects the title, tag and text shown, with the image
 * hidden. Another opens the post screen with only a title extra and checks that the image shows,
 * the top block hides and a pull just toasts and stops. The third opens the post form and checks
 * that choosing a tag turns only that tag blue. It also checks that an empty submit only toasts,
 * and that a filled one shows a dialog whose positive button closes the form.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Shopping;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.dialog;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.pull;
import static com.gartadex.mlmapps.parttime.Robo.tab;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static com.gartadex.mlmapps.parttime.Robo.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    @Test
    public void forumPostOpensItsTopicByIndex() {
        ShoppingFragment forum = (ShoppingFragment) tab(R.id.tv_tab7);
        click(forum, R.id.tv_post2);
        Intent intent = next(forum);
        // The second post is expected to pass index 1; the default of -1 makes a missing extra
        // fail here rather than match.
        assertEquals(1, intent.getIntExtra("index", -1));
        NeiRongActivity post = open(intent);

        assertEquals("旅游达人", text(post, R.id.tv_title));
        assertEquals("#旅游达人", text(post, R.id.tv_biaoqian));
        assertEquals("啦啦啦啦，这是条新的消息", text(post, R.id.tv_text));
        assertEquals(View.GONE, post.findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void postWithoutIndexShowsTheImageAndAPullOnlyToasts() throws Exception {
        // Built by hand with a title and no index, so the screen takes the path without an index.
        NeiRongActivity post = open(new Intent(RuntimeEnvironment.getApplication(), NeiRongActivity.class).putExtra("title", "工作逾期"));
        assertEquals(View.GONE, post.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_img).getVisibility());
        SwipeRefreshLayout refresh = post.findViewById(R.id.srf_content);
        pull(refresh);
        assertEquals("已刷新", toast());
        // The refresh must already be off right after the toast, so the screen stops it in the
        // same pass rather than waiting for data.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void postFormHighlightsOneTagAndSubmitsOnlyText() {
        ShoppingFragment forum = (ShoppingFragment) tab(R.id.tv_tab7);
        click(forum, R.id.tv_fatie);
        FaTieActivity form = open(next(forum));
        assertEquals("发帖", text(form, R.id.tv_title));
        int blue = form.getColor(R.color.blue);
        form.findViewById(R.id.ll_2).performClick();
        form.findViewById(R.id.ll_4).performClick();
        // ll_2 is tapped first, then ll_4; only the last tapped stays blue and ll_2 falls back to
        // color_9b, so the tags act as a single choice.
        assertEquals(blue, ((TextView) form.findViewById(R.id.ll_4)).getCurrentTextColor());
        assertEquals(form.getColor(R.color.color_9b), ((TextView) form.findViewById(R.id.ll_2)).getCurrentTextColor());

        form.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请填写内容", toast());
        // An empty submit must not open a dialog.
        assertNull(dialog());

        ((EditText) form.findViewById(R.id.editText)).setText("新帖");
        form.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("已提交,请等待工作人员审核", ((TextView) dialog().findViewById(R.id.tv_msg)).getText().toString());
        // The form stays open while the dialog is up; only its positive button finishes it.
        assertFalse(form.isFinishing());
        tapDialog(R.id.tv_positive);
        assertTrue(form.isFinishing());
    }
}
