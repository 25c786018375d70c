// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only what this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Three small solid balls in a centred row. */
public class BallPulseFooter extends LinearLayout implements RefreshFooter {

    public BallPulseFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 3; i++) {
            GradientDrawable ball = new GradientDrawable();
            ball.setShape(GradientDrawable.OVAL);
            ball.setColor(Color.GRAY);
            View view = new View(context);
            view.setBackground(ball);
            LayoutParams params = new LayoutParams((int) (10 * density), (int) (10 * density));
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(view, params);
        }
    }

    /** Ignored: the stand-in always slides the footer in (like Translate). */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
