package com.zentevo.miku.screens.splash;

import android.util.Log;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.splash.SplashContract.SplashView;

import d.c.b.h_2;
import d.c.b.m;

import io.a.i;

import java.util.concurrent.Callable;

public final class SplashPresenter extends BasePresenter<SplashView> {

    private final DataRepository repository;

    public SplashPresenter(DataRepository repository) {
        // deepLink may be null when the link could not be read; it is passed to parseSessionToken
        // as is.
        super(null, repository);
        h_2.b(repository, "repository");

        this.repository = repository;
    }

    public void processDeepLink(String deepLink) {
        // Whether the signed-in check passed; the error handler reads it to pick the next screen
        m.a_2 authorized = new m.a_2();
        authorized.a = false;

        // The parse result is not used to decide; only isSignedIn does. Example: parse gives false
        // but isSignedIn gives true, and the flow goes on to refresh.
        i signedIn =
                i.a((Callable) (new Callable() {
                    public final boolean parseToken() {
                        return repository.parseSessionToken(deepLink);
                    }

                    @Override
                    public Object call() {
                        return this.parseToken();
                    }
                })).d((io.a.d.e_2) (new io.a.d.e_2() {
                    @Override
                    public Object a(Object value) {
                        // Runs after parsing, so isSignedIn sees any session the deep link set.
                        return this.checkSignedIn((Boolean) value);
                    }

                    public final boolean checkSignedIn(Boolean it) {
                        h_2.b(it, "it");
                        return repository.isSignedIn();
                    }
                }));

        io.a.b.c_2 disposable = signedIn
                .b(SchedulerProvider.INSTANCE.io())
                .b((io.a.d.e_2) (new io.a.d.e_2() {
                    public final i refreshIfAuthorized(Boolean it) throws Throwable {
                        h_2.b(it, "it");
                        // Stored before any throw so the error handler can tell an unauthorized
                        // user from a failed refresh.
                        authorized.a = it;
                        if(!authorized.a) {
                            // Not signed in becomes an error, which skips refreshAll and sends the
                            // user to login.
                            throw (Throwable) (new Exception("Unauthorized"));
                        } else {
                            // The boolean from refreshAll is not checked; true and false both lead
                            // to the tabs screen.
                            return i.a(Boolean.valueOf(repository.refreshAll()));
                        }
                    }

                    @Override
                    public Object a(Object value) throws Throwable {
                        return this.refreshIfAuthorized((Boolean) value);
                    }
                }))
                .a(SchedulerProvider.INSTANCE.mainThread())
                .a((io.a.d.d_2) new io.a.d.d_2<Boolean>() {
                    @Override
                    public final void a(Boolean it) {
                        h_2.b(it, "it");
                        SplashView view = getView();
                        // With no attached view, no navigation call is made here.
                        if(view != null) {
                            view.navigateToTabs();
                        }

                    }
                }, (io.a.d.d_2) new io.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        h_2.b(it, "it");
                        // The flag starts false, so errors from parsing or the signed-in check
                        // also go to login; only errors after authorization go to tabs.
                        if(authorized.a) {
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

        h_2.a(disposable, "Observable.fromCallable \u2026                       })");
        // Registered so the subscription can be disposed together with the presenter.
        this.addDisposable(disposable);

        // Logged right after subscribing, before the result arrives.
        Log.d("BRANCH SplashPresenter", "processDeepLink: " + deepLink);
    }

}
