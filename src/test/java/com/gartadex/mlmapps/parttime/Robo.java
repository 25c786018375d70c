package com.gartadex.mlmapps.parttime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the tests share: driving the app as a user does, and a job-list server.
 */
public final class Robo {

    public static MainActivity app() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app, taps the tab and returns the tab's fragment, which then shows. */
    public static BasicFragment tab(int tabId) {
        MainActivity app = app();
        app.findViewById(tabId).performClick();
        app.getSupportFragmentManager().executePendingTransactions();
        return shown(app);
    }

    public static BasicFragment shown(MainActivity app) {
        for (Fragment f : app.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicFragment && !f.isHidden()) {
                return (BasicFragment) f;
            }
        }
        return null;
    }

    /** Starts the activity that the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent next(Fragment fragment) {
        return next(fragment.getActivity());
    }

    public static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog. */
    public static void tapDialog(int id) {
        dialog().findViewById(id).performClick();
    }

    /** Drags a finger down (dy > 0) or up across the view, as a pull to refresh or to load more. */
    public static void pull(View view, int dy) {
        int y = dy > 0 ? 10 : view.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + dy, 0));
        idle(1000);
    }

    /**
     * A pull on a SwipeRefreshLayout. Its gesture ends in a view animation, which Robolectric does
     * not draw, so the pull calls the listener that the screen gave it, as the layout would.
     */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main thread until the condition holds, while the app's worker threads go on. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A job list as the server sends it, one job a name. */
    public static MockResponse jobs(String... names) {
        StringBuilder json = new StringBuilder("{\"djList\":[");
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append(String.format("{\"jobname\":\"%s\",\"money\":\"%d元\","
                    + "\"fullAddress\":\"地址%d\",\"companyDesc\":\"介绍%d\",\"titleDesc\":\"公司%d\"}", names[i], i, i, i, i));
        }
        return new MockResponse().setBody(json.append("]}").toString());
    }

    /** The latest toast, once the main thread has shown what was posted to it. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The job-list server: a MockWebServer that the app reaches as its HTTP proxy. Until told
     * otherwise it answers an empty list, so that the tabs' loads show no toast.
     */
    public static class JobServer extends ExternalResource {
        public final MockWebServer server = new MockWebServer();

        /** From now on the server answers every request with this response. */
        public void answer(final MockResponse response) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return response;
                }

                @Override
                public MockResponse peek() {
                    return response;
                }
            });
        }

        /** The request lines of the requests that came, in order. */
        public String requests() throws InterruptedException {
            StringBuilder lines = new StringBuilder();
            for (int i = server.getRequestCount(); i > 0; i--) {
                lines.append(server.takeRequest().getRequestLine()).append('\n');
            }
            return lines.toString();
        }

        @Override
        protected void before() throws Throwable {
            answer(jobs());
            server.start();
            System.setProperty("http.proxyHost", server.getHostName());
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }

        @Override
        protected void after() {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            try {
                server.shutdown();
            } catch (Exception ignored) {
            }
        }
    }
}
