/*
 * Builds a tab of shortcuts to other screens plus a two-item switcher. Tapping ll_1 or ll_2 shows
 * a loading indicator for two seconds, resets both labels and underlines to the unselected look,
 * then colours the tapped one blue. The gongzuo items open GongZuoActivity with a title and an
 * index from 1 to 3, or NeiRongActivity with a title only. The he_hui items and tv_duo open
 * NoInfoActivity with index 1, 2 or 3, from which it takes its heading.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.UI.Basic.BasicFragment;
import com.gartadex.mlmapps.parttime.UI.Main.Shopping.NeiRongActivity;

public class PublicationFragment extends BasicFragment {
    /**
     * Label and underline of the two switcher items; after a click exactly one pair is blue.
     */
    private TextView tv_shenqi1, tv_shenqi2;
    private View v_shenqi1, v_shenqi2;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);

        inflate.findViewById(R.id.ll_1).setOnClickListener(this);
        inflate.findViewById(R.id.ll_2).setOnClickListener(this);

        inflate.findViewById(R.id.ll_gongzuo1).setOnClickListener(this);
        inflate.findViewById(R.id.ll_gongzuo2).setOnClickListener(this);
        inflate.findViewById(R.id.ll_gongzuo3).setOnClickListener(this);
        inflate.findViewById(R.id.ll_gongzuo4).setOnClickListener(this);

        inflate.findViewById(R.id.ll_he_hui_2).setOnClickListener(this);
        inflate.findViewById(R.id.ll_he_hui_1).setOnClickListener(this);
        inflate.findViewById(R.id.tv_duo).setOnClickListener(this);

        tv_shenqi1 = inflate.findViewById(R.id.tv_shenqi1);
        tv_shenqi2 = inflate.findViewById(R.id.tv_shenqi2);
        v_shenqi1 = inflate.findViewById(R.id.v_shenqi1);
        v_shenqi2 = inflate.findViewById(R.id.v_shenqi2);
        // No item is highlighted in code at start; colours come from the layout until ll_1 or ll_2
        // is tapped.
        return inflate;
    }

    @Override
    public void reShow() {

    }

    /**
     * Resets both items to gray text and a transparent underline; callers colour the chosen item
     * afterwards, so this must run first or the reset would undo the highlight.
     */
    private void initTextSizeColor() {
        tv_shenqi1.setTextColor(getResources().getColor(R.color.gray));
        tv_shenqi2.setTextColor(getResources().getColor(R.color.gray));
        v_shenqi1.setBackground(getResources().getDrawable(R.color.transparent));
        v_shenqi2.setBackground(getResources().getDrawable(R.color.transparent));
    }

    /**
     * Shows the loading indicator and hides it from a background thread after a fixed 2000 ms, so
     * the click returns at once and the highlight changes while loading still shows. If the sleep
     * is interrupted, the stack trace is printed and dismissLoading is not called.
     */
    private void showSleepLoading() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    dismissLoading();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Each case builds its own intent and starts it at once; clicks on other ids do nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_1:
                showSleepLoading();
                initTextSizeColor();
                tv_shenqi1.setTextColor(getResources().getColor(R.color.blue));
                v_shenqi1.setBackground(getResources().getDrawable(R.color.blue));
                break;
            case R.id.ll_2:
                showSleepLoading();
                initTextSizeColor();
                tv_shenqi2.setTextColor(getResources().getColor(R.color.blue));
                v_shenqi2.setBackground(getResources().getDrawable(R.color.blue));
                break;
            case R.id.ll_gongzuo1:
                // GongZuoActivity picks its panel from index, so each title is paired with the
                // panel it shows; index "3" also shows that screen's right-hand button.
                intent = new Intent(getActivity(), GongZuoActivity.class)
                        .putExtra("title", "工作计划")
                        .putExtra("index", "1");
                startActivity(intent);
                break;
            case R.id.ll_gongzuo2:
                // NeiRongActivity gets only a title and no index.
                intent = new Intent(getActivity(), NeiRongActivity.class).putExtra("title", "工作逾期");
                startActivity(intent);
                break;
            case R.id.ll_gongzuo3:
                intent = new Intent(getActivity(), GongZuoActivity.class)
                        .putExtra("title", "工作查询")
                        .putExtra("index", "2");
                startActivity(intent);
                break;
            case R.id.ll_gongzuo4:
                intent = new Intent(getActivity(), GongZuoActivity.class)
                        .putExtra("title", "内部邮件")
                        .putExtra("index", "3");
                startActivity(intent);
                break;
            case R.id.ll_he_hui_1:
                // No title extra is sent, so NoInfoActivity takes its heading from switchIndex for
                // indexes "1", "2" and "3".
                intent = new Intent(getActivity(), NoInfoActivity.class)
                        .putExtra("index", "1");
                startActivity(intent);
                break;
            case R.id.ll_he_hui_2:
                intent = new Intent(getActivity(), NoInfoActivity.class)
                        .putExtra("index", "2");
                startActivity(intent);
                break;
            case R.id.tv_duo:
                intent = new Intent(getActivity(), NoInfoActivity.class)
                        .putExtra("index", "3");
                startActivity(intent);
                break;
        }
    }
}
