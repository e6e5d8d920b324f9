/*
 * Keeps small pieces of app state in one private SharedPreferences file: flags for the promotion,
 * the thank-you offer and the session, a referral link, and the set of purchased subscriptions. It
 * also serves bundled FAQ and privacy-policy JSON, parsed through Gson mappers. Getters check
 * contains() first and fall back to false, the empty string or an empty set for a key that was
 * never written. Subscriptions are stored as one JSON string and read back through
 * PurchasedSubscriptionsToken. LocalDataStoreFactory builds instances from an injected Context and
 * Gson.
 */
package com.zentevo.miku.data.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zentevo.miku.data.entity.FaqEntity;
import com.zentevo.miku.data.entity.PoliciesEntity;
import com.zentevo.miku.data.entity.adapter.FaqEntityMapper;
import com.zentevo.miku.data.entity.adapter.PoliciesEntityMapper;
import com.zentevo.miku.model.PurchasedSubscription;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;

public final class LocalDataStore {
    @Deprecated
    public static final LocalDataStore.Companion Companion = new LocalDataStore.Companion(null);
    private final String tag;
    private final Context context;
    private final Gson gson;
    private final SharedPreferences prefs;


    public final boolean getThankYouOfferShown() {
        return this.prefs.contains("THANK_YOU_OFFER_SHOWN") ? this.prefs.getBoolean("THANK_YOU_OFFER_SHOWN", false) : false;
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setReferralLink(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // commit() writes synchronously, so the value is on disk when the setter returns; that is
        // why every setter suppresses the ApplySharedPref lint warning.
        this.prefs.edit().putString("REFERRAL_LINK", value).commit();
    }

    public final String getReferralLink() {
        return this.prefs.contains("REFERRAL_LINK") ? this.prefs.getString("REFERRAL_LINK", "") : "";
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setPromotionShown(boolean promotionShown) {
        this.prefs.edit().putBoolean("PROMOTION_SHOWN", promotionShown).commit();
    }

    public final boolean getPromotionShown() {
        return this.prefs.contains("PROMOTION_SHOWN") ? this.prefs.getBoolean("PROMOTION_SHOWN", false) : false;
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setPurchasedSubscriptions(HashSet<PurchasedSubscription> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The whole set is replaced by its Gson JSON form on each call, so an empty set is stored
        // as [] and reads back as an empty set.
        this.prefs.edit().putString("PURCHASED_SUBSCRIPTIONS", this.gson.toJson(value)).commit();
    }

    public final HashSet<PurchasedSubscription> getPurchasedSubscriptions() {
        // The token supplies the generic HashSet<PurchasedSubscription> type, which a plain Class
        // argument cannot express, so Gson builds PurchasedSubscription elements instead of
        // generic maps; the cast is unchecked.
        return this.prefs.contains("PURCHASED_SUBSCRIPTIONS") ? (HashSet<PurchasedSubscription>) this.gson.fromJson(
                this.prefs.getString("PURCHASED_SUBSCRIPTIONS", null), (new PurchasedSubscriptionsToken()).getType()
            ) : new HashSet<>();
    }

    public final List<FaqEntity> getQuestions() {
        // The asset is read and parsed again on every call, and nothing is cached; if the read
        // fails, the mapper receives an empty string.
        return (new FaqEntityMapper(this.gson)).parseList(AssetReader.readAsset(this.context, "JSONQuestions.json"));
    }

    public final PoliciesEntity getPrivacyPolicy() {
        // Like getQuestions, this reads the asset afresh on each call and passes an empty string
        // to the mapper when the read fails.
        return (new PoliciesEntityMapper(this.gson)).mapTo(AssetReader.readAsset(this.context, "PrivacyPolicy.json"));
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setThankYouOfferShown(boolean thankYouOfferShown) {
        this.prefs.edit().putBoolean("THANK_YOU_OFFER_SHOWN", thankYouOfferShown).commit();
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setSessionStatus(boolean sessionStatus) {
        this.prefs.edit().putBoolean("SESSION_STATUS", sessionStatus).commit();
    }

    public final boolean getSessionStatus() {
        return this.prefs.contains("SESSION_STATUS") ? this.prefs.getBoolean("SESSION_STATUS", false) : false;
    }

    public LocalDataStore(Context context, Gson gson) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.context = context;
        this.gson = gson;
        this.tag = "LocalDataStore";
        // Every key lives in this one named private file, so all instances built with the same
        // Context see the same stored values.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.zentevo.miku.LOCAL_STORE", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
