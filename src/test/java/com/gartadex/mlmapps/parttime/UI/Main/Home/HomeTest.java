/*
 * Drives the community tab behind tab four of a freshly started app under Robolectric and checks
 * each tile: the banner's page counter, the info dialogs, the dial confirmation, a toast, and the
 * screens opened by intent. Each test starts its own app through Robo.tab, while the JobServer
 * rule answers the app's job loads with an empty list, so no toast from them mixes with the ones
 * asserted. Screens reached by intent are started from the captured intent through Robo.open, so
 * the housing and feedback screens are checked as they would appear.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.dialog;
import static com.gartadex.mlmapps.parttime.Robo.idle;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.tab;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static com.gartadex.mlmapps.parttime.Robo.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.NoInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    /**
     * Reads the message of the latest dialog, so it must follow the tap that opened the dialog
     * being checked.
     */
    private static String msg() {
        return ((TextView) dialog().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void communityTilesOpenDialogsScreensAndTheDialer() {
        HomeFragment home = (HomeFragment) tab(R.id.tv_tab4);
        // The banner's second child is its page label: it starts at 1/3 and, after six seconds of
        // main-looper time, reads 2/3, so the banner turns to its second page within that time.
        TextView pages = (TextView) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(1);
        assertEquals("1/3", pages.getText().toString());
        assertEquals(View.VISIBLE, pages.getVisibility());
        idle(6000);
        assertEquals("2/3", pages.getText().toString());
        click(home, R.id.ll_shenfen);
        assertEquals("欢迎您编号为：001的业主回家", msg());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.iv_icon).getVisibility());
        click(home, R.id.ll_daka);
        assertTrue(msg().startsWith("打卡成功,当前的时间为"));

        // Cancelling the repair dialog starts nothing; confirming it starts a dial intent with the
        // number filled in, which opens the dialer and does not place the call.
        click(home, R.id.ll_xiuli);
        tapDialog(R.id.tv_negative);
        assertNull(next(home));
        click(home, R.id.ll_xiuli);
        tapDialog(R.id.tv_positive);
        Intent dial = next(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());

        // toast() idles the main looper first, so the toast that the tap posted is the one read.
        click(home, R.id.ll_jiaofei);
        assertEquals("此功能权限未开放", toast());
        assertNull(next(home));

        click(home, R.id.ll_jilu);
        Intent record = next(home);
        assertEquals(NoInfoActivity.class.getName(), record.getComponent().getClassName());
        // The record tile sends its index as the string "5", which NoInfoActivity turns into its
        // title.
        assertEquals("5", record.getStringExtra("index"));
        click(home, R.id.tv_duo1);
        assertEquals(NewsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void housingShowsItsTitleOverTheEmptyState() {
        HomeFragment home = (HomeFragment) tab(R.id.tv_tab4);
        click(home, R.id.ll_wangwu);
        FangWuActivity housing = open(next(home));
        assertEquals("小区房屋", text(housing, R.id.tv_title));
        assertEquals(View.VISIBLE, housing.findViewById(R.id.cl_no_info).getVisibility());
    }

    @Test
    public void feedbackNeedsTextThenClosesAfterTheDialog() {
        HomeFragment home = (HomeFragment) tab(R.id.tv_tab4);
        click(home, R.id.ll_fankui);
        FanKuiActivity feedback = open(next(home));
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        // Submitting with the field empty only shows a toast, and no dialog is created at all.
        feedback.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请填写内容", toast());
        assertNull(dialog());

        ((EditText) feedback.findViewById(R.id.editText)).setText("路灯坏了");
        feedback.findViewById(R.id.tv_tijiao).performClick();
        // The confirmation can't be dismissed by back or an outside tap; only its positive button
        // closes the feedback screen.
        assertFalse(shadowOf(dialog()).isCancelable());
        assertEquals("已提交,请等待工作人员审核", msg());
        tapDialog(R.id.tv_positive);
        assertTrue(feedback.isFinishing());
    }
}
