/*
 * Gathers the app's data access behind one object: Parse-backed remote calls, a Retrofit file
 * upload, local preferences, device images and a Room balance table. Most reads go through
 * in-memory caches that fill on first use, and for jobs and products also when a refresh is
 * forced; logOut empties most of them through clearCache. Order and referral state is kept in
 * plain fields so that several screens can share it. The static helpers take a bit mask that swaps
 * in default arguments and then call the matching instance method. Methods that return remote
 * results directly block the caller until the storage call returns.
 */
package com.zentevo.miku.data;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.ParseUser;
import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.entity.FeedbackOptionEntity;
import com.zentevo.miku.data.entity.JobEntity;
import com.zentevo.miku.data.entity.RetouchCategoryEntity;
import com.zentevo.miku.data.entity.RevisionEntity;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.data.local.LocalImageStorage;
import com.zentevo.miku.data.local.room.Balance;
import com.zentevo.miku.data.local.room.RoomStorage;
import com.zentevo.miku.data.storage.ParseStorage;
import com.zentevo.miku.data.storage.RetrofitStorage;
import com.zentevo.miku.data.response.MessageId;
import com.zentevo.miku.data.response.SendFileResponse;
import com.zentevo.miku.model.DeepLink;
import com.zentevo.miku.model.FaqItem;
import com.zentevo.miku.model.Feedback;
import com.zentevo.miku.model.FeedbackOption;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.JobOrderState;
import com.zentevo.miku.model.JobStatus;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.model.PurchaseProduct;
import com.zentevo.miku.model.PurchasedSubscription;
import com.zentevo.miku.model.RetouchCategory;
import com.zentevo.miku.model.PrivacyPolicy;
import com.zentevo.miku.model.AppSettings;
import com.zentevo.miku.mapping.JobMapper;
import com.zentevo.miku.mapping.FeedbackOptionMapper;
import com.zentevo.miku.mapping.AppSettingsMapper;
import com.zentevo.miku.mapping.RevisionMapper;
import com.zentevo.miku.mapping.PrivacyPolicyMapper;
import com.zentevo.miku.mapping.RetouchCategoryMapper;
import com.zentevo.miku.mapping.PurchaseProductMapper;
import com.zentevo.miku.mapping.FaqItemMapper;
import com.zentevo.miku.mapping.MessageMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Main entry point for accessing different data sources.
 */
public final class DataRepository {

    /**
     * Used as the log tag for balance messages, and with a prefix for the database read log.
     */
    private final String tag = "Repository";

    private final LocalDataStore localStorage;
    private final LocalImageStorage contentStorage;
    private final ParseStorage remoteParseStorage;
    private final RetrofitStorage remoteRetrofitStorage;
    private final RoomStorage database;
    private final Gson gson;
    /**
     * Each cache list is handed to callers as the same object. A refresh clears and refills it in
     * place, so a caller that holds the list sees the new contents.
     */
    private final List<FaqItem> cachedFaqItems = new ArrayList<>();
    private final List<Job> cachedJobs = new ArrayList<>();
    private final List<RetouchCategory> cachedRetouchCategories = new ArrayList<>();
    private final List<FeedbackOption> cachedFeedbackOptions = new ArrayList<>();
    private final ArrayList<PurchaseProduct> cachedProducts = new ArrayList<>();
    /**
     * Both stay null until their getter first loads them, and clearCache sets them back to null.
     */
    private PrivacyPolicy privacyPolicy;
    private AppSettings appSettings;
    private boolean orderSent;
    /**
     * Held only in memory through getOrderState and setOrderState; clearCache sets it to null.
     */
    private JobOrderState orderState;
    /**
     * Empty until parseDeepLink finds a referral code.
     */
    private String referralCode = "";

    /**
     * Only stores the collaborators; nothing is loaded until a getter is called.
     */
    public DataRepository(LocalDataStore localStorage,
                          LocalImageStorage contentStorage,
                          ParseStorage remoteParseStorage,
                          RetrofitStorage remoteRetrofitStorage,
                          RoomStorage database,
                          Gson gson) {
        this.localStorage = localStorage;
        this.contentStorage = contentStorage;
        this.remoteParseStorage = remoteParseStorage;
        this.remoteRetrofitStorage = remoteRetrofitStorage;
        this.database = database;
        this.gson = gson;
    }

