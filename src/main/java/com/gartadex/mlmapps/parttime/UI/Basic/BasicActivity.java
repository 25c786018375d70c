package com.gartadex.mlmapps.parttime.UI.Basic;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of every screen. Screens pass themselves as the click listener of their views.
 */
public abstract class BasicActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Safe from any thread: the toast is always shown on the main thread.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }
}
