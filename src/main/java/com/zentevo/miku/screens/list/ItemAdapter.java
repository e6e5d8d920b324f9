/*
 * Generic RecyclerView adapter that keeps rows in its own list and hands each row's item plus one
 * shared listener to the view holder's bind. The mutators differ in how they notify: addItem and
 * appendItems report exact insertions, setItems and updateItems refresh everything, and
 * setItemsSilently reports nothing. Subclasses create the view holders, using inflate for their
 * layouts.
 */
package com.zentevo.miku.screens.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T, L extends ViewHolderListener, VH extends BindableViewHolder<? super T, ? super L>> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater inflater;
    /**
     * Guards only the clear-and-add pairs in updateItems and setItemsSilently; the other methods
     * touch items without it.
     */
    private final Object lock;
    private L listener;
    private List<T> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.lock = new Object();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected final View inflate(int resource, ViewGroup parent, boolean attachToRoot) {
        return inflater.inflate(resource, parent, attachToRoot);
    }

    /**
     * Default-argument bridge for inflate: when bit 4 of mask is set, attachToRoot is replaced by
     * false, so mask 4 with true still inflates unattached. A non-null superCall is rejected.
     */
    public static View inflateWithDefaults(ItemAdapter itemAdapter, int resource, ViewGroup parent, boolean attachToRoot, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inflate");
        }
        return itemAdapter.inflate(resource, parent, (mask & 4) != 0 ? false : attachToRoot);
    }

    public final void setListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder != null) {
            // listener stays null until setListener is called, so bind must accept a null
            // listener.
            holder.bind(items.get(position), listener);
        }
    }

    public final void addItem(T item) {
        items.add(0, item);
        // notify observers about the item at position 0
        notifyItemInserted(0);
    }

    /**
     * Replaces the contents without taking the lock, then notifies observers.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final void updateItems(List<? extends T> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Sends no notification; the caller must notify the adapter before the RecyclerView next lays
     * out, or the shown rows will not match items.
     */
    public final void setItemsSilently(List<T> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Example: with 5 items and a list of 3, the list grows to 8 and the reported range starts at
     * 8 - 3 = 5 with count 3. A null list is ignored.
     */
    public final void appendItems(List<? extends T> list) {
        if (list != null) {
            items.addAll(list);
            // notify observers about the appended range
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the backing list itself, so changes made through it send no notification.
     */
    public final List<T> getItems() {
        return items;
    }

    public final L getListener() {
        return listener;
    }
}
