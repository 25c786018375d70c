/*
 * Checks the jobs tab, the work tab and the screens they lead to: the job detail with its sign-up
 * flow, the work panels chosen by an index extra, and the info screen whose title comes from that
 * index. Job loads go through the JobServer rule. Helpers open activities with title and index
 * extras, run the looper with idle, and wait for the work tab's progress dialog to close before
 * the next tap. Dialog buttons are pressed on the dialog shown last, so each tap must follow the
 * action that opened that dialog.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.dialog;
import static com.gartadex.mlmapps.parttime.Robo.idle;
import static com.gartadex.mlmapps.parttime.Robo.jobs;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.tab;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static com.gartadex.mlmapps.parttime.Robo.tapDialog;
import static com.gartadex.mlmapps.parttime.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;
import com.gartadex.mlmapps.parttime.UI.Main.Home.PaiDanActivity;
import com.gartadex.mlmapps.parttime.UI.Main.Shopping.NeiRongActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PublicationTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    /**
     * Either extra may be null; putExtra then stores a null string, which is how the info-screen
     * test covers a missing title or index.
     */
    private static <T extends Activity> T start(Class<T> type, String title, String index) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title).putExtra("index", index));
    }

    @Test
    public void jobsTabShowsAllJobsShuffledAndOpensTilesAndDetails() throws Exception {
        // The answer is set before the tab is tapped, because the tab loads its list as soon as it
        // shows.
        jobServer.answer(jobs("甲", "乙", "丙"));
        Publication2Fragment jobsTab = (Publication2Fragment) tab(R.id.tv_tab2);
        RecyclerView list = jobsTab.getView().findViewById(R.id.rv_huwai);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The jobs tab asks data.example, a different host from the home list's jobs.example, on
        // the same path.
        assertTrue(jobServer.requests().contains("GET http://data.example/api/dog/list/1/0"));

        click(jobsTab, R.id.item_one_1);
        Intent tile = next(jobsTab);
        assertEquals(PaiDanActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("日结兼职", tile.getStringExtra("title"));

        // Rows are tapped by position and their names collected in a set, since the order on
        // screen is not fixed; three taps that give three names show each job once.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            list.measure(0, 0);
            // The list is laid out on every pass so that a view holder exists at each position
            // before it is clicked.
            list.layout(0, 0, 1000, 1000);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            names.add(next(jobsTab).getStringExtra("name"));
        }
        assertEquals(Set.of("甲", "乙", "丙"), names);
    }

    @Test
    public void signUpClearsTheCacheThenClosesAfterSuccess() throws Exception {
        PaiDanInfoActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), PaiDanInfoActivity.class)
                .putExtra("name", "店员").putExtra("money", "20元").putExtra("address", "东区")
                .putExtra("text", "点单").putExtra("nike_name", "茶饮"));
        assertEquals("兼职介绍", text(detail, R.id.tv_title));
        assertEquals("店员", text(detail, R.id.tv_name));
        assertEquals("20元", text(detail, R.id.tv_jiage));
        assertEquals("东区", text(detail, R.id.tv_address));
        assertEquals("点单", text(detail, R.id.tv_text));
        assertEquals("茶饮", text(detail, R.id.tv_nick_name));
        // A file inside a subfolder of the cache dir shows what sign-up does to the cache.
        File cached = new File(detail.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        detail.findViewById(R.id.tv_yuyue).performClick();
        // Cancelling keeps both the cached file and the screen.
        tapDialog(R.id.tv_negative);
        assertTrue(cached.exists());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.tv_yuyue).performClick();
        tapDialog(R.id.tv_positive);
        assertFalse(cached.exists());
        // After confirming, the cache dir is empty, so the img folder is gone along with the file.
        assertEquals(0, detail.getCacheDir().list().length);
        assertEquals("报名成功，请注意后续通知", ((TextView) dialog().findViewById(R.id.tv_msg)).getText().toString());
        // The success dialog stays up, and the screen stays open until that dialog's own positive
        // button is tapped.
        assertFalse(detail.isFinishing());
        tapDialog(R.id.tv_positive);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void workTabHeadersTurnBlueWithLoadingAndEntriesOpenTheirScreens() {
        PublicationFragment work = (PublicationFragment) tab(R.id.tv_tab5);
        TextView first = work.getView().findViewById(R.id.tv_shenqi1);
        TextView second = work.getView().findViewById(R.id.tv_shenqi2);
        click(work, R.id.ll_2);
        // Ten milliseconds of looper time let the tap's posted work show the progress dialog.
        idle(10);
        assertTrue(dialog() instanceof ProgressDialog);
        // While it loads, the tapped header turns blue and the other one turns grey.
        assertEquals(work.getResources().getColor(R.color.blue), second.getCurrentTextColor());
        assertEquals(work.getResources().getColor(R.color.gray), first.getCurrentTextColor());
        // The progress dialog must be gone before the next taps; otherwise dialog() would still
        // return it.
        waitForDismiss();

        click(work, R.id.ll_gongzuo4);
        Intent mail = next(work);
        assertEquals(GongZuoActivity.class.getName(), mail.getComponent().getClassName());
        // The index travels as the string "3", which picks the mail panel.
        assertEquals("3", mail.getStringExtra("index"));
        click(work, R.id.ll_gongzuo2);
        Intent overdue = next(work);
        assertEquals(NeiRongActivity.class.getName(), overdue.getComponent().getClassName());
        // The overdue entry opens the content screen with no index extra.
        assertFalse(overdue.hasExtra("index"));
        click(work, R.id.tv_duo);
        assertEquals("业务通知", text(open(next(work)), R.id.tv_title));
    }

    /**
     * Each check first idles 100 ms of looper time so that the dialog's timed dismiss can run;
     * waitFor's InterruptedException becomes an AssertionError, so the tests need no throws
     * clause.
     */
    private static void waitForDismiss() {
        try {
            waitFor(() -> {
                idle(100);
                return !dialog().isShowing();
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void workPanelThreeMarksAllReadAndSubmitNeedsText() {
        GongZuoActivity mail = start(GongZuoActivity.class, "内部邮件", "3");
        assertEquals("内部邮件", text(mail, R.id.tv_title));
        // Index 3 shows only the third panel.
        assertEquals(View.GONE, mail.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.VISIBLE, mail.findViewById(R.id.cl_3).getVisibility());
        mail.findViewById(R.id.tv_right_btn).performClick();
        // The right-hand button hides the read badge.
        assertEquals(View.GONE, mail.findViewById(R.id.tv_yidu).getVisibility());

        mail.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("内容不能为空", toast());
        assertNull(dialog());
        ((EditText) mail.findViewById(R.id.editText)).setText(" ");
        mail.findViewById(R.id.tv_tijiao).performClick();
        tapDialog(R.id.tv_positive);
        assertTrue(mail.isFinishing());
    }

    @Test
    public void workPanelsFollowTheIndexAndOnlyThreeHasTheButton() {
        GongZuoActivity plan = start(GongZuoActivity.class, "工作计划", "1");
        assertEquals(View.VISIBLE, plan.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.cl_2).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.cl_3).getVisibility());
        // Panel one has no right-hand button; only index 3 shows it.
        assertEquals(View.GONE, plan.findViewById(R.id.tv_right_btn).getVisibility());
        GongZuoActivity query = start(GongZuoActivity.class, "工作查询", "2");
        assertEquals(View.VISIBLE, query.findViewById(R.id.cl_2).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.cl_3).getVisibility());
    }

    @Test
    public void noInfoTitleComesFromTheIndexMapOrTheTitle() {
        // Index 5 maps to 活动记录, and the given title is ignored.
        assertEquals("活动记录", text(start(NoInfoActivity.class, "忽略", "5"), R.id.tv_title));
        assertEquals("视频会议", text(start(NoInfoActivity.class, null, "2"), R.id.tv_title));
        // With no index, the title extra is used.
        assertEquals("小区公告", text(start(NoInfoActivity.class, "小区公告", null), R.id.tv_title));
        // Index 4 gives an empty title even when a title is passed.
        assertEquals("", text(start(NoInfoActivity.class, "小区公告", "4"), R.id.tv_title));
    }
}
