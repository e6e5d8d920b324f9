/*
 * Dialog click listener that does nothing; the logout dialog's no button uses it, so that dialog
 * then just closes.
 */
package com.zentevo.miku.screens.account;

import android.content.DialogInterface;

final class NoOpOnClickListener implements android.content.DialogInterface.OnClickListener {
    public static final NoOpOnClickListener INSTANCE = new NoOpOnClickListener();

    public final void onClick(DialogInterface dialog, int which) {
    }
}
