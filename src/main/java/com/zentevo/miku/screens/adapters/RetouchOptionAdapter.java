/*
 * Lists retouch options grouped under category headings. getItemViewType maps each
 * RetouchOptionItem to one of two layout ids, category or option, and createItemViewHolder turns
 * that id back into a TitleViewHolder or an OptionViewHolder. Both methods must use the same two
 * ids, or row creation throws.
 */
package com.zentevo.miku.screens.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentevo.miku.android.R;
import com.zentevo.miku.model.RetouchItemType;
import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemAdapter;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.viewholders.OptionViewHolder;
import com.zentevo.miku.screens.viewholders.TitleViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetouchOptionAdapter extends ItemAdapter {
    public static final Companion Companion = new Companion(null);

    public RetouchOptionAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public int getItemViewType(int position) {
        RetouchOptionItem item = (RetouchOptionItem)getItem(position);
        // areEqual tolerates null, so an item with a null type falls to the option layout rather
        // than failing.
        if (Intrinsics.areEqual(item.getType(), RetouchItemType.CATEGORY)) {
            // Example: a list of CATEGORY, option, option renders as one title row followed by two
            // option rows.
            return R.layout.item_retouch_option_category;
        } else {
            return R.layout.item_retouch_option;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BindableViewHolder<RetouchOptionItem, ItemListener<? super RetouchOptionItem>> createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.item_retouch_option_category:
                // The layout is named directly rather than through viewType; both always hold the
                // same value inside this case.
                return new TitleViewHolder(ItemAdapter.inflateWithDefaults(this, R.layout.item_retouch_option_category, parent, false, 4, null));
            case R.layout.item_retouch_option:
                return new OptionViewHolder(ItemAdapter.inflateWithDefaults(this, R.layout.item_retouch_option, parent, false, 4, null));
            default:
                // Only layout ids that getItemViewType never returns can get here.
                throw new IllegalStateException("Unsupported View type: " + viewType);
        }
    }

    /**
     * Has no members; the single instance sits in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
            this();
        }
    }
}
