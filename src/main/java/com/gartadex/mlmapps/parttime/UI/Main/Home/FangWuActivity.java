package com.gartadex.mlmapps.parttime.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicActivity;

/**
 * Community housing screen: the "title" extra over an empty state, in NoInfoActivity's layout.
 */
public class FangWuActivity extends BasicActivity {
    private TextView tv_title;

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
        setContentView(R.layout.activity_no_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));
    }
}
