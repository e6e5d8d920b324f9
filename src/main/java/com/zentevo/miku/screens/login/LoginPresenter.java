/*
 * Runs the login screen's background work with RxJava and reports results to the view. On the
 * first view attach it loads a stored referral code, submitReferralCode checks an entered code,
 * and onLoginComplete marks the session active before moving on to the tutorial. Each chain runs
 * its repository call off the main thread, observes on the main thread and is handed to
 * addDisposable. Every view call goes through getView and is skipped when that returns null.
 */
package com.zentevo.miku.screens.login;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.login.LoginContract.LoginView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Also passed to BasePresenter through the constructor.
     */
    private final DataRepository repository;

    public LoginPresenter(DataRepository dataRepository) {
        // super must come first in Java, so the repository reaches BasePresenter before the null
        // check below can reject it.
        super(null, dataRepository);
        Intrinsics.checkParameterIsNotNull(dataRepository, "repository");
        this.repository = dataRepository;
    }

    /**
     * Static accessor the anonymous callables use to reach the repository.
     */
    public static final DataRepository getRepository(LoginPresenter loginPresenter) {
        return loginPresenter.repository;
    }

    private final void loadReferralCode() {
        // getReferralCode runs on the computation scheduler. RxJava turns a null result from the
        // callable into an error, so a missing code goes to StackTracePrinter, which only prints a
        // stack trace, and no view call happens.
        Disposable disposable = Single.fromCallable((Callable) new Callable<Object>() {
            public final String fetchToken() {
                return LoginPresenter.getRepository(LoginPresenter.this).getReferralCode();
            }

            @Override
            public Object call() {
                return fetchToken();
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.computation()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((Consumer) new Consumer<String>() {
            @Override
            public final void accept(String referralCode) {
                Intrinsics.checkParameterIsNotNull(referralCode, "it");
                // An empty code changes nothing. A non-empty one fills the field and locks it; a
                // code of only spaces also passes this length check, while submitReferralCode
                // treats it as blank and skips validation.
                if (referralCode.length() > 0) {
                    LoginView view = LoginPresenter.this.getView();
                    if (view != null) {
                        view.setReferralCode(referralCode);
                    }
                    LoginView view2 = LoginPresenter.this.getView();
                    if (view2 != null) {
                        view2.enableRefCodeInput(false);
                    }
                }
            }
        }, (Consumer<Throwable>) StackTracePrinter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re…                       })");
        addDisposable(disposable);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadReferralCode();
    }

    /**
     * The input is hidden while working. When StringsKt.isBlank is false for the code, it is checked
     * through isReferralCodeValid on the io scheduler. Otherwise onReferralCodeOk follows at once,
     * without any check.
     */
    public final void submitReferralCode(final String referralCode) {
        Intrinsics.checkParameterIsNotNull(referralCode, "referralCode");
        LoginView view = getView();
        if (view != null) {
            // Hidden before branching, so the blank-code path also leaves the input hidden while
            // the Facebook sign-in runs; the activity calls showReferralInput if that sign-in
            // fails.
            view.showInput(false);
        }
        if (!kotlin.text.StringsKt.isBlank((CharSequence) referralCode)) {
            Disposable disposable = Single.fromCallable((Callable) new Callable<Object>() {
                public final boolean applyCode() {
                    return LoginPresenter.getRepository(LoginPresenter.this).isReferralCodeValid(referralCode);
                }

                @Override
                public Object call() {
                    return Boolean.valueOf(applyCode());
                }
            }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((Consumer) new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean valid) {
                    Intrinsics.checkParameterIsNotNull(valid, "it");
                    // valid is non-null here, so exactly one branch runs. Acceptance leaves the
                    // input hidden and hands over to the view; rejection shows error 52, then
                    // re-enables and shows the field so the user can edit a code that
                    // loadReferralCode may have locked.
                    if (Intrinsics.areEqual(valid, (Object) true)) {
                        LoginView view = LoginPresenter.this.getView();
                        if (view != null) {
                            view.onReferralCodeOk();
                        }
                    } else if (Intrinsics.areEqual(valid, (Object) false)) {
                        LoginView view2 = LoginPresenter.this.getView();
                        if (view2 != null) {
                            view2.showError(52);
                        }
                        LoginView view3 = LoginPresenter.this.getView();
                        if (view3 != null) {
                            view3.enableRefCodeInput(true);
                        }
                        LoginView view4 = LoginPresenter.this.getView();
                        if (view4 != null) {
                            view4.showInput(true);
                        }
                    }
                }
            }, (Consumer<Throwable>) new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    Intrinsics.checkParameterIsNotNull(error, "e");
                    // A failed check takes the same recovery as a rejected code, after handleError
                    // also receives the throwable with code 52, so the user sees the same error in
                    // both cases.
                    handleError(error, 52);
                    LoginView view = LoginPresenter.this.getView();
                    if (view != null) {
                        view.showError(52);
                    }
                    LoginView view2 = LoginPresenter.this.getView();
                    if (view2 != null) {
                        view2.enableRefCodeInput(true);
                    }
                    LoginView view3 = LoginPresenter.this.getView();
                    if (view3 != null) {
                        view3.showInput(true);
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re…                       })");
            addDisposable(disposable);
            return;
        }
        LoginView view2 = getView();
        if (view2 != null) {
            view2.onReferralCodeOk();
        }
    }

    /**
     * Called by LoginActivity after a successful Facebook sign-in. setSessionActive runs on the io
     * scheduler, and only its completion leads to navigateToTutorialScreen.
     */
    public void onLoginComplete() {
        Disposable disposable = Single.fromCallable((Callable) new Callable<Unit>() {
            public final void activateSession() {
                LoginPresenter.getRepository(LoginPresenter.this).setSessionActive();
            }

            @Override
            public Unit call() {
                activateSession();
                // The returned Unit.INSTANCE only tells the subscriber that setSessionActive finished.
                return Unit.INSTANCE;
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe((Consumer) new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                LoginView view = LoginPresenter.this.getView();
                if (view != null) {
                    view.navigateToTutorialScreen();
                }
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "e");
                // On failure no navigation happens and nothing here shows the referral input
                // again.
                handleError(error, 53);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re…                       })");
        addDisposable(disposable);
    }

    /**
     * Used by LoginActivity after a failed Facebook sign-in to restore the input hidden by
     * submitReferralCode.
     */
    public void showReferralInput() {
        LoginView view = getView();
        if (view != null) {
            view.showInput(true);
        }
    }
}
