/*
 * Shows a titled chat-like screen where text typed into the input is appended to a local list and
 * shown in a vertical RecyclerView. onCreate reads the "title" extra, wires the back and send
 * buttons to onClick and then builds the adapter. Each send adds the text to data and hands the
 * whole list to the adapter again. The list starts empty and lives only as long as the activity.
 */
package com.gartadex.mlmapps.parttime.UI.Main.RegProgramme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.Adapter.News4Adapter;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;

import java.util.ArrayList;

public class LianXiRenActivity extends BasicActivity {
    private TextView tv_title;
    private EditText et_text;
    private RecyclerView rv_content;

    private News4Adapter adapter;
    /**
     * Messages sent on this screen, in send order; the adapter is given this list on every send.
     */
    private ArrayList<String> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_xi_ren);
        String title = getIntent().getStringExtra("title");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_send).setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        et_text = findViewById(R.id.et_text);
        rv_content = findViewById(R.id.rv_content);

        tv_title.setText(title);

        initAdapter();
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks do nothing, since the listener body is empty.
        adapter = new News4Adapter(this, new News4Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
            }
        });
        rv_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;

            case R.id.iv_send: {
                // Empty input shows a toast and leaves the list as it is. Text made only of spaces
                // is still added, because TextUtils.isEmpty checks only for null or zero length.
                String content = et_text.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    data.add(content);
                    adapter.SetData(data);
                    adapter.notifyDataSetChanged();
                    // The input is cleared only after the text is in the list, so the next message
                    // starts from an empty field.
                    et_text.setText("");
                } else {
                    showToast("发送内容不能为空");
                }
            }
            break;
        }
    }
}
