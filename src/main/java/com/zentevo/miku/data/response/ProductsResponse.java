/*
 * Carries the list of PurchaseProductEntity items that Gson reads from the products key. The
 * no-argument constructor starts with an empty ArrayList, so a reply without the key yields an
 * empty list rather than null. Equality and hashing compare the list contents in order.
 */
package com.zentevo.miku.data.response;

import com.google.gson.annotations.SerializedName;
import com.zentevo.miku.data.entity.PurchaseProductEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductsResponse {
    @SerializedName("products")
    private final List<PurchaseProductEntity> products;

    public ProductsResponse(List<PurchaseProductEntity> products) {
        Intrinsics.checkParameterIsNotNull(products, "products");
        this.products = products;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public ProductsResponse(List products, int mask, DefaultConstructorMarker marker) {
        // The raw List parameter is passed through with an unchecked conversion; when mask bit 1
        // is set, a new empty ArrayList replaces it.
        this((mask & 1) != 0 ? (List) new ArrayList() : products);
    }

    public final List<PurchaseProductEntity> getProducts() {
        return this.products;
    }

    public ProductsResponse() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ProductsResponse) || !Intrinsics.areEqual(this.products, ((ProductsResponse) o).products)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<PurchaseProductEntity> products = this.products;
        // A list's hash depends on its elements and their order, so two responses with the same
        // products in the same order hash alike.
        return products != null ? products.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProductsResponse(products=" + this.products + ")";
    }
}
