/*
 * Gson type token capturing HashSet<PurchasedSubscription>; LocalDataStore uses it to read back
 * the stored subscription set, and its package-private constructor limits creation to this
 * package.
 */
package com.zentevo.miku.data.local;

import com.zentevo.miku.model.PurchasedSubscription;

import java.util.HashSet;

public final class PurchasedSubscriptionsToken extends com.google.gson.reflect.TypeToken<HashSet<PurchasedSubscription>> {
    PurchasedSubscriptionsToken() {
    }
}