    /**
     * Resets lazily loaded state, so the next getter call reloads it from its source.
     */
    private void clearCache() {
        appSettings = null;
        privacyPolicy = null;
        cachedFaqItems.clear();
        cachedJobs.clear();
        cachedRetouchCategories.clear();
        cachedProducts.clear();
        orderState = null;
    }

    public final AppSettings getAppSettings() {
        // Fetched remotely once and reused until clearCache nulls it; uploadFile relies on this
        // value for the upload base URL.
        if (appSettings == null) {
            appSettings = new AppSettingsMapper().map(remoteParseStorage.getAppSettings());
        }
        return appSettings;
    }

    public final LocalPhoto insertImage(Uri uri) throws FileNotFoundException {
        return contentStorage.insertImage(uri);
    }

    public final List<LocalPhoto> queryImages(int page, int pageSize) {
        return contentStorage.queryImages(page, pageSize);
    }

    /**
     * Writes the value into the Room balance table and returns it unchanged, so it can serve as an
     * Rx map step in both balance streams.
     */
    private int cacheBalance(int balance) {
        database.balanceDao().insert(new Balance(0, balance, null, 4, null));
        return balance;
    }

    public final List<PurchaseProduct> getProducts(boolean forceRefresh) {
        // Refetches when forced or when the cache is empty, so an empty server result means a
        // remote call on every invocation.
        if (forceRefresh || cachedProducts.isEmpty()) {
            PurchaseProductMapper productMapper = new PurchaseProductMapper();
            cachedProducts.clear();
            cachedProducts.addAll(productMapper.mapAll(remoteParseStorage.getPurchaseProducts()));
        }

        return cachedProducts;
    }

    public final JobOrderState getOrderState() {
        return orderState;
    }


    public final void setOrderState(JobOrderState orderState) {
        this.orderState = orderState;
    }

    public final boolean getOrderSent() {
        return orderSent;
    }

    public final boolean isPromotionShown() {
        return localStorage.getPromotionShown();
    }

    public final void setThankYouOfferShown() {
        localStorage.setThankYouOfferShown(true);
    }

