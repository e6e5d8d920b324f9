package com.zentevo.miku.screens.list;

/**
 * Item-level listener, usable wherever a ViewHolderListener bound is required.
 */
public interface ItemListener<T> extends ViewHolderListener {
    void onItemSelected(T item);
}
