/*
 * Checks the job lists that the home tab and the category screen load over the network, with the
 * JobServer rule acting as the proxy for every request. Each test sets the server's answer first
 * and then starts a screen, and uses waitFor to run the main looper while the app's HTTP worker
 * threads fetch, since the adapter fills only after the response arrives. tapRow and tapPage lay a
 * list out by hand so that view holders exist to click, and tapRow reads back the intent the tap
 * started. The failure tests count toasts screen by screen, and the last test checks that answers
 * arriving after the activity is destroyed throw nothing on any thread.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.jobs;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static com.gartadex.mlmapps.parttime.Robo.shown;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static com.gartadex.mlmapps.parttime.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;
import com.gartadex.mlmapps.parttime.UI.Main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class JobListTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    /** Taps the list's row and returns the name that the detail screen is opened with. */
    private static String tapRow(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs, then an explicit 1000x2000 layout creates rows
        // for the tested positions; without a layout, findViewHolderForAdapterPosition returns
        // null and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The list's context is its activity, whose next started intent is the one for the detail
        // screen.
        return next((android.app.Activity) list.getContext()).getStringExtra("name");
    }

    private static void tapPage(RecyclerView banner, int position) {
        // Scrolling first makes the wanted page the one that is bound when the banner is laid out;
        // the exact 320x160 size lets that page fill the banner.
        banner.scrollToPosition(position);
        banner.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 320, 160);
        banner.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView homeList() {
        // Each call starts a new app, so its first tab loads again with whatever answer the server
        // was just given.
        return shown(Robo.app()).getView().findViewById(R.id.rv_down_item);
    }

    @Test
    public void categoryListIsTitledAndOpensDetailsWithEarningsAsPartTime() throws Exception {
        jobServer.answer(jobs("周末赚钱赚钱"));
        // The answer is set before the screen opens because the screen requests its list as it
        // starts.
        PaiDanActivity category = open(new Intent(RuntimeEnvironment.getApplication(), PaiDanActivity.class).putExtra("title", "短期兼职"));
        assertEquals("短期兼职", text(category, R.id.tv_title));
        RecyclerView list = category.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The name in the detail intent has each 赚钱 turned into 兼职, so 周末赚钱赚钱 comes back as
        // 周末兼职兼职.
        assertEquals("周末兼职兼职", tapRow(list, 0));
        // Because the app reaches the server as a proxy, the request line carries the full URL,
        // host and path included.
        assertTrue(jobServer.requests().contains("GET http://jobs.example/api/dog/list/1/0"));
    }

    @Test
    public void homeKeepsAtMostSixJobsOfALongerListAndAllOfAShorterOne() throws Exception {
        jobServer.answer(jobs("赚钱1", "赚钱2", "赚钱3", "赚钱4", "赚钱5", "赚钱6", "赚钱7", "赚钱8"));
        RecyclerView longer = homeList();
        // Eight jobs are cut to six rows, and the sixth row may hold any of the eight, so only the
        // pattern of its name is checked.
        waitFor(() -> longer.getAdapter().getItemCount() == 6);
        assertTrue(tapRow(longer, 5).matches("兼职[1-8]"));
        jobServer.answer(jobs("甲", "乙", "丙"));
        RecyclerView shorter = homeList();
        // Three jobs stay three rows: the cap of six only shortens longer lists.
        waitFor(() -> shorter.getAdapter().getItemCount() == 3);
    }

    @Test
    public void homeTilesAndBannerOpenTheirScreens() {
        Home2Fragment home = (Home2Fragment) shown(Robo.app());
        click(home, R.id.ll_3);
        assertEquals("短期兼职", next(home).getStringExtra("title"));
        RecyclerView banner = home.getView().findViewById(R.id.banner);
        // Banner page 2 opens the category screen titled 宅家兼职, and page 0 opens the feedback
        // screen.
        tapPage(banner, 2);
        Intent third = next(home);
        assertEquals(PaiDanActivity.class.getName(), third.getComponent().getClassName());
        assertEquals("宅家兼职", third.getStringExtra("title"));
        tapPage(banner, 0);
        assertEquals(FanKuiActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsTheErrorAndKeepsTheListEmpty() throws Exception {
        // The server drops the connection before answering, so the load fails with an I/O
        // exception, and the app shows that exception's text in a toast.
        jobServer.answer(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        RecyclerView list = homeList();
        waitFor(() -> toast() != null);
        assertTrue(toast().startsWith("java.io."));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Each list screen in turn gets an answer that holds no job list: each shows the error. */
    @Test
    public void answersWithoutAJobListFailAsALostConnectionDoes() throws Exception {
        // Four answers that hold no job list go in turn to the first tab, tab two, tab three and
        // the category screen: a 500 page, an empty object, broken HTML and an empty body; the
        // toast count steps up by one for each screen.
        jobServer.answer(new MockResponse().setResponseCode(500).setBody("<html>Server Error</html>"));
        MainActivity app = Robo.app();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        jobServer.answer(new MockResponse().setBody("{}"));
        app.findViewById(R.id.tv_tab2).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        jobServer.answer(new MockResponse().setBody("<html>"));
        app.findViewById(R.id.tv_tab3).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        jobServer.answer(new MockResponse().setBody(""));
        open(new Intent(app, PaiDanActivity.class).putExtra("title", "短期兼职"));
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        // For the empty body, the toast names an IOException with the message no job list.
        assertTrue(toast().startsWith("java.io.IOException: no job list"));
    }

    /** The three tabs' answers, an error among them, come after the app is closed. */
    @Test
    public void answersAfterTheAppClosesCrashNothing() throws Exception {
        final CountDownLatch closed = new CountDownLatch(1);
        // The dispatcher holds every request until the latch opens, so all three answers arrive
        // only after destroy; the request to data.example, the host that tab two's list uses, gets
        // a 500.
        jobServer.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                closed.await();
                return request.getRequestLine().contains("data.example") ? new MockResponse().setResponseCode(500) : jobs("甲");
            }
        });
        // Collects whatever any thread throws uncaught; the earlier handler is put back in finally
        // so that later tests keep it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            app.get().findViewById(R.id.tv_tab2).performClick();
            app.get().findViewById(R.id.tv_tab3).performClick();
            // Three requests mean that the first tab and both tapped tabs have each started a load
            // before the activity goes away.
            waitFor(() -> jobServer.server.getRequestCount() == 3);
            app.pause().stop().destroy();
            closed.countDown();
            // Waits until no thread's name starts with "OkHttp http", the name OkHttp workers
            // carry while a call runs, so every late answer has been handled.
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
            // a worker that threw reports it just after it takes its old name back
            Thread.sleep(100);
            // Runs anything the late answers posted to the main thread, so a crash there is caught
            // as well.
            Robo.idle(100);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }
}
