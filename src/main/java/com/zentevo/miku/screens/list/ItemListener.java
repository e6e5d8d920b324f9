package com.zentevo.miku.screens.list;

/**
 * Item-level listener, usable wherever a Selectable listener bound is required.
 */
public interface ItemListener<T> extends Selectable {
    void onItemSelected(T item);
}
