/*
 * Declares what the retouch gallery screen and its presenter expect from each other. RetouchView
 * receives whole pages, single inserted photos and tab switches. ImageLoader has one entry point,
 * loadImages(reset), and its Defaults helper lets a caller leave reset out by setting a mask bit.
 */
package com.zentevo.miku.screens.retouch;

import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.screens.base.BaseViewContract;

import java.util.List;

/**
 * Contract between the retouch gallery screen and RetouchPresenter.
 */
public interface RetouchContract {

    interface RetouchView extends BaseViewContract.BaseView {
        void switchToProgressTab(boolean refresh);

        void insertPhotoAtBeginning(LocalPhoto photo);

        /** Appends a page of photos. */
        void showGalleryImages(List<LocalPhoto> photos);

        /** Replaces the gallery with the first page. */
        void refreshGallery(List<LocalPhoto> photos);
    }

    interface ImageLoader {
        void loadImages(boolean reset);

        // Default-argument bridge: bit 0 of the mask means "reset" was omitted
        final class Defaults {
            public static void loadImages(ImageLoader loader, boolean reset, int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImages");
                }
                // Example: mask 1 always loads with reset false, whatever reset holds. Mask 0
                // passes reset through unchanged.
                loader.loadImages((mask & 1) != 0 ? false : reset);
            }
        }
    }
}
