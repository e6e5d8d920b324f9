/*
 * Presents the jobs still being worked on. It loads the job list and the app settings from the
 * repository, fills in image URLs, keeps only pending jobs, pads the result with empty placeholder
 * jobs and hands it to the view. Loading runs on the io scheduler, the per-job steps on the
 * computation scheduler and the view updates on the main thread, and the subscription is tracked
 * through addDisposable. The router is optional, so navigation and the result listener for code 11
 * are skipped when it is null; that listener is registered in the constructor and removed in
 * onDestroy.
 */
package com.zentevo.miku.screens.jobs;

import android.util.Log;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.JobOrderState;
import com.zentevo.miku.model.JobStatus;
import com.zentevo.miku.model.AppSettings;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.products.ProductsContract;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Callable;

public final class JobProgressPresenter extends BasePresenter<JobsContract.JobsView>
        implements JobsContract.JobsPresenter {

    public static final Companion Companion = new Companion(null);

    /**
     * May be null; every use checks it first.
     */
    private final Router router;
    private final DataRepository repository;
    /**
     * Size of the last list handed to the view, placeholders included; it stays zero until the
     * first successful load, so that load never triggers showNewJob.
     */
    private int lastJobCount;

    public JobProgressPresenter(Router router, DataRepository dataRepository) {
        super(router, dataRepository);
        Intrinsics.checkParameterIsNotNull(dataRepository, "repository");
        this.router = router;
        repository = dataRepository;
        Router resultRouter = this.router;
        if (resultRouter != null) {
            // Reloads the jobs when result code 11 delivers true
            resultRouter.setResultListener(Integer.valueOf(11), (ResultListener) new ResultListener() {
                @Override
                public final void onResult(Object data) {
                    // Null or non-Boolean result data becomes null here, so only a Boolean true
                    // starts a reload.
                    Boolean flag = (data instanceof Boolean) ? (Boolean) data : null;
                    if (Intrinsics.areEqual(flag, true)) {
                        // Reloads with refresh set to true through the contract's default-argument
                        // helper.
                        JobsContract.JobsPresenter.DefaultImpls.loadJobsWithDefaults(JobProgressPresenter.this, true, false, 2, null);
                    }
                }
            });
        }
    }

    /**
     * Mutates each job in place and returns the same list; the URLs are built from the file
     * names, so decorating a job twice gives the same URLs.
     */
    private final List<Job> decorateJobs(List<Job> jobs, AppSettings cfg) {
        Iterable iterable = jobs;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            Job job = (Job) item;
            // The file-load base URL and the stored name are joined directly, with no separator
            // inserted.
            job.setOriginalImageUrl(cfg.getFileLoadUrl() + job.getOriginalImageName());
            job.setOriginalMiniImageUrl(cfg.getFileLoadUrl() + job.getOriginalMiniImageName());

            // Last-known URLs change only when the job has generations and the chosen record's
            // image URL passes the check; otherwise the original image URLs are used.
            job.setLastKnownImageUrl((!job.getRevisions().isEmpty()) &&
                    !StringsKt.isBlank(((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage()) ?
                    cfg.getFileLoadUrl() + ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage() : job.getOriginalImageUrl());

            // Uses the same condition as the full-size URL above, so both last-known URLs come
            // from the last revision or both fall back to the original images.
            job.setLastKnownMiniImageUrl((!job.getRevisions().isEmpty()) &&
                    !StringsKt.isBlank(((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage()) ?
                    cfg.getFileLoadUrl() + ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultMiniImage() : job.getOriginalMiniImageUrl());
            destination.add(Unit.INSTANCE);
        }
        List mapped = (List) destination;
        // Returning the input list lets zip pass the decorated jobs straight downstream.
        return jobs;
    }

    /**
     * Runs on every start; an unshown promotion is shown and then marked shown
     * just once.
     */
    private final void showPromotionOnce() {
        // The flag is set even when no view is attached, and in that case the promotion is not
        // shown on later starts either.
        if (!repository.isPromotionShown()) {
            JobsContract.JobsView it = (JobsContract.JobsView) this.getView();
            if (it != null) {
                it.showPromotion();
            }

            repository.setPromotionShown(true);
        }

    }

    /**
     * Consumes the repository's order-sent flag. It returns true only for a list of exactly one
     * job while the flag is set, and it clears the flag in that case.
     */
    private final boolean hasSingleJob(List<Job> jobs) {
        boolean result;
        // Example: one job with the flag set returns true and clears the flag, so a second call
        // with the same list returns false; two jobs leave the flag untouched.
        if (jobs.size() == 1 && repository.getOrderSent()) {
            repository.setOrderSent(false);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private final boolean isPending(Job job) {
        boolean pending;
        // Only the IN_PROGRESS, IN_REVIEW and NEED_CLARIFY statuses count as pending; any other
        // status, or a null status, gives false.
        if (!Intrinsics.areEqual(job.getStatus(), JobStatus.IN_PROGRESS) &&
                !Intrinsics.areEqual(job.getStatus(), JobStatus.IN_REVIEW) &&
                !Intrinsics.areEqual(job.getStatus(), JobStatus.NEED_CLARIFY)) {
            pending = false;
        } else {
            pending = true;
        }

        return pending;
    }

    // Fills the list with empty jobs up to six entries, or appends a single empty job
    private final List<Job> appendJobItems(List<Job> jobs) {
        ArrayList paddedJobs = new ArrayList();
        paddedJobs.addAll((Collection)jobs);
        // Examples: 2 jobs get 4 placeholders for a total of 6, 0 jobs become 6 placeholders, and
        // 7 jobs get one more for a total of 8.
        if (paddedJobs.size() < 6) {
            int jobCount = jobs.size();
            int limit = 6;
            if (jobCount < limit) {
                int placeholderCount = limit - jobs.size();

                for(int index = 0; index < placeholderCount; ++index) {
                    // Placeholders have no id, so openJob sends a tap on one to the retouch tab
                    // instead of the details screen.
                    Job placeholder = new Job(null, null, null, null, null, null,
                        null, null, null,
                        null, null, null,
                        null, false, 0, 32767, null);
                    paddedJobs.add(placeholder);
                }
            }
        }
        else{
            Job placeholder = new Job(null, null, null, null, null, null,
                    null, null, null,
                    null, null, null,
                    null, false, 0, 32767, null);
            paddedJobs.add(placeholder);
        }
        return paddedJobs;
    }

    public void onBackPressed() {
        // Clearing the disposables cancels any load in progress, so its callbacks no longer update
        // the view.
        this.clearDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router router = this.router;
        if (router != null) {
            // Uses the same key as the listener registered in the constructor.
            router.removeResultListener(Integer.valueOf(11));
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        JobsContract.JobsView it = (JobsContract.JobsView) this.getView();
        if (it != null) {
            // The loading indicator stays on until a loadJobs success or error turns it off.
            it.setLoading(true);
        }
        showPromotionOnce();
    }

    public void openJob(Job job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        // Only jobs with an id can open the details screen, which receives the job itself.
        if (job.hasId()) {
            Router router = this.router;
            if (router != null) {
                router.navigateTo("ORDER_DETAILS_SCREEN", job);
            }
        } else {
            // Jobs without an id, such as placeholders, clear draft and switch to retouch-tab
            // instead of opening details.
            repository.setOrderState((JobOrderState)null);
            JobsContract.JobsView it = (JobsContract.JobsView)this.getView();
            if (it != null) {
                it.switchToRetouchTab();
            }
        }
    }

    public void openProducts() {
        Router router = this.router;
        if (router != null) {
            router.navigateTo("PRODUCTS_SCREEN", new ProductsContract.LoadOptions(true, false, false, 4, null));
        }
    }

    public void openResults() {
        Router router = this.router;
        if (router != null) {
            router.navigateTo("RESULTS_SCREEN");
        }
    }

    public void refresh() {
        // Forces the repository to refresh but does not turn the loading indicator on.
        loadJobs(true, false);
    }

    public void showEmpty() {
        JobsContract.JobsView view = (JobsContract.JobsView)this.getView();
        if (view != null) {
            view.showEmptyState();
        }

    }

    @Override
    public void loadJobs(boolean refresh, boolean showLoading) {
        if (showLoading) {
            JobsContract.JobsView jobsView = (JobsContract.JobsView) getView();
            if (jobsView != null) {
                jobsView.setLoading(true);
            }
        }

        // fromCallable defers the repository call until subscription, so it runs on the io
        // scheduler chosen by subscribeOn.
        Observable<List<Job>> jobsObs = Observable.fromCallable((Callable) new Callable<List<Job>>() {
            @Override
            public final List<Job> call() {
                return repository.getJobs(refresh);
            }
        });

        Observable<AppSettings> configObs = Observable.fromCallable((Callable) new Callable<AppSettings>() {
            @Override
            public final AppSettings call() {
                return repository.getAppSettings();
            }
        });

        // Shared between the map step on the computation scheduler and the success callback on the
        // main thread.
        final Ref.BooleanRef hasSingleJob = new Ref.BooleanRef();
        hasSingleJob.element = false;
        // Each source emits one value, so zip produces exactly one decorated list.
        Observable combined = Observable.zip((ObservableSource) jobsObs, (ObservableSource) configObs, (BiFunction) (new BiFunction<List<Job>, AppSettings, List<Job>>() {
            @Override
            public final List<Job> apply(List<Job> t1, AppSettings t2) {
                Intrinsics.checkParameterIsNotNull(t1, "t1");
                Intrinsics.checkParameterIsNotNull(t2, "t2");
                return JobProgressPresenter.this.decorateJobs(t1, t2);
            }
        }));

        Observable sourceObservable = combined.subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.computation()).map((Function) new Function() {
            @Override
            public Object apply(Object value) {
                return apply((List<Job>) value);
            }

            public final List<Job> apply(List<Job> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Evaluated on the whole decorated list before filtering, so a single job counts
                // whatever its status.
                hasSingleJob.element = hasSingleJob(it);
                return it;
            }
        }).concatMap((Function) JobListFlattener.INSTANCE).filter((Predicate) new Predicate<Job>() {
            @Override
            public final boolean test(Job job) {
                Intrinsics.checkParameterIsNotNull(job, "job");
                return isPending(job);
            }
        });

        FunctionMapper function = new FunctionMapper(new AppendJobItemsReference(this));

        // toList emits only after the upstream completes, so hasSingleJob is already set when the
        // callback reads it. Because appendJobItems pads the list, the view always receives at
        // least six entries.
        addDisposable(sourceObservable.toList().map((Function) function).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((Consumer) new Consumer<List<Job>>() {
            @Override
            public final void accept(List<Job> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Log.d("HHH-ProgressPresenter", "getJobsInProgress: size =" + it.size() + " , " + it);
                JobsContract.JobsView view = JobProgressPresenter.this.getView();
                if (view != null) {
                    view.setLoading(false);
                }
                view = JobProgressPresenter.this.getView();
                if (view != null) {
                    view.setJobs(it);
                }
                // Example: after a list of 6 entries (two jobs and four placeholders), seven
                // pending jobs give 8 entries, which is more than 6, so showNewJob runs. Going
                // from 2 to 3 pending jobs stays at 6 entries and shows nothing.
                if (it.size() > lastJobCount && lastJobCount != 0) {
                    view = JobProgressPresenter.this.getView();
                    if (view != null) {
                        view.showNewJob();
                    }
                }

                lastJobCount = it.size();
                if (hasSingleJob.element) {
                    view = JobProgressPresenter.this.getView();
                    if (view != null) {
                        view.scrollToTop();
                    }
                }
            }
        }, (Consumer) new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                JobsContract.JobsView view = JobProgressPresenter.this.getView();
                if (view != null) {
                    view.setLoading(false);
                }

                // A ConcurrentModificationException only turns loading off and leaves the current
                // list on screen; every other error is handled and replaced by six placeholders.
                if (!(error instanceof ConcurrentModificationException)) {
                    handleError(error, 63);
                    view = JobProgressPresenter.this.getView();
                    if (view != null) {
                        view.setJobs(appendJobItems((List<Job>)(new ArrayList())));
                    }
                }

            }
        }));
    }

    /**
     * Kotlin function reference to appendJobItems on the given presenter, with arity 1, so
     * FunctionMapper can use it as the RxJava map step.
     */
    static final class AppendJobItemsReference extends FunctionReference implements Function1 {
        AppendJobItemsReference(JobProgressPresenter presenter) {
            super(1, presenter);
        }

        @Override
        public final Object invoke(Object p) {
            return invoke((List<Job>) p);
        }

        public final List<Job> invoke(List<Job> p) {
            Intrinsics.checkParameterIsNotNull(p, "p1");
            // The receiver is the presenter passed to the constructor.
            return ((JobProgressPresenter)this.receiver).appendJobItems(p);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(JobProgressPresenter.class);
        }

        @Override
        public final String getName() {
            return "appendJobItems";
        }

        @Override
        public final String getSignature() {
            return "appendJobItems(Ljava/util/List;)Ljava/util/List;";
        }

    }

    /**
     * Has no members; the public constructor with the marker only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