    public final boolean shouldShowThankYouOffer(float rating, String jobId) {
        // Only for high ratings
        if (rating < 4.0f) return false;

        // Must not be shown yet
        boolean isShown = localStorage.getThankYouOfferShown();
        if (isShown) return false;

        try {
            // Forcing the reload also replaces the shared job cache. The offer is refused if any
            // other finished job already has a rating of 4 or more. For example, rating 5 on job A
            // with a DONE job B rated 4.5 returns false, while a DONE job B rated 3 still allows
            // true. A null jobId throws only when such a job exists; that exception and any fetch
            // failure both end in the catch and give false.
            List<Job> jobs = getJobs(true);
            if (jobs.isEmpty()) {
                return true;
            }
            for (Job item : jobs) {
                if (JobStatus.DONE.equals(item.getStatus()) && item.getRate() >= 4.0f &&
                        !jobId.equals(item.getId())) {

                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("RatingPresenter", "shouldShowThankYouOffer: Failed to get jobs, cannot show special offer");
        }
        return false;
    }

    /**
     * A null deepLinkJson returns false before parsing, and JSON that Gson cannot parse throws from
     * fromJson. referralCode changes only when a referral code is present.
     */
    public final boolean parseDeepLink(String deepLinkJson) {
        if (deepLinkJson == null) return false;

        DeepLink link = gson.fromJson(deepLinkJson, DeepLink.class);
        if (link != null && link.getReferralCode() != null) {
            referralCode = link.getReferralCode();
            return true;
        } else {
            return false;
        }
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final boolean addJobMessage(Job job, String message, String referenceImage, String referenceImageThumb) {
        // The remote send runs first, so if it throws the job is left unchanged. Otherwise the
        // message is appended to the caller's Job with the server-assigned id and the job moves to
        // IN_PROGRESS without a reload; the method always returns true.
        MessageId messageId = remoteParseStorage.sendMessage(job.getId(), message, referenceImage, referenceImageThumb);
        job.getMessages().add(new Message(messageId.getMessageId(), null, message, referenceImage, referenceImageThumb, null, null, null, null, 482, null));
        job.setStatus(JobStatus.IN_PROGRESS);
        return true;
    }

    public final boolean isReferralCodeValid(String referralCode) {
        return remoteParseStorage.isReferralCodeValid(referralCode);
    }

    public final boolean submitRating(String jobId, int rating, Feedback feedback) {
        return remoteParseStorage.approveJob(jobId, rating, feedback);
    }

    public final boolean cancelJob(String jobId) {
        return remoteParseStorage.deleteJob(jobId);
    }

    public final boolean sendEmail(String email, String message) {
        return remoteParseStorage.sendFeedback(email, message);
    }

    public final  boolean submitOrder(String orderDescription, String mainPhotoKey,
                                      String mainPhotoThumbKey, String referencePhotoKey,
                                      String referencePhotoThumbKey) {
        // The result is stored so that later screens can read it through getOrderSent.
        boolean orderSent = remoteParseStorage.createJob(orderDescription, mainPhotoKey, mainPhotoThumbKey,
                referencePhotoKey, referencePhotoThumbKey);
        setOrderSent(orderSent);
        return orderSent;
    }

    public final void setOrderSent(boolean orderSent) {
        this.orderSent = orderSent;
    }

    public final boolean verifyPurchase(String sku, String purchaseToken, boolean isSub) {
        // Unlike sendPurchase, this checks no local record and keeps none.
        return remoteParseStorage.purchaseProduct(sku, purchaseToken, isSub).getSuccess();
    }

    public final Job getJob(String jobId) {
        JobEntity jobEntity = remoteParseStorage.getJob(jobId);
        return JobMapper.INSTANCE.map(jobEntity);
    }

    public final PurchasedSubscription.SendStatus sendPurchase(String sku, String purchaseToken, boolean isSubscription) {
        PurchasedSubscription purchase = new PurchasedSubscription(sku, purchaseToken);

        // Purchases already sent successfully are remembered in local storage, and a repeat
        // returns PREVIOUSLY_OWED without a server call.
        HashSet<PurchasedSubscription> purchases = localStorage.getPurchasedSubscriptions();
        if (purchases.contains(purchase)) {
            return PurchasedSubscription.SendStatus.PREVIOUSLY_OWED;
        }

        boolean success = remoteParseStorage.purchaseSubscription(sku, purchaseToken, isSubscription).getSuccess();
        // Only a successful send is recorded, so a failed purchase is sent again in full on the
        // next call.
        if (success) {
            purchases.add(purchase);
            localStorage.setPurchasedSubscriptions(purchases);

            return PurchasedSubscription.SendStatus.SENT_TO_SERVER;
        } else {
            return PurchasedSubscription.SendStatus.ERROR_SENDING;
        }

    }

    public final SendFileResponse uploadFile(Uri uri) {
        File file;

        // Uri.EMPTY and a path that does not resolve to an existing regular file both give the
        // same failure response, with no network call.
        if (!Uri.EMPTY.equals(uri)) {
            // Content URIs are resolved to a File by the image storage; any other scheme is read
            // as a plain filesystem path.
            if ("content".equals(uri.getScheme())) {
                file = contentStorage.getFileFromUri(uri);
            } else {
                file = new File(uri.getPath());
            }
        } else {
            return new SendFileResponse(null, 0, null, 7, null);
        }

        if (file.exists() && file.isFile()) {
            // The setting and the fixed suffix are joined exactly as they are, with no separator
            // added. The first call may also fetch app settings remotely.
            String url = getAppSettings().getFileUploadUrl() + "upload/file";
            return remoteRetrofitStorage.uploadFile(url, file);
        } else {
            return new SendFileResponse(null, 0, null, 7, null);
        }
    }

    /**
     * Bit 1 of mask replaces forceRefresh with false, and marker is not read. For example,
     * getProducts(repo, true, 1, null) calls getProducts(false).
     */
    public static List getProducts(DataRepository repository, boolean forceRefresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceRefresh = false;
        }

        return repository.getProducts(forceRefresh);
    }

    /**
     * Bits 4 and 8 of mask replace referenceImage and referenceImageThumb with empty strings. For
     * example, mask 12 clears both, and mask 4 clears only the image.
     */
    public static boolean addJobMessage(DataRepository repository, Job job, String message, String referenceImage, String referenceImageThumb, int mask, Object marker) {
        if ((mask & 4) != 0) {
            referenceImage = "";
        }

        if ((mask & 8) != 0) {
            referenceImageThumb = "";
        }

        return repository.addJobMessage(job, message, referenceImage, referenceImageThumb);
    }

    /**
     * Bit 4 of mask forces isSub to false before the purchase is verified.
     */
    public static boolean verifyPurchase(DataRepository repository, String sku, String purchaseToken, boolean isSub, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isSub = false;
        }

        return repository.verifyPurchase(sku, purchaseToken, isSub);
    }

    /**
     * Bit 4 of mask forces isSubscription to false before the local check and the send.
     */
    public static PurchasedSubscription.SendStatus sendPurchase(DataRepository repository, String sku, String purchaseToken, boolean isSubscription, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isSubscription = false;
        }

        return repository.sendPurchase(sku, purchaseToken, isSubscription);
    }

