/*
 * Calls Parse Cloud Code functions by name and turns their results into app entities. Each public
 * method builds a parameter map whose keys are the server's parameter names and hands it to
 * executeRequest, executeListRequest or executeFunction. These check connectivity through context,
 * call ParseCloud.callFunction, which blocks the calling thread, and pass each returned map
 * through a MapToEntityMapper subclass. Failures are printed and rethrown unchanged, and an
 * offline device gets NoNetworkException before any call is made. Methods that send no parameters
 * go through the WithDefaults helpers, which supply an empty map.
 */
package com.zentevo.miku.data.storage;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zentevo.miku.error.NoNetworkException;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.data.remote.request.ApproveJobRequest;
import com.zentevo.miku.data.response.BaseResponse;
import com.zentevo.miku.data.response.InvitationUrlResponse;
import com.zentevo.miku.data.response.MessageId;
import com.zentevo.miku.data.response.ProductsResponse;
import com.zentevo.miku.data.entity.AccountBalanceEntity;
import com.zentevo.miku.data.entity.AppSettingsEntity;
import com.zentevo.miku.data.entity.FeedbackOptionEntity;
import com.zentevo.miku.data.entity.JobEntity;
import com.zentevo.miku.data.entity.MessageEntity;
import com.zentevo.miku.data.entity.PurchaseProductEntity;
import com.zentevo.miku.data.entity.RetouchCategoryEntity;
import com.zentevo.miku.data.entity.RevisionEntity;
import com.zentevo.miku.data.entity.adapter.FeedbackOptionEntityMapper;
import com.zentevo.miku.data.entity.adapter.MessageEntityMapper;
import com.zentevo.miku.data.entity.adapter.AppSettingsEntityMapper;
import com.zentevo.miku.data.entity.adapter.JobEntityMapper;
import com.zentevo.miku.data.entity.adapter.RevisionEntityMapper;
import com.zentevo.miku.data.entity.adapter.BaseResponseMapper;
import com.zentevo.miku.data.entity.adapter.MessageIdMapper;
import com.zentevo.miku.data.entity.adapter.AccountBalanceEntityMapper;
import com.zentevo.miku.data.entity.adapter.InvitationUrlResponseMapper;
import com.zentevo.miku.data.entity.adapter.ProductsResponseMapper;
import com.zentevo.miku.data.entity.adapter.RetouchCategoryEntityMapper;
import com.zentevo.miku.data.mapper.MapToEntityMapper;
import com.zentevo.miku.model.Feedback;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParseStorage {
    /**
     * Companion declares no members; it exists only as the static holder built with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    private final Gson gson;
    /**
     * Log tag shared by the request log lines below.
     */
    private final String tag;
    /**
     * Used only for the connectivity check that precedes each cloud call.
     */
    private final Context context;

    public ParseStorage(@NotNull Gson gson, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.gson = gson;
        this.context = context;
        this.tag = "ParseStorage";
    }

    // Falls back to an empty parameter map when bit 4 of the mask is set.
    static Object executeRequestWithDefaults(ParseStorage parseStorage, String function, MapToEntityMapper mapper, Map requestParams, int mask, Object marker) {
        // Callers pass null parameters together with mask 4, so this branch replaces the null with
        // an empty map. Without it, the key-set log in executeRequest would throw
        // NullPointerException. The marker argument is never read.
        if ((mask & 4) != 0) {
            requestParams = MapsKt.emptyMap();
        }
        return parseStorage.executeRequest(function, mapper, requestParams);
    }

    /**
     * Runs one cloud function whose result must be a single JSON object and maps it to T with the
     * given mapper. T is inferred from the mapper's entity type, so the final cast matches what
     * mapInput produced.
     */
    private <M extends MapToEntityMapper<T>, T> T executeRequest(@NotNull String function, @NotNull M mapper,
                                                                 @NotNull Map<String, ? extends Object> requestParams) {
        try {
            // The connectivity check comes first. When it fails, no request is sent and control
            // drops to the NoNetworkException below, which the outer catch rethrows unchanged.
            if (AndroidUtilsKt.isNetworkConnected(context)) {
                try {
                    // Only the parameter names are logged, never their values.
                    Log.d(tag, "executeParseRequest: ==> " + function + " ==> requestParams: " + requestParams.keySet());
                    // Blocks until the server answers. A result that is not a map, such as a list
                    // or a ParseObject, fails this cast with ClassCastException, which the catch
                    // below reports and rethrows.
                    HashMap response = (HashMap) ParseCloud.callFunction(function, requestParams);
                    Intrinsics.checkExpressionValueIsNotNull(response, "response");
                    // mapInput declares Throwable, which is why the outer catch and rethrow are
                    // needed to leave this method without a throws clause.
                    Object mapped = mapper.mapInput((Map) response);
                    Log.d(tag, "executeParseRequest ==> " + function + " ==> MAPPED: " + mapped);
                    return (T) mapped;
                } catch (Exception e) {
                    // The stack trace is printed for logging only. The same exception object is
                    // rethrown, so callers see the original ParseException or mapping error rather
                    // than a wrapper.
                    e.printStackTrace();
                    throw e;
                }
            }
            throw new NoNetworkException();
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front of it tells the compiler the method
            // ends here, so no return value is needed.
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same network guard and logging as executeRequest, but returns the raw cloud result
     * unmapped. T is chosen by the caller's cast, so a result of the wrong type fails at that
     * cast, as in approveJob, which expects a ParseObject.
     */
    private <T> T executeFunction(@NotNull String function, @NotNull Map<String, ? extends Object> requestParams) {
        try {
            if (AndroidUtilsKt.isNetworkConnected(context)) {
                try {
                    Log.d(tag, "executeParseRequest: ==> " + function + " ==> requestParams: " + requestParams.keySet());
                    T result = ParseCloud.callFunction(function, requestParams);
                    Log.d(tag, "executeParseRequest: ==> " + function + " ==> RESPONSE: " + result);
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            throw new NoNetworkException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Falls back to an empty parameter map when bit 4 of the mask is set.
    static List executeListRequestWithDefaults(ParseStorage parseStorage, String function, MapToEntityMapper mapper, Map requestParams, int mask, Object marker) {
        // Same empty-map substitution as executeRequestWithDefaults, used by the list getters that
        // send no parameters.
        if ((mask & 4) != 0) {
            requestParams = MapsKt.emptyMap();
        }
        return parseStorage.executeListRequest(function, mapper, requestParams);
    }

    /**
     * Expects the cloud function to return a list of JSON objects and maps each one, in order,
     * with the same mapper. One element that fails to map aborts the whole call, so no partial
     * list is ever returned.
     */
    private <M extends MapToEntityMapper<T>, T> List<T> executeListRequest(@NotNull String function, @NotNull M mapper,
                                                                           @NotNull Map<String, ? extends Object> requestParams) {
        try {
            if (AndroidUtilsKt.isNetworkConnected(context)) {
                try {
                    Log.d(tag, "executeListRequest: ==> " + function + " ==> requestParams: " + requestParams.keySet());
                    List response = (List) ParseCloud.callFunction(function, requestParams);
                    Log.d(tag, "executeListRequest: ==> " + function + " ==> RESPONSE: " + response);
                    Intrinsics.checkExpressionValueIsNotNull(response, "response");
                    // Presized to the response size, since the response is a List;
                    // collectionSizeOrDefault uses 10 only for iterables that are not collections.
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(response, 10));
                    // Each element must be a HashMap; an element of any other type throws
                    // ClassCastException here.
                    for (HashMap item : (Iterable<HashMap>) response) {
                        collection.add(mapper.mapInput((Map) item));
                    }
                    List mappedResult = (List) collection;
                    Log.d(tag, "executeListRequest ==> " + function + " ==> MAPPED: " + mappedResult);
                    return mappedResult;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            throw new NoNetworkException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    public final AppSettingsEntity getAppSettings() {
        // Sends no parameters; mask 4 makes the helper supply an empty map.
        return (AppSettingsEntity) executeRequestWithDefaults(this, "appSettings", new AppSettingsEntityMapper(gson), null, 4, null);
    }

    @NotNull
    public final BaseResponse purchaseProduct(@NotNull String productSku,
                                              @NotNull String purchaseToken,
                                              boolean isSpecialOffer) {
        Intrinsics.checkParameterIsNotNull(productSku, "sku");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");

        // The keys must match the parameter names that onAndroidProductPurchase reads. The boolean
        // goes into the map boxed as Boolean.
        Map params = new HashMap();
        params.put("identifierAndroid", productSku);
        params.put("purchaseToken", purchaseToken);
        params.put("useSpecialOffer", isSpecialOffer);

        return (BaseResponse) executeRequest("onAndroidProductPurchase", new BaseResponseMapper(gson), params);
    }


    @NotNull
    public final MessageId sendMessage(@NotNull String jobId,
                                       @NotNull String message,
                                       @NotNull String referenceImageKey,
                                       @NotNull String referenceImageThumbKey) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(referenceImageKey, "referenceImage");
        Intrinsics.checkParameterIsNotNull(referenceImageThumbKey, "referenceImageThumb");

        Map params = new HashMap();
        params.put("jobId", jobId);
        params.put("text", message);

        // A reference is attached only when both keys are non-blank after trimming. For example, a
        // key of "ref.jpg" with a thumb key of "  " sends neither key, and the message goes out
        // without a reference.
        boolean withReference = !StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageKey).toString());
        boolean thumbWithReference = !StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageThumbKey).toString());

        if (withReference && thumbWithReference) {
            params.put("referenceImageS3", referenceImageKey);
            params.put("referenceMiniImageS3", referenceImageThumbKey);
        }

        return (MessageId) executeRequest("sendMessage", new MessageIdMapper(gson), params);
    }

    public final boolean isReferralCodeValid(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "referralCode");

        Map params = new HashMap();
        params.put("referralCode", code);

        // Returns the server's success flag; a failed call throws from executeRequest instead of
        // returning false.
        return ((BaseResponse) executeRequest("isReferralCodeValid", new BaseResponseMapper(gson), params)).getSuccess();
    }

    public final boolean approveJob(@NotNull String jobId, int rate, @Nullable Feedback feedback) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        // Builds the parameters by serializing ApproveJobRequest to JSON and reading it back as
        // HashMap<String, Object>, so the map keys are the request's serialized field names. With
        // Gson's default number handling the rate comes back as a Double; for example, 4 becomes
        // 4.0.
        Map params = gson.fromJson(gson.toJson(new ApproveJobRequest(rate, jobId, feedback)),
                new MapTypeToken().getType());
        Intrinsics.checkExpressionValueIsNotNull(params,
                "gson.fromJson(gson.toJso\u2026<String, Any>>() {}.type)");
        // The approveJob result is used as a ParseObject, and success means it carries a non-blank
        // objectId. Any other result type throws ClassCastException.
        String resp = ((ParseObject) executeFunction("approveJob", (Map) params)).getObjectId();
        Intrinsics.checkExpressionValueIsNotNull(resp, "resp.objectId");
        return !StringsKt.isBlank(resp);
    }

    public final boolean sendFeedback(@NotNull String email, @NotNull String text) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(text, "message");

        Map params = new HashMap();
        params.put("userEmail", email);
        params.put("textEmail", text);

        // Same success-flag convention as isReferralCodeValid.
        return ((BaseResponse) executeRequest("sendFeedback", new BaseResponseMapper(gson), params)).getSuccess();
    }

    public final boolean createJob(@NotNull String description,
                                   @NotNull String originalImageKey,
                                   @NotNull String originalThumbImageKey,
                                   @NotNull String referenceImageKey,
                                   @NotNull String referenceImageThumbKey) {
        Intrinsics.checkParameterIsNotNull(description, "orderDescription");
        Intrinsics.checkParameterIsNotNull(originalImageKey, "mainPhotoKey");
        Intrinsics.checkParameterIsNotNull(originalThumbImageKey, "mainPhotoThumbKey");
        Intrinsics.checkParameterIsNotNull(referenceImageKey, "referencePhotoKey");
        Intrinsics.checkParameterIsNotNull(referenceImageThumbKey, "referencePhotoThumbKey");

        Map params = new HashMap();
        params.put("requestText", description);
        params.put("originalImageS3", originalImageKey);
        params.put("originalMiniImageS3", originalThumbImageKey);

        // Same rule as sendMessage: the reference keys are sent only when both are non-blank after
        // trimming.
        boolean withReference = (!StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageKey).toString()));
        boolean thumbWithReference = (!StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageThumbKey).toString()));

        if (withReference && thumbWithReference) {
            params.put("referenceImageS3", referenceImageKey);
            params.put("referenceMiniImageS3", referenceImageThumbKey);
        }
        // The job is created through createJobV2, and only its success flag reaches the caller.
        return ((BaseResponse) executeRequest("createJobV2", new BaseResponseMapper(gson), params)).getSuccess();
    }

    public final int getAccountBalance() {
        // Logged under its own tag rather than the class tag.
        Log.d("DB_TEST", "loadAccountBalance: parse");
        // Sends no parameters and returns only the balance field of the mapped entity.
        return ((AccountBalanceEntity) executeRequestWithDefaults(this, "getAccountBalance",
                new AccountBalanceEntityMapper(gson), null, 4, null))
                .getBalance();
    }

    @NotNull
    public final JobEntity getJob(@NotNull String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");

        Map params = new HashMap();
        params.put("jobId", jobId);

        // Maps the single job returned by jobV2; getJobs calls jobsV2 for the list form and uses
        // the same JobEntityMapper.
        return (JobEntity) executeRequest("jobV2", new JobEntityMapper(gson), params);
    }

    @NotNull
    public final RevisionEntity provideRevision(@NotNull String jobId,
                                                @NotNull String revisionInfo,
                                                @NotNull String referenceImageKey,
                                                @NotNull String referenceImageThumbKey) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(revisionInfo, "requestText");
        Intrinsics.checkParameterIsNotNull(referenceImageKey, "referenceImage");
        Intrinsics.checkParameterIsNotNull(referenceImageThumbKey, "referenceImageThumb");

        Map params = new HashMap();
        params.put("jobId", jobId);
        params.put("requestText", revisionInfo);

        boolean withReference = !StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageKey).toString());
        boolean thumbWithReference = !StringsKt.isBlank(StringsKt.trim((CharSequence) referenceImageThumbKey).toString());

        if (withReference && thumbWithReference) {
            params.put("referenceImageS3", referenceImageKey);
            params.put("referenceMiniImageS3", referenceImageThumbKey);
        }

        // provideRevisionV2 answers with one revision object, which is mapped through
        // RevisionEntityMapper.
        return (RevisionEntity) executeRequest("provideRevisionV2", new RevisionEntityMapper(gson), params);
    }

    @NotNull
    public final BaseResponse purchaseSubscription(@NotNull String subscriptionSku,
                                                   @NotNull String purchaseToken,
                                                   boolean isSpecialOffer) {
        Intrinsics.checkParameterIsNotNull(subscriptionSku, "sku");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");
        // Same parameter layout as purchaseProduct, sent to the subscription purchase function
        // instead.
        Map params = new HashMap();
        params.put("identifierAndroid", subscriptionSku);
        params.put("purchaseToken", purchaseToken);
        params.put("useSpecialOffer", isSpecialOffer);

        return (BaseResponse) executeRequest("onAndroidSubscriptionPurchase", new BaseResponseMapper(gson), params);
    }

    @NotNull
    public final List<PurchaseProductEntity> getPurchaseProducts() {
        // isInAppPurchase is always sent as true. The server's single object is mapped to
        // ProductsResponse, and only its product list is returned.
        Map params = new HashMap();
        params.put("isInAppPurchase", true);

        return ((ProductsResponse) executeRequest("getPurchaseProducts", new ProductsResponseMapper(gson), params))
                .getProducts();
    }

    public final boolean deleteJob(@NotNull String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");

        Map params = new HashMap();
        params.put("jobId", jobId);

        // The deletion outcome is the success flag, as with the other BaseResponse calls.
        return ((BaseResponse) executeRequest("deleteJob", new BaseResponseMapper(gson), params)).getSuccess();
    }

    @NotNull
    public final List<JobEntity> getJobs() {
        return executeListRequestWithDefaults(this, "jobsV2", new JobEntityMapper(gson), null, 4, null);
    }


    @NotNull
    public final List<MessageEntity> getMessages(@NotNull String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");

        Map params = new HashMap();
        params.put("jobId", jobId);

        // Calls executeListRequest directly because a jobId must be sent, so the empty-map helper
        // does not apply.
        return executeListRequest("messages", new MessageEntityMapper(gson), params);
    }

    @NotNull
    public final List<RetouchCategoryEntity> getOptions() {
        // Both option getters send no parameters and build a fresh mapper on every call.
        return executeListRequestWithDefaults(this, "options", new RetouchCategoryEntityMapper(gson), null, 4, null);
    }

    @NotNull
    public final List<FeedbackOptionEntity> getFeedbackOptions() {
        return executeListRequestWithDefaults(this, "feedbackOptions", new FeedbackOptionEntityMapper(gson), null, 4, null);
    }

    @NotNull
    public final String getInvitationDeepLink() {
        // The deep link is read two levels down, from the link data's url, after mapping to
        // InvitationUrlResponse.
        return ((InvitationUrlResponse) executeRequestWithDefaults(this, "generateInvitationDeepLink",
                new InvitationUrlResponseMapper(gson), null, 4, null))
                .getLinkData().getUrl();
    }

    @NotNull
    public final String getCurrentUserId() {
        // Reads the locally cached Parse session rather than calling the server, so no network
        // check applies. With no logged-in user, the null check below throws.
        ParseUser currentUser = ParseUser.getCurrentUser();
        Intrinsics.checkExpressionValueIsNotNull(currentUser, "ParseUser.getCurrentUser()");
        String objectId = currentUser.getObjectId();
        Intrinsics.checkExpressionValueIsNotNull(objectId, "ParseUser.getCurrentUser().objectId");
        return objectId;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and never fails, so any Throwable,
        // checked or not, is thrown as is. The RuntimeException return type exists only so call
        // sites can write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called by the static Companion field with a null marker; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
