package com.gartadex.mlmapps.parttime.UI.Basic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of every tab. showToast, showLoading and dismissLoading are called from worker threads, so
 * each posts its work to the main thread.
 */
public abstract class BasicFragment extends Fragment implements View.OnClickListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog loading;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Run when the fragment's tab is shown again.
     */
    public abstract void reShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // a tab closed before its answer came has no activity to show it in
                if (isAdded()) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading == null) {
                    loading = new ProgressDialog(getActivity());
                }
                loading.show();
            }
        });
    }

    public void dismissLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }
}
