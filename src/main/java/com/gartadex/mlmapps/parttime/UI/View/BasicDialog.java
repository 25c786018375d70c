/*
 * Builds a white message dialog from R.layout.custom_dialog through a chain of calls that starts
 * with builder() and ends with show(). builder() inflates the layout, keeps its views in fields
 * and creates the Dialog; every setter writes to those fields, so calling one before builder()
 * hits null. Each button is wired through setButton, which closes the dialog before running the
 * caller's listener.
 */
package com.gartadex.mlmapps.parttime.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartadex.mlmapps.parttime.R;

/**
 * The one copy of the dialog logic behind MyDialog and MyCancelDialog, over R.layout.custom_dialog.
 * T is the subclass, so every setter returns it and the callers' chains keep their type.
 */
abstract class BasicDialog<T extends BasicDialog<T>> {
    private Context context;
    private Dialog dialog;
    private ImageView iv_icon;
    private TextView tv_title, tv_msg, tv_negative, tv_positive;

    BasicDialog(Context context) {
        this.context = context;
    }

    /**
     * The cast holds because each subclass names itself as T, as MyDialog and MyCancelDialog do.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);
        dialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        // The width is 80% of the screen width, truncated to int, and the height fits the content;
        // for example, a 1080 px wide screen gives 864 px.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return self();
    }

    public T setIcon(Drawable icon) {
        iv_icon.setImageDrawable(icon);
        iv_icon.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return self();
    }

    public T setMsg(String msg) {
        tv_msg.setText(msg);
        return self();
    }

    public T setMsg(String msg, int colorRes) {
        // The color is set first, then the text through the one-argument setMsg.
        tv_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return setMsg(msg);
    }

    public T setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_positive, text, colorRes, listener);
        return self();
    }

    /**
     * Only MyCancelDialog makes this public.
     */
    protected T setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_negative, text, colorRes, listener);
        return self();
    }

    /**
     * Passing false stops back and outside taps from closing the dialog, leaving the buttons as
     * the only exit.
     */
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    public void show() {
        dialog.show();
    }

    /**
     * A tap closes the dialog first, then runs the listener if there is one.
     */
    private void setButton(TextView button, String text, int colorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets a listener such as FanKuiActivity's finish() run with the
                // dialog already closed; a null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