    /**
     * Follows the same rule as the getProducts helper: bit 1 turns forceRefresh off.
     */
    public static List getJobs(DataRepository repository, boolean forceRefresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceRefresh = false;
        }

        return repository.getJobs(forceRefresh);
    }

    /**
     * Mask bits 4 and 8 work as in the addJobMessage helper.
     */
    public static boolean addJobRevision(DataRepository repository, Job job, String message, String referenceImage, String referenceImageThumb, int mask, Object marker) {
        if ((mask & 4) != 0) {
            referenceImage = "";
        }

        if ((mask & 8) != 0) {
            referenceImageThumb = "";
        }

        return repository.addJobRevision(job, message, referenceImage, referenceImageThumb);
    }

    public final List<Job> getJobs(boolean forceRefresh) {
        // Refills in place when the cache is empty or a refresh is forced. The returned list is
        // the cache itself, shared with shouldShowThankYouOffer and refreshAll.
        if (cachedJobs.isEmpty() || forceRefresh) {
            List<JobEntity> items = remoteParseStorage.getJobs();
            cachedJobs.clear();
            cachedJobs.addAll(JobMapper.INSTANCE.mapAll(items));
        }

        return cachedJobs;
    }

    public final boolean isSignedIn() {
        return localStorage.getSessionStatus();
    }

    public final boolean addJobRevision(Job job, String message, String referenceImage, String referenceImageThumb) {
        // The revision is created remotely first, then mirrored on the caller's Job as both a
        // revision and a chat message, and the job is set to IN_PROGRESS. The local message uses a
        // fixed id, not one returned by the server.
        RevisionEntity revisionEntity = remoteParseStorage.provideRevision(job.getId(), message, referenceImage, referenceImageThumb);
        job.getRevisions().add(RevisionMapper.INSTANCE.map(revisionEntity));
        job.getMessages().add(new Message("9999", null, message, referenceImage,
                referenceImageThumb, null, null, null, null, 482, null));
        job.setStatus(JobStatus.IN_PROGRESS);
        return true;
    }

    public final void setSessionActive() {
        localStorage.setSessionStatus(true);
    }

    public final long enqueueDownload(String url) {
        return contentStorage.enqueueDownload(url);
    }

    /**
     * The local session flag is cleared before the Parse user is logged out, then in-memory caches
     * are dropped. The feedback option cache, referralCode and orderSent are not reset.
     */
    public final void logOut() {
        localStorage.setSessionStatus(false);
        // Clearing the stored link makes the next getReferralLink call fetch a new one from the
        // server.
        localStorage.setReferralLink("");
        ParseUser.logOut();
        clearCache();
    }

    public final void setPromotionShown(boolean shown) {
        localStorage.setPromotionShown(shown);
    }

    public final String getUserId() {
        return remoteParseStorage.getCurrentUserId();
    }

    public final List<Message> getMessages(String jobId) {
        // Not cached: each call reads the job's messages remotely and maps them.
        return MessageMapper.INSTANCE.mapAll(remoteParseStorage.getMessages(jobId));
    }

    public final List<FaqItem> getFaqItems() {
        // FAQ items come from local storage, not the server, and load once until clearCache
        // empties the list.
        if (cachedFaqItems.isEmpty()) {
            FaqItemMapper faqItemMapper = new FaqItemMapper();
            cachedFaqItems.addAll(faqItemMapper.mapAll(localStorage.getQuestions()));
        }

        return cachedFaqItems;
    }

    public final PrivacyPolicy getPrivacyPolicy() {
        if (privacyPolicy == null) {
            // Read from local storage and mapped once, then kept until clearCache.
            privacyPolicy = new PrivacyPolicyMapper().map(localStorage.getPrivacyPolicy());
        }

        return privacyPolicy;
    }

    public final String getReferralLink() {
        // isBlank is true for empty or whitespace-only text, so a missing link is fetched once and
        // stored. The value returned is read back from local storage.
        if (kotlin.text.StringsKt.isBlank(localStorage.getReferralLink())) {
            localStorage.setReferralLink(remoteParseStorage.getInvitationDeepLink());
        }

        return localStorage.getReferralLink();
    }

    public final List<RetouchCategory> getRetouchCategories() {
        // Loaded once; clearCache empties this list, so after logOut the next call reloads it.
        if (cachedRetouchCategories.isEmpty()) {
            List<RetouchCategoryEntity> items = remoteParseStorage.getOptions();
            cachedRetouchCategories.clear();
            cachedRetouchCategories.addAll(RetouchCategoryMapper.INSTANCE.mapAll(items));
        }

        return cachedRetouchCategories;
    }

    public final List<FeedbackOption> getFeedbackOptions() {
        // clearCache does not empty this list, so feedback options stay loaded across logOut.
        if (cachedFeedbackOptions.isEmpty()) {
            List<FeedbackOptionEntity> items = remoteParseStorage.getFeedbackOptions();
            cachedFeedbackOptions.clear();
            cachedFeedbackOptions.addAll(FeedbackOptionMapper.INSTANCE.mapAll(items));
        }

        return cachedFeedbackOptions;
    }

    public final io.reactivex.Flowable<Integer> observeBalance() {
        // Turns each Room emission into the first row's balance, or 0 when the table is empty.
        io.reactivex.Flowable<Integer> cachedBalance = database.balanceDao().getAll().subscribeOn(SchedulerProvider.INSTANCE.computation())
                .map(new io.reactivex.functions.Function<List<Balance>, Integer>() {
                    @Override
                    public Integer apply(List<Balance> items) {
                        if (!items.isEmpty()) {
                            Log.d("DB_TEST_" + tag,
                                    "getBalance: SELECTED " + items.get(0).getBalance());
                            return kotlin.collections.CollectionsKt.first(items).getBalance();
                        } else {
                            return 0;
                        }
                    }
                });

        // Remote balance is cached in the database; errors are delayed so the cached value still arrives
        io.reactivex.Flowable<Integer> balance = io.reactivex.Flowable.mergeDelayError(
                io.reactivex.Observable.just(remoteParseStorage.getAccountBalance())
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .observeOn(SchedulerProvider.INSTANCE.computation())
                        .map(new io.reactivex.functions.Function<Integer, Integer>() {
                            @Override
                            public Integer apply(Integer t) {
                                // getAccountBalance is evaluated when observeBalance is called,
                                // because just takes a value that is already computed; only this
                                // caching map runs on the computation scheduler. Each remote value
                                // is written to Room before it is emitted.
                                Log.d(tag, "getBalenceFromRemote: " + t);
                                return cacheBalance(t.intValue());
                            }
                        })
                        .toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                cachedBalance
        );
        // Subscribers get values from the remote source and the table source as each arrives, so
        // their order is not fixed.
        return balance;
    }

    public final io.reactivex.Observable<Integer> observeRemoteBalance() {
        // No schedulers are set here. The remote call runs on the thread that calls
        // observeRemoteBalance, and the cache write runs on the subscriber's thread.
        io.reactivex.Observable<Integer> remoteBalance = io.reactivex.Observable.just(remoteParseStorage.getAccountBalance())
                .map(new io.reactivex.functions.Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer it) {
                        Log.d(tag, "getBalenceFromRemote: " + it);
                        return cacheBalance(it.intValue());
                    }
                });
        return remoteBalance;
    }

    public final boolean refreshAll() {
        // Fills each cache in turn, and sources that already hold data are skipped. A thrown
        // failure stops the remaining loads, and feedback options are not loaded here. The true
        // result does not reflect what was loaded.
        getAppSettings();
        getPrivacyPolicy();
        getFaqItems();
        getJobs(false);
        getRetouchCategories();
        getProducts(false);

        return true;
    }

}
