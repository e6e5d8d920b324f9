/*
 * Adds multi-row selection to ItemAdapter by keeping selected adapter positions in a set and
 * passing itself as SelectionCallback to each view holder's bind, so a holder can query and toggle
 * its own row. Only toggleSelection refreshes the row; select and deselect change the set alone.
 */
package com.zentevo.miku.screens.list.selection;

import android.content.Context;

import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.ViewHolderListener;

import java.util.HashSet;
import java.util.Set;

public abstract class SelectableAdapter<T, L extends ViewHolderListener, EVH extends SelectableViewHolder<? super T, ? super L>>
        extends ItemAdapter<T, L, EVH>
        implements SelectionCallback {

    /**
     * Keyed by adapter position, not by item, so a selection stays with its position when items
     * are inserted or removed.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public SelectableAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(EVH holder, int position) {
        if (holder != null) {
            // Uses the position-aware bind, so the two-argument bind of SelectableViewHolder is
            // not called from here.
            holder.bind(position, getItems().get(position), getListener(), this);
        }
    }

    @Override
    public boolean isSelected(int adapterPosition) {
        return selectedPositions.contains(adapterPosition);
    }

    @Override
    public void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            deselect(position);
        } else {
            select(position);
        }
        // refresh the toggled item
        notifyItemChanged(position);
    }

    public void deselect(int position) {
        // Set.remove takes an Object, so the int is boxed and removed as a value, not used as an
        // index.
        selectedPositions.remove(position);
    }

    public void select(int position) {
        selectedPositions.add(position);
    }
}
