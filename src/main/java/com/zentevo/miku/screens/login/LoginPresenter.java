package com.zentevo.miku.screens.login;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.login.LoginContract.View2;

import d.c.b.Intrinsics;
import d.l;

import io.a.b.c_2;
import io.a.d.d_2;
import io.a.m;

import java.util.concurrent.Callable;

/**
 * Every view call is null-checked, because async results can arrive when getView() returns null.
 */
public final class LoginPresenter extends BasePresenter<View2> {
    private final DataRepository repository;

    public LoginPresenter(DataRepository dataRepository) {
        super(null, dataRepository);
        Intrinsics.b(dataRepository, "repository");
        this.repository = dataRepository;
    }

    public static final DataRepository getRepository(LoginPresenter loginPresenter) {
        return loginPresenter.repository;
    }

    /**
     * Reads the stored token on the computation scheduler. A non-empty token fills the referral
     * field and locks it. An empty one changes nothing, and errors only print a stack trace.
     */
    private final void loadReferralCode() {
        c_2 disposable = m.a((Callable) new Callable<Object>() {
            public final String fetchToken() {
                return LoginPresenter.getRepository(LoginPresenter.this).getToken();
            }

            @Override
            public Object call() {
                return fetchToken();
            }
        }).b(SchedulerProvider.INSTANCE.computation()).a(SchedulerProvider.INSTANCE.mainThread()).a((d_2) new d_2<String>() {
            @Override
            public final void a(String str) {
                Intrinsics.b(str, "it");
                if (str.length() > 0) {
                    View2 view = LoginPresenter.this.getView();
                    if (view != null) {
                        view.setReferralCode(str);
                    }
                    View2 view2 = LoginPresenter.this.getView();
                    if (view2 != null) {
                        view2.enableRefCodeInput(false);
                    }
                }
            }
        }, (d_2<Throwable>) StackTracePrinter.INSTANCE);
        Intrinsics.a(disposable, "Single.fromCallable { re…                       })");
        // Registered with addDisposable so this subscription is tracked with the presenter's
        // others.
        addDisposable(disposable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadReferralCode();
    }

    /**
     * The input is hidden while working. When d.f.e_2.a is false for the code, it is checked
     * through applyReferralCode on the io scheduler. Otherwise onReferralCodeOk follows at once,
     * without any check.
     */
    public final void submitReferralCode(final String str) {
        Intrinsics.b(str, "referralCode");
        View2 view = getView();
        if (view != null) {
            view.showInput(false);
        }
        if (!d.f.e_2.a((CharSequence) str)) {
            c_2 disposable = m.a((Callable) new Callable<Object>() {
                public final boolean applyCode() {
                    return LoginPresenter.getRepository(LoginPresenter.this).applyReferralCode(str);
                }

                @Override
                public Object call() {
                    return Boolean.valueOf(applyCode());
                }
            }).b(SchedulerProvider.INSTANCE.io()).a(SchedulerProvider.INSTANCE.mainThread()).a((d_2) new d_2<Boolean>() {
                @Override
                public final void a(Boolean bool) {
                    Intrinsics.b(bool, "it");
                    // True moves on to the Facebook sign-in. False re-enables and shows the input
                    // with error 52, so the user can edit the code and retry.
                    if (Intrinsics.a(bool, (Object) true)) {
                        View2 view = LoginPresenter.this.getView();
                        if (view != null) {
                            view.onReferralCodeOk();
                        }
                    } else if (Intrinsics.a(bool, (Object) false)) {
                        View2 view2 = LoginPresenter.this.getView();
                        if (view2 != null) {
                            view2.showError(52);
                        }
                        View2 view3 = LoginPresenter.this.getView();
                        if (view3 != null) {
                            view3.enableRefCodeInput(true);
                        }
                        View2 view4 = LoginPresenter.this.getView();
                        if (view4 != null) {
                            view4.showInput(true);
                        }
                    }
                }
            }, (d_2<Throwable>) new d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    Intrinsics.b(th, "e");
                    // Errors get the same view reset and error 52 as a false result, after
                    // handleError.
                    handleError(th, 52);
                    View2 view = LoginPresenter.this.getView();
                    if (view != null) {
                        view.showError(52);
                    }
                    View2 view2 = LoginPresenter.this.getView();
                    if (view2 != null) {
                        view2.enableRefCodeInput(true);
                    }
                    View2 view3 = LoginPresenter.this.getView();
                    if (view3 != null) {
                        view3.showInput(true);
                    }
                }
            });
            Intrinsics.a(disposable, "Single.fromCallable { re…                       })");
            addDisposable(disposable);
            return;
        }
        View2 view2 = getView();
        if (view2 != null) {
            view2.onReferralCodeOk();
        }
    }

    /**
     * Runs after the Facebook sign-in. It marks the session active on the io scheduler, then opens
     * the tutorial. On failure only handleError runs with 53, and the screen stays.
     */
    public void onLoginComplete() {
        c_2 disposable = m.a((Callable) new Callable<l>() {
            public final void activateSession() {
                LoginPresenter.getRepository(LoginPresenter.this).setSessionActive();
            }

            @Override
            public l call() {
                activateSession();
                // The returned l.a only tells the subscriber that setSessionActive finished.
                return l.a;
            }
        }).b(SchedulerProvider.INSTANCE.io()).a(SchedulerProvider.INSTANCE.mainThread()).a((d_2) new d_2<l>() {
            @Override
            public final void a(l lVar) {
                Intrinsics.b(lVar, "it");
                View2 view = LoginPresenter.this.getView();
                if (view != null) {
                    view.navigateToTutorialScreen();
                }
            }
        }, (d_2<Throwable>) new d_2<Throwable>() {
            @Override
            public final void a(Throwable th) {
                Intrinsics.b(th, "e");
                handleError(th, 53);
            }
        });
        Intrinsics.a(disposable, "Single.fromCallable { re…                       })");
        addDisposable(disposable);
    }

    /**
     * Called after a failed Facebook sign-in, so the user can change the code and try again.
     */
    public void showReferralInput() {
        View2 view = getView();
        if (view != null) {
            view.showInput(true);
        }
    }
}
