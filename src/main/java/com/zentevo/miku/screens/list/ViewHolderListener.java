/*
 * Marker type that bounds the listener passed to bindable view holders.
 */
package com.zentevo.miku.screens.list;

public interface ViewHolderListener {
}
