/*
 * Dialog button listener whose only action is to dismiss the dialog it was clicked on; the
 * ReadActivity it holds is never read in this class.
 */
package com.elsanex.perfectreader.book.novel;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ReadActivity readActivity;

    DismissClickListener(ReadActivity activity) {
        this.readActivity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
