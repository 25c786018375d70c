/*
 * Shows one category's jobs: onCreate sets the title from the "title" extra, builds the adapter,
 * then fetches the list once. OkHttp answers on a worker thread, so errors go through showToast
 * and new rows are added inside runOnUiThread. The datas list is the same object the adapter
 * shows, so a tapped index looks up the job directly and its fields go to PaiDanInfoActivity as
 * extras.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartadex.mlmapps.parttime.Adapter.HuWaiAdapter;
import com.gartadex.mlmapps.parttime.NetWork.respond.JianZhiData;
import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;
import com.gartadex.mlmapps.parttime.UI.Main.Publication.PaiDanInfoActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Job list of one category, titled by the "title" extra. A tap opens the job's detail.
 */
public class PaiDanActivity extends BasicActivity {
    private TextView tv_title;
    private RecyclerView rv_content;
    private HuWaiAdapter huWaiAdapter;
    /**
     * Shared with huWaiAdapter by reference once setDatas runs; appended to only on the main
     * thread.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();

    private void getPaiDanInfo() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://jobs.example/api/dog/list/1/0");
        // enqueue returns at once; the callbacks run later on an OkHttp thread, not the main
        // thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads and closes the whole body, so it can be read only this
                // once. fromJson gives null for an error status, unparsable JSON or a missing
                // djList.
                final JianZhiData data = JianZhiData.fromJson(response, response.body().string(), JianZhiData.class);
                if (data == null) {
                    // A null result is reported like a network error, so the toast shows the
                    // exception text with the response's description.
                    onFailure(call, new IOException("no job list in " + response));
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends rather than replaces, so each job appears once only as long as
                        // this fetch runs once per activity.
                        datas.addAll(data.getDjList());
                        huWaiAdapter.setDatas(datas);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        huWaiAdapter = new HuWaiAdapter(this, new HuWaiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                JianZhiData.DjListDTO data = datas.get(index);
                // replaceAll takes a regex and swaps every match, so "赚钱日结赚钱" becomes "兼职日结兼职".
                startActivity(new Intent(PaiDanActivity.this, PaiDanInfoActivity.class)
                        .putExtra("name", data.getJobname().replaceAll("赚钱", "兼职"))
                        .putExtra("money", data.getMoney())
                        .putExtra("address", data.getFullAddress())
                        .putExtra("text", data.getCompanyDesc())
                        .putExtra("nike_name", data.getTitleDesc()));
            }
        });
        rv_content.setAdapter(huWaiAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_dan);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        rv_content = findViewById(R.id.rv_content);
        tv_title.setText(getIntent().getStringExtra("title"));
        // The adapter must exist before the request starts, because the response callback calls
        // huWaiAdapter.setDatas.
        initAdapter();
        getPaiDanInfo();
    }
}
