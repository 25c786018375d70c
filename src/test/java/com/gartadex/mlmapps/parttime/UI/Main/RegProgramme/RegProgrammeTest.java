/*
 * Drives two tabs of the main screen under Robolectric, with the rule's job server answering the
 * job list. The first test checks that the recommended tab shows the served jobs, that a pull at
 * the end appends a page, that a pull at the top replaces the list, and that one fixed row starts
 * a screen with a title extra. The second checks that in the messages tab only the system row
 * starts a screen. It then checks that the chat there refuses empty text, clears the field after a
 * send and lists what was sent.
 */
package com.gartadex.mlmapps.parttime.UI.Main.RegProgramme;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.jobs;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.pull;
import static com.gartadex.mlmapps.parttime.Robo.tab;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static com.gartadex.mlmapps.parttime.Robo.toast;
import static com.gartadex.mlmapps.parttime.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegProgrammeTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    @Test
    public void recommendedListRefreshReplacesAndLoadMoreAppends() throws Exception {
        // The counts below assume each page answers these two jobs: 2 after the first load, 2 + 2
        // = 4 after loading more, and back to 2 once a refresh replaces the list.
        jobServer.answer(jobs("甲", "乙"));
        Reg2Fragment recommended = (Reg2Fragment) tab(R.id.tv_tab3);
        RecyclerView list = recommended.getView().findViewById(R.id.rv_content);
        View refresh = recommended.getView().findViewById(R.id.refreshLayout);
        // The count is polled rather than asserted at once, because the rows come from the server
        // after the tab is shown.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A negative distance drags upward past the end of the list, the load-more direction; the
        // positive pull later drags down from the top to refresh.
        pull(refresh, -300);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        pull(refresh, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(recommended, R.id.item_two_2);
        assertEquals("优先上岗", next(recommended).getStringExtra("title"));
    }

    @Test
    public void systemRowOpensTheChatWhereOnlyTextIsSent() {
        RegProgrammeFragment messages = (RegProgrammeFragment) tab(R.id.tv_tab6);
        click(messages, R.id.ll_new_info);
        click(messages, R.id.ll_contacts);
        // Neither the new-info row nor the contacts row may start a screen, so no intent is
        // expected after both clicks.
        assertNull(next(messages));
        click(messages, R.id.ll_xitong);
        LianXiRenActivity chat = open(next(messages));
        assertEquals("兼职", text(chat, R.id.tv_title));

        EditText field = chat.findViewById(R.id.et_text);
        RecyclerView rows = chat.findViewById(R.id.rv_content);
        chat.findViewById(R.id.iv_send).performClick();
        assertEquals("发送内容不能为空", toast());
        // An empty send only toasts and adds no row.
        assertEquals(0, rows.getAdapter().getItemCount());

        field.setText("你好");
        chat.findViewById(R.id.iv_send).performClick();
        assertEquals("", field.getText().toString());
        // The field was cleared by the last send, so this click sends empty text and must leave
        // the count at 1.
        chat.findViewById(R.id.iv_send).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        // RecyclerView creates child views only after measure and layout, so both calls are needed
        // before getChildAt(0) can return the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("你好", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
    }
}
