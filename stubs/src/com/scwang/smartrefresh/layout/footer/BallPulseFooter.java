// Small stand-in for the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends TextView {

    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("● ● ●");
    }

    /** Ignored: the footer always slides in with the list. */
    public void setSpinnerStyle(SpinnerStyle style) {
    }
}
