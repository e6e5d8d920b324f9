/*
 * Loads the job list for the results screen and routes navigation from it. The constructor
 * subscribes to router result code 11, and onDestroy removes that subscription; a true result
 * there triggers a full reload. loadJobs fetches jobs and app settings on the io scheduler and
 * fills in each job's image URLs from the settings. It then keeps the jobs FinishedJobFilter
 * accepts and delivers them as one list on the main thread to the view state, which also receives
 * progress and error updates. The first view attach starts a non-refresh load.
 */
package com.zentevo.miku.screens.results;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.AppSettings;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.results.ResultsContract.ResultsContractPresenter;
import com.zentevo.miku.screens.results.ResultsContract.ResultsContractView;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.result.ResultListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResultsPresenter extends BasePresenter<ResultsContractView> implements ResultsContractPresenter {
    private final DataRepository repository;
    private final Router router;
    public static final Companion Companion = new Companion(null);

    public ResultsPresenter(Router router, DataRepository repository) {
        super(router, repository);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.router = router;

        this.repository = repository;

        Router resultRouter = this.router;
        if (resultRouter != null) {
            resultRouter.setResultListener(Integer.valueOf(11), (ResultListener) (new ResultListener() {
                @Override
                public final void onResult(Object event) {
                    // Only a Boolean true causes a reload; a false or a non-Boolean event leaves
                    // result null and nothing happens.
                    Object result = !(event instanceof Boolean)?(Object)null:Boolean.valueOf(((Boolean)event).booleanValue());
                    if(!Intrinsics.areEqual(result, Boolean.valueOf(true))) {
                        result = null;
                    }

                    if(result != null) {
                        // Reloading with true passes refresh to the repository and skips the
                        // progress bar.
                        ResultsPresenter.this.loadJobs(true);
                    }

                }
            }));
        }
    }

    // Builds absolute image URLs for every job from the configured file host
    private List<Job> resolveJobUrls(List<Job> jobs, AppSettings config) {
        // Mutates every job in place and returns the same list. Each URL is a plain concatenation
        // of the file load URL and a file name, so a base of B/ with the name x.jpg gives B/x.jpg.
        Iterable<Job> iterable = (Iterable) jobs;
        Collection collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Job job : iterable) {
            job.setOriginalImageUrl(config.getFileLoadUrl() + job.getOriginalImageName());
            job.setOriginalMiniImageUrl(config.getFileLoadUrl() + job.getOriginalMiniImageName());
            String lastKnownImageUrl;
            // The latest image comes from the last revision when one exists and its result image
            // is non-blank; otherwise it falls back to the original image URL set just above, so a
            // job with no revisions shows its original.
            if (!((Collection) job.getRevisions()).isEmpty()
                    && !StringsKt.isBlank((CharSequence) ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage())) {
                lastKnownImageUrl = config.getFileLoadUrl() + ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage();
            } else {
                lastKnownImageUrl = job.getOriginalImageUrl();
            }
            job.setLastKnownImageUrl(lastKnownImageUrl);
            String lastKnownMiniImageUrl;
            // The mini variant uses the same last-revision test and falls back to the original
            // mini image URL.
            if (!((Collection) job.getRevisions()).isEmpty()
                    && !StringsKt.isBlank((CharSequence) ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultImage())) {
                lastKnownMiniImageUrl = config.getFileLoadUrl() + ((Revision) CollectionsKt.last((List) job.getRevisions())).getResultMiniImage();
            } else {
                lastKnownMiniImageUrl = job.getOriginalMiniImageUrl();
            }
            job.setLastKnownMiniImageUrl(lastKnownMiniImageUrl);
            collection.add(Unit.INSTANCE);
        }
        List results = (List) collection;
        return jobs;
    }

    public final void openJobDetails(Job job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        String ORDER_DETAILS_SCREEN = "ORDER_DETAILS_SCREEN";
        Router router = this.router;
        // A job without an id, or a missing router, causes no navigation; otherwise the job itself
        // is passed as the screen data.
        if(job.hasId()) {
            if(router != null) {
                router.navigateTo(ORDER_DETAILS_SCREEN, job);
            }
        }

    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Mask 1 marks the argument as omitted, so this becomes loadJobs(false) and the first load
        // shows the progress bar.
        ResultsContractPresenter.DefaultImpls.loadJobsWithDefaults(this, false, 1, null);
    }

    @Override
    public void loadJobs(final boolean refresh) {
        // A pull-to-refresh load (refresh true) leaves the progress bar alone because the swipe
        // spinner is visible; showProgress(false) at the end stops either one.
        if(!refresh) {
            ResultsContractView view = this.getViewState();
            if(view != null) {
                view.showProgress(true);
            }
        }

        // fromCallable defers the repository calls until subscription, and the subscribeOn below
        // runs both on the io scheduler.
        Observable jobsObs = Observable.fromCallable((Callable)(new Callable() {
            public final List<Job> fetchJobs() {
                return repository.getJobs(refresh);
            }

            @Override
            public Object call() {
                return this.fetchJobs();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(jobsObs, "Observable.fromCallable<…sitory.getJobs(refresh) }");
        Observable configObs = Observable.fromCallable((Callable)(new Callable() {
            public final AppSettings fetchConfig() {
                return repository.getAppSettings();
            }

            @Override
            public Object call() {
                return this.fetchConfig();
            }
        }));
        // resolveJobUrls combines the jobs list with the config. JobsFlattener splits the result
        // into single jobs and FinishedJobFilter filters them before the view gets a list.
        Disposable disposable = Observable.zip((ObservableSource)jobsObs, (ObservableSource)configObs, (BiFunction)(new BiFunction<List<Job>, AppSettings, List<Job>>() {
            @Override
            public final List<Job> apply(List<Job> jobs, AppSettings config) {
                Intrinsics.checkParameterIsNotNull(jobs, "t1");
                Intrinsics.checkParameterIsNotNull(config, "t2");
                return resolveJobUrls(jobs, config);
            }
        })).subscribeOn(SchedulerProvider.INSTANCE.io()).flatMap((Function)JobsFlattener.INSTANCE).filter((Predicate)FinishedJobFilter.INSTANCE).toList().observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((Consumer)(new Consumer<List<Job>>() {
            @Override
            public final void accept(List<Job> it) {
                // toList emits a single list when the stream completes, so if the filter rejects
                // every job the view receives an empty list and shows its no-items text.
                Intrinsics.checkParameterIsNotNull(it, "it");
                ResultsContractView view = ResultsPresenter.this.getViewState();
                if(view != null) {
                    view.showJobs(it);
                }

                view = ResultsPresenter.this.getViewState();
                if(view != null) {
                    view.showProgress(false);
                }

            }
        }), (Consumer)(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // Errors from either fetch, the URL step or the filter land here; the error goes
                // to the base handler together with 63, and progress is turned off just as on
                // success.
                ResultsPresenter.this.handleError(e, 63);
                ResultsContractView view = ResultsPresenter.this.getViewState();
                if(view != null) {
                    view.showProgress(false);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.zip(jobsObs, …                       })");
        // Each call registers its own subscription with the base presenter, which keeps it with
        // its other disposables.
        this.addDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router router = this.router;
        if(router != null) {
            // Uses the same code 11 as the constructor, so the listener registered there is the
            // one released.
            router.removeResultListener(Integer.valueOf(11));
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
