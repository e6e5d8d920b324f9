/*
 * Drives the job screen's conversation and revision history. It loads a job, its revisions and its
 * messages from DataRepository on the io scheduler and hands the results to JobContract.JobView on
 * the main thread. loadJob is the entry point: it runs on first attach and on reloads, replaces
 * the held job, and then starts the revision and message loads, which read that job. Sending text,
 * with or without a reference photo restored from the order state, posts a revision when the job
 * is IN_REVIEW and a message otherwise, and then reloads the messages. Every subscription goes
 * through addDisposable, and the router result listeners set in the constructor are removed in
 * onDestroy.
 */
package com.zentevo.miku.screens.job;

import android.net.Uri;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.data.response.SendFileResponse;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.JobOrderState;
import com.zentevo.miku.model.JobStatus;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.model.AppSettings;
import com.zentevo.miku.push.NotificationUtils;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.photopreview.PhotoPreviewFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.result.ResultListener;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReviewPresenter extends BasePresenter<JobContract.JobView> {

    public static final Companion companion = new Companion(null);
    /**
     * Every direct use is null-checked; the result listener bodies skip the check because they are
     * only registered when the router is non-null.
     */
    private final Router router;
    private final DataRepository repository;
    private final NotificationUtils notifUtils;
    /**
     * Replaced by each successful loadJob; the send, delete, download and navigation methods read
     * whichever job is current when they run.
     */
    private Job job;
    /**
     * Reference photo to attach to the next message; restoreMedia sets it, and it is cleared only
     * after a photo send succeeds.
     */
    private RetouchablePhoto selectedMedia;

    /**
     * The result listeners are registered here at once, so they are live before any view attaches;
     * onFirstViewAttach later loads by this job's id.
     */
    public ReviewPresenter(Router router, Job job, DataRepository repository, NotificationUtils notifUtils) {
        super(router, repository);
        this.router = router;
        this.job = job;
        this.repository = repository;
        this.notifUtils = notifUtils;
        setResultListeners();
    }

    /**
     * Static forwarders that let the anonymous and local classes below reach this presenter's
     * private fields and methods.
     */
    public static final Job access$addZeroRevision(ReviewPresenter reviewPresenter, Job job) {
        return reviewPresenter.addZeroRevision(job);
    }

    public static final DataRepository access$getRepository$p(ReviewPresenter reviewPresenter) {
        return reviewPresenter.repository;
    }

    public static final Job access$getJob$p(ReviewPresenter reviewPresenter) {
        return reviewPresenter.job;
    }

    public static final void access$setJob$p(ReviewPresenter reviewPresenter, Job job) {
        reviewPresenter.job = job;
    }

    public static final NotificationUtils access$getNotifUtils$p(ReviewPresenter reviewPresenter) {
        return reviewPresenter.notifUtils;
    }

    public static final void access$checkCompleted(ReviewPresenter reviewPresenter, Job job) {
        reviewPresenter.checkCompleted(job);
    }

    public static final Router access$getRouter$p(ReviewPresenter reviewPresenter) {
        return reviewPresenter.router;
    }

    public static final void access$loadRevisions(ReviewPresenter reviewPresenter, Job job) {
        reviewPresenter.loadRevisions(job);
    }

    public static final Observable<SendFileResponse> access$uploadPhoto(ReviewPresenter reviewPresenter, RetouchablePhoto retouchablePhoto, boolean thumb) {
        return reviewPresenter.uploadPhoto(retouchablePhoto, thumb);
    }

    public static final List<Revision> access$prepareRevisions(ReviewPresenter reviewPresenter, Job job, AppSettings appSettings) {
        return reviewPresenter.prepareRevisions(job, appSettings);
    }

    public static final List<Message> access$prepareMessages(ReviewPresenter reviewPresenter, List<Message> list, AppSettings appSettings) {
        return reviewPresenter.prepareMessages(list, appSettings);
    }

    public static final void access$loadMessages(ReviewPresenter reviewPresenter, Job job, boolean scrollToEnd, boolean showProgress) {
        reviewPresenter.loadMessages(job, scrollToEnd, showProgress);
    }

    /**
     * Goes through superHandleError, because the inner classes cannot call the inherited
     * handleError directly.
     */
    public static final void access$handleError(ReviewPresenter reviewPresenter, Throwable error, int errorCode) {
        reviewPresenter.superHandleError(error, errorCode);
    }

    // Numbers the revisions and prefixes their image names with the file load url.
    private final List<Revision> prepareRevisions(Job job, AppSettings appSettings) {
        List<Revision> revisions = job.getRevisions();
        Iterable<IndexedValue<Revision>> indexedRevisions = CollectionsKt.withIndex(revisions);
        Collection<Unit> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedRevisions, 10));
        for (IndexedValue<Revision> indexedValue : indexedRevisions) {
            int index = indexedValue.component1();
            Revision revision = indexedValue.component2();
            // Numbers follow list position from 0, so after addZeroRevision the inserted entry
            // gets 0 and the first later revision gets 1; three entries are numbered 0, 1, 2.
            revision.setNumber(index);
            // Plain string concatenation with no separator inserted: a base B and an image name
            // x.jpg give Bx.jpg.
            revision.setResultImageUrl(appSettings.getFileLoadUrl() + revision.getResultImage());
            revision.setResultMiniImageUrl(appSettings.getFileLoadUrl() + revision.getResultMiniImage());
            arrayList.add(Unit.INSTANCE);
        }
        // Returns the list obtained from job.getRevisions(), whose elements were changed in place
        // rather than copied.
        return revisions;
    }

    /**
     * Builds a new list that holds the same message objects and sets full reference URLs only
     * where the image names are not blank; a blank name leaves that URL as it was.
     */
    private final List<Message> prepareMessages(List<Message> list, AppSettings appSettings) {
        Iterable<Message> iterable = list;
        Collection<Message> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Message message : iterable) {
            if (!StringsKt.isBlank(message.getReferenceImage())) {
                message.setReferenceImageUrl(appSettings.getFileLoadUrl() + message.getReferenceImage());
            }
            if (!StringsKt.isBlank(message.getReferenceMiniImage())) {
                message.setReferenceMiniImageUrl(appSettings.getFileLoadUrl() + message.getReferenceMiniImage());
            }
            arrayList.add(message);
        }
        return (List<Message>) arrayList;
    }

    /**
     * The job passes through addZeroRevision, is paired with app settings, gets numbers and URLs
     * from prepareRevisions, is split into single revisions, keeps those that HasResultImageFilter
     * passes, and is gathered into one list for showRevisions.
     */
    private final void loadRevisions(Job job) {
        // The subscribeOn here places the callable, the mapping and the settings read on the io
        // scheduler; no progress indicator is used for this load.
        Observable<Job> observable = Observable.fromCallable(new JobSupplier(job)).subscribeOn(SchedulerProvider.INSTANCE.io());

        // Kotlin function reference to addZeroRevision, wrapped by MappingFunction; getOwner,
        // getName and getSignature let Kotlin reflection identify the target.
        final class AddZeroRevisionReference extends FunctionReference implements Function1 {
            AddZeroRevisionReference(ReviewPresenter reviewPresenter) {
                // Arity 1, with this presenter as the bound receiver that invoke forwards to.
                super(1, reviewPresenter);
            }

            @Override
            public final Object invoke(Object p1) {
                return invoke((Job) p1);
            }

            public final Job invoke(Job p1) {
                return ReviewPresenter.access$addZeroRevision((ReviewPresenter) receiver, p1);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ReviewPresenter.class);
            }

            @Override
            public final String getName() {
                return "addZeroRevision";
            }

            @Override
            public final String getSignature() {
                return "addZeroRevision(Lcom/zentevo/miku/model/Job;)Lcom/zentevo/miku/model/Job;";
            }
        }
        Function1<Job, Job> zeroRevisionReference = new AddZeroRevisionReference(this);

        // getAppSettings is read inside apply, so it runs on the io thread that loads the job, not on
        // the main thread.
        Disposable disposable = observable.map(new MappingFunction(zeroRevisionReference)).flatMap(new Function<Job, Observable<List<Revision>>>() {
            @Override
            public final Observable<List<Revision>> apply(Job it) {
                // Zipping two single-item sources gives exactly one prepareRevisions call per job,
                // with the settings read fresh for each load.
                return Observable.zip(Observable.just(it), Observable.just(ReviewPresenter.access$getRepository$p(ReviewPresenter.this).getAppSettings()), new BiFunction<Job, AppSettings, List<Revision>>() {
                    @Override
                    public final List<Revision> apply(Job t1, AppSettings t2) {
                        return ReviewPresenter.access$prepareRevisions(ReviewPresenter.this, t1, t2);
                    }
                });
            }
        }).flatMap(FlattenRevisions.INSTANCE).filter(HasResultImageFilter.INSTANCE).toList().observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<List<Revision>>() {
            @Override
            public final void accept(List<Revision> list) {
                // The view may have detached by the time results arrive; a null view drops the
                // list. Because toList is used, an empty result still arrives as an empty list.
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showRevisions(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Any failure while loading, mapping, preparing or filtering the revisions ends
                // here with code 71, and nothing is shown.
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 71);
            }
        });

        addDisposable(disposable);
    }

    /**
     * scrollToEnd is passed unchanged to showMessages; showProgress only decides whether the
     * spinner is turned on, and every outcome turns it off.
     */
    private final void loadMessages(final Job job, final boolean scrollToEnd, boolean showProgress) {
        if (showProgress) {
            JobContract.JobView view = getView();
            if (view != null) {
                view.showProgress(true);
            }
        }
        // The subscribeOn after zip applies to both callables, so getMessages and getAppSettings
        // both run on the io scheduler when the chain is subscribed.
        Disposable disposable = Observable.zip(Observable.fromCallable(new Callable<List<Message>>() {
            @Override
            public final List<Message> call() {
                // Uses the job parameter captured at call time, not the field, so a later loadJob
                // does not change the id this request uses.
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).getMessages(job.getId());
            }
        }), Observable.fromCallable(new Callable<AppSettings>() {
            @Override
            public final AppSettings call() {
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).getAppSettings();
            }
        }), new BiFunction<List<Message>, AppSettings, List<Message>>() {
            @Override
            public final List<Message> apply(List<Message> messages, AppSettings appSettings) {
                return ReviewPresenter.access$prepareMessages(ReviewPresenter.this, messages, appSettings);
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).flatMap(FlattenMessages.INSTANCE).map(new MessageStatusStamper(job)).toList().observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<List<Message>>() {
            @Override
            public final void accept(List<Message> list) {
                // The spinner is hidden before the list is shown, whether or not showProgress
                // turned it on.
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
                view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showMessages(list, scrollToEnd);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Uses code 71, the same code as the revision load, and clears the spinner.
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 71);
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });

        addDisposable(disposable);
    }

    // Uploads the photo, then its thumbnail, then posts the message with both file keys.
    private final void sendMessageWithPhoto(final String text, final RetouchablePhoto retouchablePhoto, final boolean inReview) {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showProgress(true);
        }
        // Keeps the full-size file key between the two upload steps, because the final flatMap
        // needs both keys; it is set only after the first upload returns a non-blank key.
        final Ref.ObjectRef<String> fileKey = new Ref.ObjectRef<>();
        fileKey.element = "";
        Disposable disposable = Observable.fromCallable(new Callable<SendFileResponse>() {
            @Override
            public final SendFileResponse call() {
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).uploadFile(RetouchablePhoto.getRetouchablePhotoUriWithDefaults(retouchablePhoto, false, 1, null));
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).flatMap(new Function<SendFileResponse, Observable<SendFileResponse>>() {
            @Override
            public final Observable<SendFileResponse> apply(SendFileResponse it) throws Exception {
                // A blank key counts as a failed upload: throwing skips the remaining steps and
                // lands in the error consumer with code 73.
                if (StringsKt.isBlank(it.getKey())) {
                    throw new Exception("Failed to upload file");
                }
                fileKey.element = it.getKey();
                // uploadPhoto uploads at once when called, so the thumbnail upload also runs on
                // the io thread that runs this flatMap, after the full-size upload.
                return ReviewPresenter.access$uploadPhoto(ReviewPresenter.this, retouchablePhoto, true);
            }
        }).flatMap(new Function<SendFileResponse, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(SendFileResponse it) throws Exception {
                if (StringsKt.isBlank(it.getKey())) {
                    throw new Exception("Failed to upload thumbnail");
                }
                // inReview picks addJobRevision over addJobMessage; both get the text plus the
                // full and thumbnail keys, and the job is read as it is at this moment.
                return inReview ? Observable.just(Boolean.valueOf(ReviewPresenter.access$getRepository$p(ReviewPresenter.this).addJobRevision(ReviewPresenter.access$getJob$p(ReviewPresenter.this), text, fileKey.element, it.getKey()))) : Observable.just(Boolean.valueOf(ReviewPresenter.access$getRepository$p(ReviewPresenter.this).addJobMessage(ReviewPresenter.access$getJob$p(ReviewPresenter.this), text, fileKey.element, it.getKey())));
            }
        }).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // The spinner stays on here because loadMessages, called with showProgress true,
                // turns it off when the reload finishes.
                if (it) {
                    // The sent reference photo is not attached to later messages.
                    ReviewPresenter.this.selectedMedia = null;
                    ReviewPresenter.access$loadMessages(ReviewPresenter.this, ReviewPresenter.access$getJob$p(ReviewPresenter.this), true, true);
                    JobContract.JobView view = ReviewPresenter.this.getView();
                    if (view != null) {
                        view.onMessageSent();
                    }
                } else {
                    // A false result from the repository is not an error: only the spinner is
                    // cleared, and selectedMedia is kept.
                    JobContract.JobView view = ReviewPresenter.this.getView();
                    if (view != null) {
                        view.showProgress(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Exceptions, including the blank-key ones thrown above, are reported with code
                // 73.
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 73);
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });

        addDisposable(disposable);
    }

    /**
     * Text-only version of sendMessageWithPhoto without the uploads: null is passed for both file
     * keys, and the same success and failure handling follows.
     */
    private final void sendMessage(final String text, final boolean inReview) {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showProgress(true);
        }
        Disposable disposable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                // The repository and current job are read when the callable runs on the io
                // scheduler, not when sendMessage is called.
                return inReview ? DataRepository.addJobRevision(ReviewPresenter.access$getRepository$p(ReviewPresenter.this), ReviewPresenter.access$getJob$p(ReviewPresenter.this), text, null, null, 12, null) : DataRepository.addJobMessage(ReviewPresenter.access$getRepository$p(ReviewPresenter.this), ReviewPresenter.access$getJob$p(ReviewPresenter.this), text, null, null, 12, null);
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                if (bool) {
                    ReviewPresenter.access$loadMessages(ReviewPresenter.this, ReviewPresenter.access$getJob$p(ReviewPresenter.this), true, true);
                    JobContract.JobView view = ReviewPresenter.this.getView();
                    if (view != null) {
                        view.onMessageSent();
                    }
                } else {
                    JobContract.JobView view = ReviewPresenter.this.getView();
                    if (view != null) {
                        view.showProgress(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 73);
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });

        addDisposable(disposable);
    }

    /**
     * The upload happens synchronously inside this call, before anyone subscribes, and the result
     * is wrapped in Observable.just. A null photo, or a null URI from getRetouchablePhotoUri,
     * falls back to Uri.EMPTY, which is still passed to uploadFile.
     */
    private final Observable<SendFileResponse> uploadPhoto(RetouchablePhoto retouchablePhoto, boolean thumb) {
        DataRepository dataRepository = this.repository;
        Uri uri;
        if (retouchablePhoto == null || (uri = retouchablePhoto.getRetouchablePhotoUri(thumb)) == null) {
            uri = Uri.EMPTY;
        }
        Observable<SendFileResponse> observable = Observable.just(dataRepository.uploadFile(uri));
        return observable;
    }

    /**
     * Needs at least 15 characters: a 14-character text shows the too-short message with the limit
     * 15 and returns false, while 15 characters pass. text must be non-null, because length() is
     * called on it directly.
     */
    private final boolean isMessageValid(String text) {
        if (text.length() >= 15) {
            return true;
        }
        JobContract.JobView view = getView();
        if (view != null) {
            view.showTooShortComment(15);
        }
        return false;
    }

    // Puts the original photo in front of the revisions unless it is already there.
    private final Job addZeroRevision(Job job) {
        // Only index 0 is checked: an empty list always gets the new entry, and a list whose first
        // entry reports isOriginal is returned unchanged.
        if (job.getRevisions().isEmpty() || !job.getRevisions().get(0).isOriginal()) {
            // Built from the job's original mini and full image names; prepareRevisions later
            // prefixes these with the load URL like any other revision.
            job.getRevisions().add(0, new Revision(null, job.getOriginalMiniImageName(), job.getOriginalImageName(), null, null, null, null, 0.0, false, 0, true, 1017, null));
        }
        return job;
    }

    /**
     * Only a DONE status calls onCompletedJob; any other status does nothing.
     */
    private final void checkCompleted(Job job) {
        if (Intrinsics.areEqual(job.getStatus(), JobStatus.DONE)) {
            JobContract.JobView view = getView();
            if (view != null) {
                view.onCompletedJob();
            }
        }
    }

    /**
     * Fetches the job by id on the io scheduler, then on the main thread stores it and runs the
     * dependent steps in order.
     */
    private final void loadJob(final String jobId) {
        Disposable disposable = Single.fromCallable(new Callable<Job>() {
            @Override
            public final Job call() {
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).getJob(jobId);
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<Job>() {
            @Override
            public final void accept(Job job) {
                // The field must be set first, because the following calls take the job through
                // the getter, and later send, delete and download calls read it too.
                ReviewPresenter.access$setJob$p(ReviewPresenter.this, job);
                ReviewPresenter.access$checkCompleted(ReviewPresenter.this, ReviewPresenter.access$getJob$p(ReviewPresenter.this));
                ReviewPresenter.access$loadRevisions(ReviewPresenter.this, ReviewPresenter.access$getJob$p(ReviewPresenter.this));
                // Messages reload scrolled to the end and without a spinner.
                ReviewPresenter.access$loadMessages(ReviewPresenter.this, ReviewPresenter.access$getJob$p(ReviewPresenter.this), true, false);
                // Cancels any notification filed under this job's id.
                ReviewPresenter.access$getNotifUtils$p(ReviewPresenter.this).cancelNotification(ReviewPresenter.access$getJob$p(ReviewPresenter.this).getId());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // A failed fetch keeps the previous job, reports code 73 and clears the spinner.
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 73);
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });

        addDisposable(disposable);
    }

    /**
     * Only a stored order state marked as a revision is used; clearing it afterwards means the
     * same photo is restored at most once.
     */
    public void restoreMedia() {
        JobOrderState state = this.repository.getOrderState();
        if (state != null && state.isRevision()) {
            this.selectedMedia = state.getMainPhoto();
            JobContract.JobView view = getView();
            if (view != null) {
                view.showReferencePhoto(state.getMainPhoto());
            }
            this.repository.setOrderState(null);
        }
    }

    /**
     * indexOf gives the revision's position in the current job's list, or -1 if it is absent; the
     * preview screen gets that position along with the job.
     */
    public void openRevision(Revision revision) {
        Router router = this.router;
        if (router != null) {
            router.navigateTo("ORDER_PHOTO_PREVIEW_SCREEN", new PhotoPreviewFragment.Params(this.job, this.job.getRevisions().indexOf(revision)));
        }
    }

    /**
     * Reloads only when the id matches the job on screen; Intrinsics.areEqual also counts two
     * nulls as equal.
     */
    public void reloadIfCurrent(String jobId) {
        if (Intrinsics.areEqual((Object) jobId, (Object) this.job.getId())) {
            loadJob(jobId);
        }
    }

    /**
     * Invalid text stops here with the too-short message. A selected reference photo goes through
     * sendMessageWithPhoto; either way, an IN_REVIEW job posts a revision and any other status
     * posts a message.
     */
    public void submitMessage(String text) {
        if (isMessageValid(text)) {
            RetouchablePhoto retouchablePhoto = this.selectedMedia;
            if (retouchablePhoto == null) {
                sendMessage(text, Intrinsics.areEqual(this.job.getStatus(), JobStatus.IN_REVIEW));
                return;
            } else {
                retouchablePhoto = this.selectedMedia;
                sendMessageWithPhoto(text, retouchablePhoto, Intrinsics.areEqual(this.job.getStatus(), JobStatus.IN_REVIEW));
                return;
            }
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadJob(this.job.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeResultListeners();
    }

    @Override
    public void goBack() {
        this.repository.setOrderState(null);
        Router router = this.router;
        if (router != null) {
            router.exit();
        }
    }

    /**
     * Removes the same three result codes that setResultListeners registers.
     */
    private final void removeResultListeners() {
        Router router = this.router;
        if (router != null) {
            router.removeResultListener(Integer.valueOf(15));
        }
        router = this.router;
        if (router != null) {
            router.removeResultListener(Integer.valueOf(16));
        }
        router = this.router;
        if (router != null) {
            router.removeResultListener(Integer.valueOf(17));
        }
    }

    /**
     * Runs the same load as the first attach, for the current job id.
     */
    public void reloadJob() {
        loadJob(this.job.getId());
    }

    /**
     * Stores a fresh JobOrderState and switches to the retouch tab; restoreMedia later reads the
     * order state back and takes its main photo.
     */
    public void pickReferencePhoto() {
        this.repository.setOrderState(new JobOrderState(null, null, null, true, 7, null));
        JobContract.JobView view = getView();
        if (view != null) {
            view.switchToRetouchTab();
        }
    }

    public void openRatingScreen() {
        Router router = this.router;
        if (router != null) {
            router.navigateTo("RATING_SCREEN", this.job);
        }
    }

    /**
     * Only opens the message input, the same as reply.
     */
    public void makeMoreChanges() {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showInput();
        }
    }

    public void reply() {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showInput();
        }
    }

    /**
     * Only asks for confirmation; deleteJob does the cancellation.
     */
    public void onDeleteClicked() {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showDeleteConfirmation();
        }
    }

    public void deleteJob() {
        JobContract.JobView view = getView();
        if (view != null) {
            view.showProgress(true);
        }
        // Only when cancelJob returns true is the view told the job is deleted and the screen
        // exits with code 11 and true; a refusal shows error 72.
        Disposable disposable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).cancelJob(ReviewPresenter.access$getJob$p(ReviewPresenter.this).getId());
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // The spinner is hidden for both results before the outcome is shown.
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
                view = ReviewPresenter.this.getView();
                if (view != null) {
                    if (it) view.onJobDeleted(); else view.showError(72);
                }
                Router router = ReviewPresenter.access$getRouter$p(ReviewPresenter.this);
                if (it && router != null) {
                    router.exitWithResult(Integer.valueOf(11), Boolean.valueOf(true));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Exceptions report code 72, the same code as a refused cancellation, and never
                // exit the screen.
                ReviewPresenter.access$handleError(ReviewPresenter.this, e, 72);
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });

        addDisposable(disposable);
    }

    public void downloadImage() {
        // The download is queued for the job's current image URL on the io thread. Failures are logged
        // and reported with code 74.
        Disposable disposable = Single.fromCallable(new Callable<Long>() {
            @Override
            public final Long call() {
                return ReviewPresenter.access$getRepository$p(ReviewPresenter.this).enqueueDownload(ReviewPresenter.access$getJob$p(ReviewPresenter.this).getCurrentImageUrl());
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long it) {
                JobContract.JobView view = ReviewPresenter.this.getView();
                if (view != null) {
                    view.onDownloadStarted();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                it.printStackTrace();
                ReviewPresenter.access$handleError(ReviewPresenter.this, it, 74);
            }
        });

        addDisposable(disposable);
    }

    /**
     * Forwards to the inherited handleError so that inner classes can reach it through
     * access$handleError.
     */
    private void superHandleError(Throwable error, int errorCode) {
        super.handleError(error, errorCode);
    }

    // Results delivered back to this screen under the codes 15, 16 and 17.
    private final void setResultListeners() {
        Router router = this.router;
        if (router != null) {
            router.setResultListener(Integer.valueOf(15), new ResultListener() {
                @Override
                public final void onResult(Object obj) {
                    // Only a Boolean true counts; null, false or any other object is ignored. A
                    // true result exits this screen with result 11 and true, the same as a
                    // successful delete.
                    if (Intrinsics.areEqual((Object) (obj instanceof Boolean ? (Boolean) obj : null), Boolean.valueOf(true))) {
                        ReviewPresenter.access$getRouter$p(ReviewPresenter.this).exitWithResult(Integer.valueOf(11), Boolean.valueOf(true));
                    }
                }
            });
        }
        router = this.router;
        if (router != null) {
            router.setResultListener(Integer.valueOf(16), new ResultListener() {
                @Override
                public final void onResult(Object obj) {
                    // A true result reopens the message input.
                    if (Intrinsics.areEqual((Object) (obj instanceof Boolean ? (Boolean) obj : null), Boolean.valueOf(true))) {
                        JobContract.JobView view = ReviewPresenter.this.getView();
                        if (view != null) {
                            view.showInput();
                        }
                    }
                }
            });
        }
        router = this.router;
        if (router != null) {
            router.setResultListener(Integer.valueOf(17), new ResultListener() {
                @Override
                public final void onResult(Object obj) {
                    // A true result opens the rating screen with the current job.
                    if (Intrinsics.areEqual((Object) (obj instanceof Boolean ? (Boolean) obj : null), Boolean.valueOf(true))) {
                        ReviewPresenter.access$getRouter$p(ReviewPresenter.this).navigateTo("RATING_SCREEN", ReviewPresenter.access$getJob$p(ReviewPresenter.this));
                    }
                }
            });
        }
    }

    /**
     * Companion with no members; the constructor taking DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
