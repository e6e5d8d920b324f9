/*
 * Declares three argument-free callbacks, one per click action, on top of what ViewHolderListener
 * declares.
 */
package com.zentevo.miku.screens.actions;

import com.zentevo.miku.screens.list.ViewHolderListener;

/**
 * Listener for the actions on chat message rows, usable as the ViewHolderListener type of an adapter.
 */
public interface MessageListener extends ViewHolderListener {
    void onMakeMoreChangesClicked();

    void onReplyClicked();

    void onApproveAndSaveClicked();
}
