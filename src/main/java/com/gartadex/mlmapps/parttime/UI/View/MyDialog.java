package com.gartadex.mlmapps.parttime.UI.View;

import android.content.Context;

/**
 * Message dialog with a single confirm button.
 */
public class MyDialog extends BasicDialog<MyDialog> {

    public MyDialog(Context context) {
        super(context);
    }
}
