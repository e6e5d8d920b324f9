/*
 * Shared base for presenters: it holds an optional Router, a required DataRepository and a
 * CompositeDisposable that subclasses feed through addDisposable. Errors from subclass work go to
 * handleError, which turns them into view error codes or, for code 209, into logout. logout runs
 * the repository's logOut off the main thread and then asks the view to navigate to login. Its
 * subscription is kept in the same disposables, which onDestroy clears.
 */
package com.zentevo.miku.screens.base;

import com.parse.ParseException;
import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.error.NoNetworkException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Base presenter class for common functionality.
 */
public abstract class BasePresenter<T extends BaseViewContract.BaseView> extends com.arellomobile.mvp.MvpPresenter<T> {
    private final ru.terrakok.cicerone.Router router;

    private final DataRepository repository;

    /**
     * clear, not dispose, is used on it, so it stays usable and accepts new disposables after
     * being cleared.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public final void addDisposable(final io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        disposables.add(disposable);
    }

    /**
     * The order of the checks matters: NoNetworkException comes before any ParseException
     * code. Only Parse code 209 skips showError and logs out instead. Every error's stack trace is
     * printed first, and nothing is shown while no view is attached.
     */
    public final void handleError(final Throwable error, final int errorCode) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        error.printStackTrace();
        // Example: a NoNetworkException shows 51 and a ParseException with code 100 shows 50,
        // whatever errorCode was passed; a ParseException with code 101 reaches the last branch
        // and shows the caller's errorCode.
        if (error instanceof NoNetworkException) {
            BaseViewContract.BaseView view = this.getViewState();
            if (view != null) {
                view.showError(51);
            }
        } else if (error instanceof ParseException && ((ParseException) error).getCode() == 100) {
            BaseViewContract.BaseView view = this.getViewState();
            if (view != null) {
                view.showError(50);
            }
        } else if (error instanceof ParseException && ((ParseException) error).getCode() == 209) {
            // The session is no longer valid, so the user has to log in again
            this.logout();
        } else {
            BaseViewContract.BaseView view = this.getViewState();
            if (view != null) {
                view.showError(errorCode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then every subscription added so far is disposed.
        this.clearDisposables();
    }

    public final void clearDisposables() {
        disposables.clear();
    }

    public void logout() {
        // The repository call runs on the io scheduler and the result is observed on the main
        // thread, where the view is touched.
        io.reactivex.disposables.Disposable disposable = Single.fromCallable((Callable) (new Callable() {
            public final void logOut() {
                BasePresenter.this.getRepository().logOut();
            }

            @Override
            public Object call() {
                this.logOut();
                // Returning Unit gives the Single a non-null item to emit, which RxJava 2
                // requires.
                return Unit.INSTANCE;
            }
        })).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                BaseViewContract.BaseView view = BasePresenter.this.getViewState();
                if (view != null) {
                    view.navigateToLogin();
                }
            }
        }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
            // The error path does the same as success, so a failed logOut still leads to the login
            // screen when a view is attached.
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                BaseViewContract.BaseView view = BasePresenter.this.getViewState();
                if (view != null) {
                    view.navigateToLogin();
                }
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { _r…                        )");
        // Kept in disposables so onDestroy cancels a logout still in flight.
        addDisposable(disposable);
    }

    public void goBack() {
        // A presenter built without a router ignores goBack.
        if (router != null) {
            router.exit();
        }
    }

    /**
     * Only repository goes through Intrinsics.checkParameterIsNotNull. router may be null.
     */
    public BasePresenter(ru.terrakok.cicerone.Router router, DataRepository repository) {
        super();
        this.router = router;
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public final DataRepository getRepository() {
        return this.repository;
    }

    // The attached view state, or null.
    public T getView() {
        return getViewState();
    }
}
