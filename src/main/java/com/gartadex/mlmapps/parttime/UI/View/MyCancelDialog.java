package com.gartadex.mlmapps.parttime.UI.View;

import android.content.Context;
import android.view.View;

/**
 * Message dialog with a cancel (negative) button beside the confirm button.
 */
public class MyCancelDialog extends BasicDialog<MyCancelDialog> {

    public MyCancelDialog(Context context) {
        super(context);
    }

    @Override
    public MyCancelDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        return super.setNegativeButton(text, colorRes, listener);
    }
}
