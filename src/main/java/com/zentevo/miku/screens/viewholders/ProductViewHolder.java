/*
 * Binds a purchase product to a card: a rounded top-to-bottom gradient from the product's two
 * colours, a free-photos badge for special offers, and a photo-count description whose plural
 * resource differs for subscriptions. It also shows a price line and a per-photo price text.
 * Resources are fetched once in the constructor and reused on every bind. When a listener is
 * passed, a tap on the card hands the bound product to it through ProductClickListener.
 */
package com.zentevo.miku.screens.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.model.PurchaseProduct;
import com.zentevo.miku.screens.list.BindableViewHolder;
import com.zentevo.miku.screens.list.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ProductViewHolder extends BindableViewHolder<PurchaseProduct, ItemListener<? super PurchaseProduct>> {
    private final String tag;
    private final Resources resources;
    private final ConstraintLayout container;
    private final TextView descriptionText;
    private final TextView freeText;
    private final TextView priceText;
    private final TextView pricePerPhotoText;

    public ProductViewHolder(View itemView) {
        super(itemView);
        this.container = (ConstraintLayout) itemView.findViewById(ViewIds.Id.cl_container);
        this.descriptionText = (TextView) itemView.findViewById(ViewIds.Id.tv_description);
        this.freeText = (TextView) itemView.findViewById(ViewIds.Id.tv_free);
        this.priceText = (TextView) itemView.findViewById(ViewIds.Id.tv_price);
        this.pricePerPhotoText = (TextView) itemView.findViewById(ViewIds.Id.tv_price_per_photo);
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Kept so that bind can resolve dimensions, strings and plurals without going back to the
        // context each time.
        this.resources = context.getResources();
        this.tag = "ProductViewHolder";
    }

    @Override
    public void bind(PurchaseProduct item, ItemListener<? super PurchaseProduct> listener) {
        Log.d(this.tag, "onBind: " + item);
        // The top colour comes first in the array, so with Orientation.TOP_BOTTOM it is painted at
        // the top and blends into the bottom colour.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{item.getColorGradientTop(), item.getColorGradientBottom()});
        gradientDrawable.setCornerRadius(this.resources.getDimension(R.dimen.corners_radius_normal));
        if (this.container != null) {
            this.container.setBackground(gradientDrawable);
        }
        // The badge is shown only for special offers and is set to GONE otherwise, so the layout
        // closes the space it would take.
        if (item.getSpecialOffer()) {
            if (this.freeText != null) {
                this.freeText.setVisibility(View.VISIBLE);
            }
            if (this.freeText != null) {
                // The badge text is the format_free string filled with the product's number of
                // photos.
                String format = this.resources.getString(R.string.format_free, new Object[]{Integer.valueOf(item.getNumberOfPhotos())});
                Intrinsics.checkExpressionValueIsNotNull(format, "res.getString(R.string.f\u2026ree, item.numberOfPhotos)");
                Object[] args = new Object[0];
                format = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                this.freeText.setText(format);
            }
        } else if (this.freeText != null) {
            this.freeText.setVisibility(View.GONE);
        }
        if (item.isSubscription()) {
            if (this.descriptionText != null) {
                // The photo count is passed twice: once as the quantity that picks the plural form
                // and once as the format argument shown in the text, so in English 1 selects the
                // "one" form and 10 the "other" form.
                this.descriptionText.setText(this.resources.getQuantityString(R.plurals.plurals_photos_price_subscription, item.getNumberOfPhotos(), new Object[]{Integer.valueOf(item.getNumberOfPhotos())}));
            }
        } else if (this.descriptionText != null) {
            this.descriptionText.setText(this.resources.getQuantityString(R.plurals.plurals_photos_price, item.getNumberOfPhotos(), new Object[]{Integer.valueOf(item.getNumberOfPhotos())}));
        }
        if (this.priceText != null) {
            // The currency label is fixed to "US$", and the amount is inserted exactly as
            // String.valueOf renders it, with no rounding or currency formatting applied here.
            this.priceText.setText(this.resources.getString(R.string.format_price, new Object[]{"US$", String.valueOf(item.getAmount())}));
        }
        if (this.pricePerPhotoText != null) {
            this.pricePerPhotoText.setText(item.getPriceDescription());
        }
        if (listener != null) {
            this.itemView.setOnClickListener(new ProductViewHolder.ProductClickListener(listener, item));
        }
    }

    /**
     * Holds the listener and the product captured at bind time, so each click reports the product
     * this row showed when it was last bound.
     */
    final class ProductClickListener implements View.OnClickListener {
        final ItemListener listener;
        final PurchaseProduct item;

        ProductClickListener(ItemListener listener, PurchaseProduct item) {
            this.listener = listener;
            this.item = item;
        }

        @Override
        public final void onClick(View it) {
            this.listener.onItemSelected(this.item);
        }
    }
}
