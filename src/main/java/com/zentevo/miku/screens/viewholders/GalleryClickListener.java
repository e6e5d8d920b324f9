/*
 * Click handler that passes one local photo, fixed when the handler is built, to an ItemListener's
 * onItemSelected. The listener field is a raw type, so the item's type is not checked at compile
 * time.
 */
package com.zentevo.miku.screens.viewholders;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.list.ItemListener;

final class GalleryClickListener implements OnClickListener {
    final ItemListener listener;
    final LocalPhoto item;

    GalleryClickListener(ItemListener listener, LocalPhoto item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.listener.onItemSelected(this.item);
    }
}
