package com.zentevo.miku.screens.base;

import com.parse.ParseException;
import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.error.ErrorResolverException;

import d.c.b.h_2;
import d.l;

import io.a.m;

import java.util.concurrent.Callable;

/**
 * Base presenter class for common functionality.
 */
public abstract class BasePresenter<T extends BaseViewContract.BaseView> extends com.b.a.f_2<T> {
    private final h.a.a.f_2 router;

    private final DataRepository repository;

    private final io.a.b.b_2 disposables;

    public final void addDisposable(final io.a.b.c_2 disposable) {
        h_2.b(disposable, "disposable");
        disposables.a(disposable);
    }

    /**
     * The order of the checks matters: ErrorResolverException comes before any ParseException
     * code. Only Parse code 209 skips showError and logs out instead. Every error's stack trace is
     * printed first, and nothing is shown while no view is attached.
     */
    public final void handleError(final Throwable error, final int errorCode) {
        h_2.b(error, "error");
        error.printStackTrace();
        if (error instanceof ErrorResolverException) {
            BaseViewContract.BaseView view = this.c();
            if (view != null) {
                view.showError(51);
            }
        } else if (error instanceof ParseException && ((ParseException) error).getCode() == 100) {
            BaseViewContract.BaseView view = this.c();
            if (view != null) {
                view.showError(50);
            }
        } else if (error instanceof ParseException && ((ParseException) error).getCode() == 209) {
            // The session is no longer valid, so the user has to log in again
            this.logout();
        } else {
            BaseViewContract.BaseView view = this.c();
            if (view != null) {
                view.showError(errorCode);
            }
        }
    }

    @Override
    public void f() {
        super.f();
        this.clearDisposables();
    }

    public final void clearDisposables() {
        disposables.c();
    }

    /**
     * Repository logOut is wired to SchedulerProvider's io scheduler, and its result to
     * mainThread. Both success and failure call navigateToLogin, so the user reaches login even if
     * logOut throws. The subscription is tracked, so clearDisposables drops it.
     */
    public void logout() {
        io.a.b.c_2 disposable = m.a((Callable) (new Callable() {
            public final void logOut() {
                BasePresenter.this.getRepository().logOut();
            }

            @Override
            public Object call() {
                this.logOut();
                return l.a;
            }
        })).b(SchedulerProvider.INSTANCE.io()).a(SchedulerProvider.INSTANCE.mainThread()).a((io.a.d.d_2) (new io.a.d.d_2<l>() {
            @Override
            public final void a(l it) {
                h_2.b(it, "it");
                BaseViewContract.BaseView view = (BaseViewContract.BaseView) BasePresenter.this.c();
                if (view != null) {
                    view.navigateToLogin();
                }
            }
        }), (io.a.d.d_2) (new io.a.d.d_2<Throwable>() {
            @Override
            public final void a(Throwable it) {
                h_2.b(it, "it");
                BaseViewContract.BaseView view = (BaseViewContract.BaseView) BasePresenter.this.c();
                if (view != null) {
                    view.navigateToLogin();
                }
            }
        }));
        h_2.a(disposable, "Single.fromCallable { _r…                        )");
        addDisposable(disposable);
    }

    public void goBack() {
        // The constructor accepts a null router, and in that case goBack does nothing.
        if (router != null) {
            router.b();
        }
    }

    /**
     * Only _repository goes through h_2.b. router may be null.
     */
    public BasePresenter(h.a.a.f_2 router, DataRepository _repository) {
        super();
        this.router = router;
        h_2.b(_repository, "_repository");
        this.repository = _repository;
        this.disposables = new io.a.b.b_2();
    }

    public final DataRepository getRepository() {
        return this.repository;
    }
}
