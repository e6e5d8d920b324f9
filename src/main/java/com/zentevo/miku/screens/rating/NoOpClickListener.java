/*
 * Supplies one shared dialog button listener whose onClick does nothing, for buttons that need no
 * action beyond the dialog closing itself.
 */
package com.zentevo.miku.screens.rating;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }

    private NoOpClickListener() {
    }

    static {
        NoOpClickListener instance = new NoOpClickListener();
        INSTANCE = instance;
    }
}
