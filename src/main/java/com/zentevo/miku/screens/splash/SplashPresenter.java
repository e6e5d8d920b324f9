/*
 * Decides where the splash screen goes after a deep link is read. On a background thread it passes
 * the link to the repository, checks whether a user is signed in and, if so, calls refreshAll.
 * Then, on the main thread, it tells the attached view to open tabs or login. The sign-in result
 * is kept in a shared flag so that the error handler can tell a failed sign-in check from a failed
 * refresh.
 */
package com.zentevo.miku.screens.splash;

import android.util.Log;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.splash.SplashContract.SplashView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class SplashPresenter extends BasePresenter<SplashView> {

    private final DataRepository repository;

    public SplashPresenter(DataRepository repository) {
        // deepLink may be null when the link could not be read; it is passed to parseDeepLink
        // as is.
        super(null, repository);
        Intrinsics.checkParameterIsNotNull(repository, "repository");

        this.repository = repository;
    }

    public void processDeepLink(String deepLink) {
        // Whether the signed-in check passed; the error handler reads it to pick the next screen
        Ref.BooleanRef authorized = new Ref.BooleanRef();
        // A BooleanRef is used because the anonymous classes below can capture only effectively
        // final locals, yet they must write and read this flag.
        authorized.element = false;

        // The result of parseDeepLink only reaches map, which discards it and asks isSignedIn
        // instead; an exception from either step ends in the error handler with authorized still
        // false, so the user goes to login.
        Observable signedIn =
                Observable.fromCallable((Callable) (new Callable() {
                    public final boolean parseToken() {
                        return repository.parseDeepLink(deepLink);
                    }

                    @Override
                    public Object call() {
                        return this.parseToken();
                    }
                })).map((io.reactivex.functions.Function) (new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.checkSignedIn((Boolean) value);
                    }

                    public final boolean checkSignedIn(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return repository.isSignedIn();
                    }
                }));

        // subscribeOn runs the parse, check and refresh on the io scheduler, and observeOn moves
        // both handlers to the main thread before they touch the view.
        io.reactivex.disposables.Disposable disposable = signedIn
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .flatMap((io.reactivex.functions.Function) (new io.reactivex.functions.Function() {
                    public final Observable refreshIfAuthorized(Boolean it) throws Exception {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Recording the flag before throwing lets the error handler separate the
                        // cases: isSignedIn false gives authorized false, the Unauthorized
                        // exception and login, while isSignedIn true with refreshAll throwing
                        // gives authorized true and tabs.
                        authorized.element = it;
                        if(!authorized.element) {
                            throw new Exception("Unauthorized");
                        } else {
                            return Observable.just(Boolean.valueOf(repository.refreshAll()));
                        }
                    }

                    @Override
                    public Object apply(Object value) throws Exception {
                        return this.refreshIfAuthorized((Boolean) value);
                    }
                }))
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        SplashView view = getView();
                        if(view != null) {
                            view.navigateToTabs();
                        }

                    }
                }, (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        if(authorized.element) {
                            SplashView view = getView();
                            if(view != null) {
                                view.navigateToTabs();
                            }
                        } else {
                            SplashView view = getView();
                            if(view != null) {
                                view.navigateToLogin();
                            }
                        }

                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.fromCallable \u2026                       })");
        this.addDisposable(disposable);

        // Logged right after subscribing, before the result arrives; the link's data is not logged.
        Log.d("BRANCH SplashPresenter", "processDeepLink: " + (deepLink != null));
    }

}
