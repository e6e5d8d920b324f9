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

    private final String tag = "Repository";

    private final LocalDataStore localStorage;
    private final LocalImageStorage contentStorage;
    private final ParseStorage remoteParseStorage;
    private final RetrofitStorage remoteRetrofitStorage;
    private final RoomStorage database;
    private final Gson gson;
    private final List<FaqItem> cachedCategories = new ArrayList<>();
    private final List<Job> cachedJobs = new ArrayList<>();
    private final List<RetouchCategory> cachedPlans = new ArrayList<>();
    private final List<FeedbackOption> cachedItems = new ArrayList<>();
    private final ArrayList<PurchaseProduct> cachedRecords = new ArrayList<>();
    private PrivacyPolicy config;
    private AppSettings profile;
    private boolean orderSent;
    private JobOrderState listener;
    /**
     * Empty until parseSessionToken finds a referral code.
     */
    private String token = "";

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
     * Nulling and clearing makes each lazy getter reload on its next call.
     */
    private void clearCache() {
        profile = null;
        config = null;
        cachedCategories.clear();
        cachedJobs.clear();
        cachedPlans.clear();
        cachedRecords.clear();
        listener = null;
    }

    /**
     * Loaded from the remote settings once and kept until clearCache. A null mapping result
     * triggers a reload on the next call.
     */
    public final AppSettings getProfile() {
        if (profile == null) {
            profile = new AppSettingsMapper().map(remoteParseStorage.getAppSettings());
        }
        return profile;
    }

    public final LocalPhoto openContent(Uri uri) throws FileNotFoundException {
        return contentStorage.insertImage(uri);
    }

    public final List<LocalPhoto> getContentItems(int offset, int limit) {
        return contentStorage.queryImages(offset, limit);
    }

    /**
     * Each call inserts a new Balance row. The balance is returned unchanged so it can be used
     * inside a mapping step.
     */
    private int cacheBalance(int balance) {
        database.balanceDao().insert(new Balance(0, balance, null, 4, null));
        return balance;
    }

    public final List<PurchaseProduct> getRecords(boolean useLocal) {
        // Passing true always refetches from the remote store; false reuses the cache unless it is
        // empty. The cache list itself is returned, so callers see later refreshes.
        if (useLocal || cachedRecords.isEmpty()) {
            PurchaseProductMapper series = new PurchaseProductMapper();
            cachedRecords.clear();
            cachedRecords.addAll(series.mapAll(remoteParseStorage.getPurchaseProducts()));
        }

        return cachedRecords;
    }

    public final JobOrderState getListener() {
        return listener;
    }


    public final void setListener(JobOrderState listener) {
        this.listener = listener;
    }

    public final boolean getOrderSent() {
        return orderSent;
    }

    public final boolean isVerified() {
        return localStorage.getPromotionShown();
    }

    public final void setVerified() {
        localStorage.setThankYouOfferShown(true);
    }

    /**
     * Shows the offer only when the rating is at least 4, the offer has not been shown before, and
     * no other finished job already has a rating of 4 or more. The job list is always refetched
     * here. With no jobs at all it returns true. Any exception yields false, including a null
     * jobId, which throws once a finished, well-rated job is reached.
     */
    public final boolean shouldShowThankYouOffer(float rating, String jobId) {
        // Only for high ratings
        if (rating < 4.0f) return false;

        // Must not be shown yet
        boolean isShown = localStorage.getThankYouOfferShown();
        if (isShown) return false;

        try {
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
     * A null token returns false before parsing, and JSON that Gson cannot parse throws from
     * fromJson. token changes only when a referral code is present.
     */
    public final boolean parseSessionToken(String sessionToken) {
        if (sessionToken == null) return false;

        DeepLink link = gson.fromJson(sessionToken, DeepLink.class);
        if (link != null && link.getReferralCode() != null) {
            token = link.getReferralCode();
            return true;
        } else {
            return false;
        }
    }

    public final String getToken() {
        return token;
    }

    public final boolean addJobMessage(Job job, String message, String referenceImage, String referenceImageThumb) {
        MessageId messageId = remoteParseStorage.sendMessage(job.getId(), message, referenceImage, referenceImageThumb);
        // The message is appended to the local job using the id returned by the server. The status
        // is set to IN_PROGRESS without refetching the job. Always returns true; nothing here
        // checks the send result beyond reading its id.
        job.getMessages().add(new Message(messageId.getMessageId(), null, message, referenceImage, referenceImageThumb, null, null, null, null, 482, null));
        job.setStatus(JobStatus.IN_PROGRESS);
        return true;
    }

    public final boolean applyReferralCode(String referralCode) {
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
        // This local shadows the field. The result is stored through setOrderSent so getOrderSent
        // reflects the last submission.
        boolean orderSent = remoteParseStorage.createJob(orderDescription, mainPhotoKey, mainPhotoThumbKey,
                referencePhotoKey, referencePhotoThumbKey);
        setOrderSent(orderSent);
        return orderSent;
    }

    public final void setOrderSent(boolean orderSent) {
        this.orderSent = orderSent;
    }

    public final boolean verifyPurchase(String sku, String purchaseToken, boolean isSub) {
        return remoteParseStorage.purchaseProduct(sku, purchaseToken, isSub).getSuccess();
    }

    public final Job getJob(String jobId) {
        JobEntity bookDetail = remoteParseStorage.getJob(jobId);
        return JobMapper.INSTANCE.map(bookDetail);
    }

    public final PurchasedSubscription.SendStatus sendPurchase(String sku, String purchaseToken, boolean isSubscription) {
        PurchasedSubscription purchase = new PurchasedSubscription(sku, purchaseToken);

        // A purchase already recorded locally is not sent again; this relies on
        // PurchasedSubscription equality. The purchase is stored only after the server reports
        // success, so a failed send is retried on the next call.
        HashSet<PurchasedSubscription> purchases = localStorage.getPurchasedSubscriptions();
        if (purchases.contains(purchase)) {
            return PurchasedSubscription.SendStatus.PREVIOUSLY_OWED;
        }

        boolean success = remoteParseStorage.purchaseSubscription(sku, purchaseToken, isSubscription).getSuccess();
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

        // An empty Uri and a missing or non-regular file give the same response without a network
        // call. Uris with the content scheme are resolved through the image storage; any other
        // scheme is read as a plain file path.
        if (!Uri.EMPTY.equals(uri)) {
            if ("content".equals(uri.getScheme())) {
                file = contentStorage.getFileFromUri(uri);
            } else {
                file = new File(uri.getPath());
            }
        } else {
            return new SendFileResponse(null, 0, null, 7, null);
        }

        if (file.exists() && file.isFile()) {
            // The base URL is concatenated as is, so it must end with a slash: "base/" gives
            // "base/upload/file".
            String url = getProfile().getFileUploadUrl() + "upload/file";
            return remoteRetrofitStorage.uploadFile(url, file);
        } else {
            return new SendFileResponse(null, 0, null, 7, null);
        }
    }

    /**
     * Bit 1 of mask replaces forceRefresh with false, and marker is not read. For example,
     * getRecords(repo, true, 1, null) calls getRecords(false).
     */
    public static List getRecords(DataRepository repository, boolean forceRefresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceRefresh = false;
        }

        return repository.getRecords(forceRefresh);
    }

    /**
     * Bit 4 of mask replaces referenceImage with an empty string, and bit 8 does the same for
     * referenceImageThumb. Mask 12 replaces both. marker is not read.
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
     * Bit 4 of mask forces isSub to false; marker is not read.
     */
    public static boolean verifyPurchase(DataRepository repository, String sku, String purchaseToken, boolean isSub, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isSub = false;
        }

        return repository.verifyPurchase(sku, purchaseToken, isSub);
    }

    /**
     * Bit 4 of mask forces isSubscription to false; marker is not read.
     */
    public static PurchasedSubscription.SendStatus sendPurchase(DataRepository repository, String sku, String purchaseToken, boolean isSubscription, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isSubscription = false;
        }

        return repository.sendPurchase(sku, purchaseToken, isSubscription);
    }

    /**
     * Bit 1 of mask replaces forceRefresh with false; marker is not read.
     */
    public static List getJobs(DataRepository repository, boolean forceRefresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceRefresh = false;
        }

        return repository.getJobs(forceRefresh);
    }

    /**
     * Same mask bits as addJobMessage: 4 clears referenceImage, 8 clears referenceImageThumb.
     */
    public static boolean addJobPhoto(DataRepository repository, Job job, String message, String referenceImage, String referenceImageThumb, int mask, Object marker) {
        if ((mask & 4) != 0) {
            referenceImage = "";
        }

        if ((mask & 8) != 0) {
            referenceImageThumb = "";
        }

        return repository.addJobPhoto(job, message, referenceImage, referenceImageThumb);
    }

    public final List<Job> getJobs(boolean removeRevisions) {
        // Same rule for jobs: true forces a remote fetch, false reuses a non-empty cache. The
        // returned list is the cache itself.
        if (cachedJobs.isEmpty() || removeRevisions) {
            List<JobEntity> items = remoteParseStorage.getJobs();
            cachedJobs.clear();
            cachedJobs.addAll(JobMapper.INSTANCE.mapAll(items));
        }

        return cachedJobs;
    }

    public final boolean isSignedIn() {
        return localStorage.getSessionStatus();
    }

    public final boolean addJobPhoto(Job job, String message, String referenceImage, String referenceImageThumb) {
        RevisionEntity revisionEntity = remoteParseStorage.provideRevision(job.getId(), message, referenceImage, referenceImageThumb);
        job.getRevisions().add(RevisionMapper.INSTANCE.map(revisionEntity));
        // The revision comes from the server response, but the matching local message gets the
        // fixed id "9999" rather than a server id.
        job.getMessages().add(new Message("9999", null, message, referenceImage,
                referenceImageThumb, null, null, null, null, 482, null));
        job.setStatus(JobStatus.IN_PROGRESS);
        return true;
    }

    public final void setSessionActive() {
        localStorage.setSessionStatus(true);
    }

    public final long getContentSize(String url) {
        return contentStorage.enqueueDownload(url);
    }

    /**
     * The local session flag is cleared before the Parse user is logged out, then in-memory caches
     * are dropped. The feedback option cache, token and orderSent are not reset.
     */
    public final void logOut() {
        localStorage.setSessionStatus(false);
        localStorage.setReferralLink("");
        ParseUser.logOut();
        clearCache();
    }

    public final void setPersistent(boolean shown) {
        localStorage.setPromotionShown(shown);
    }

    public final String getUserId() {
        return remoteParseStorage.getCurrentUserId();
    }

    public final List<Message> getJobItems(String jobId) {
        return MessageMapper.INSTANCE.mapAll(remoteParseStorage.getMessages(jobId));
    }

    /**
     * Unlike the other caches, categories come from local storage and are loaded only while the
     * list is empty.
     */
    public final List<FaqItem> getCategories() {
        if (cachedCategories.isEmpty()) {
            FaqItemMapper tagRefMapper = new FaqItemMapper();
            cachedCategories.addAll(tagRefMapper.mapAll(localStorage.getQuestions()));
        }

        return cachedCategories;
    }

    public final PrivacyPolicy getConfig() {
        if (config == null) {
            config = new PrivacyPolicyMapper().map(localStorage.getPrivacyPolicy());
        }

        return config;
    }

    /**
     * The value is read back from local storage after any write, so callers get what the store
     * holds rather than the remote result directly.
     */
    public final String getStoredId() {
        if (kotlin.text.StringsKt.isBlank(localStorage.getReferralLink())) {
            localStorage.setReferralLink(remoteParseStorage.getInvitationDeepLink());
        }

        return localStorage.getReferralLink();
    }

    public final List<RetouchCategory> getPlans() {
        if (cachedPlans.isEmpty()) {
            List<RetouchCategoryEntity> items = remoteParseStorage.getOptions();
            cachedPlans.clear();
            cachedPlans.addAll(RetouchCategoryMapper.INSTANCE.mapAll(items));
        }

        return cachedPlans;
    }

    public final List<FeedbackOption> getItems() {
        if (cachedItems.isEmpty()) {
            List<FeedbackOptionEntity> items = remoteParseStorage.getFeedbackOptions();
            cachedItems.clear();
            cachedItems.addAll(FeedbackOptionMapper.INSTANCE.mapAll(items));
        }

        return cachedItems;
    }

    public final io.reactivex.Flowable<Integer> observeBalance() {
        io.reactivex.Flowable<Integer> cachedBalance = database.balanceDao().getInsert().subscribeOn(SchedulerProvider.INSTANCE.computation())
                .map(new io.reactivex.functions.Function<List<Balance>, Integer>() {
                    @Override
                    public Integer apply(List<Balance> items) {
                        // An empty balance table yields 0 instead of an error.
                        if (!items.isEmpty()) {
                            Log.d("DB_TEST_" + tag,
                                    "getBalance: SELECTED " + items.get(0).getBalance());
                            return ((Balance) kotlin.collections.CollectionsKt.first(items)).getBalance();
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
                                Log.d(tag, "getBalenceFromRemote: " + t);
                                // Each remote value passes through cacheBalance, which persists
                                // it.
                                return cacheBalance(t.intValue());
                            }
                        })
                        .toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                cachedBalance
        );
        return balance;
    }

    public final io.reactivex.Observable<Integer> observeRemoteBalance() {
        io.reactivex.Observable<Integer> remoteBalance = io.reactivex.Observable.just(remoteParseStorage.getAccountBalance())
                .map(new io.reactivex.functions.Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer it) {
                        Log.d(tag, "getBalenceFromRemote: " + it);
                        // Every remote value is persisted through cacheBalance here as well.
                        return cacheBalance(it.intValue());
                    }
                });
        return remoteBalance;
    }

    /**
     * Warms the caches. Passing false for jobs and records means they are fetched only when empty,
     * and feedback options are not loaded here. Always returns true; any fetch exception
     * propagates.
     */
    public final boolean refreshAll() {
        getProfile();
        getConfig();
        getCategories();
        getJobs(false);
        getPlans();
        getRecords(false);

        return true;
    }

}
