/*
 * Loads the account screen's data and routes its actions for an AccountView. Referral info loads
 * once on first view attach, the balance on each refresh, and the referral link on each share;
 * each chain calls the repository on the io scheduler, returns to the main thread, calls the view
 * only if one is attached, sends failures to handleError with a fixed code, and registers its
 * subscription through addDisposable. Screen changes go through an optional router, and logout is
 * inherited.
 */
package com.zentevo.miku.screens.account;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.AppSettings;
import com.zentevo.miku.screens.account.AccountContract.AccountView;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.products.ProductsContract;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class AccountPresenter extends BasePresenter<AccountView> {

    private final DataRepository repository;
    private final ru.terrakok.cicerone.Router router;

    /**
     * The settings' invitation reward becomes the count that picks the plural wording; for
     * example, a reward of 50 and code A1 give ReferralInfo(50, "A1").
     */
    private ReferralInfo createReferralInfo(AppSettings settings, String userCode) {
        return new ReferralInfo(settings.getInvitationReward(), userCode);
    }

    private void loadReferralInfo() {
        // fromCallable defers each repository read until subscription, so both reads run on the io
        // scheduler set below, not on the caller's thread.
        Observable settingsSource = Observable.fromCallable(new Callable<Object>() {
            public final AppSettings loadSettings() {
                return repository.getAppSettings();
            }

            @Override
            public Object call() {
                return loadSettings();
            }
        });
        Observable userCodeSource = Observable.fromCallable(new Callable<Object>() {
            public final String loadUserCode() {
                return repository.getUserId();
            }

            @Override
            public Object call() {
                return loadUserCode();
            }
        });
        // Each source emits one value, so zip combines exactly one settings object with one user
        // code; if either read throws, the error consumer runs and showData is never called.
        io.reactivex.disposables.Disposable disposable = Observable.zip((ObservableSource) settingsSource, (ObservableSource) userCodeSource, (io.reactivex.functions.BiFunction) new io.reactivex.functions.BiFunction<AppSettings, String, ReferralInfo>() {
            @Override
            public final ReferralInfo apply(AppSettings settings, String userCode) {
                Intrinsics.checkParameterIsNotNull(settings, "settings");
                Intrinsics.checkParameterIsNotNull(userCode, "userCode");
                return createReferralInfo(settings, userCode);
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new io.reactivex.functions.Consumer<ReferralInfo>() {
            @Override
            public final void accept(ReferralInfo it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The view is null while detached, and the result is then dropped.
                AccountView view = getView();
                if (view != null) {
                    view.showData(it);
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                handleError(e, 54);
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.zip(settingsO\u2026                        )");
        addDisposable(disposable);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.loadReferralInfo();
    }

    public void refresh() {
        this.loadBalance();
    }

    public void loadBalance() {
        // defer builds the repository's balance stream anew for each subscription; every emitted
        // value is divided by ten through BalanceTensMapper, so 1234 becomes 123, and observeOn's
        // true delays an error until the values already queued have been delivered.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.defer((Callable) new Callable<Object>() {
            public final io.reactivex.Flowable<Integer> createSource() {
                return repository.observeBalance();
            }

            @Override
            public Object call() {
                return createSource();
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).map((io.reactivex.functions.Function) BalanceTensMapper.INSTANCE)
                .observeOn(SchedulerProvider.INSTANCE.mainThread(), true).subscribe(new io.reactivex.functions.Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                AccountView view = getView();
                if (view != null) {
                    view.showBalance(it.intValue());
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                handleError(e, 58);
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "Flowable.defer { reposit\u2026                        )");
        addDisposable(disposable);
    }

    public void askLogoutConfirmation() {
        // Only asks the view for the dialog; nothing happens when no view is attached.
        AccountView view = getView();
        if (view != null) {
            view.showLogoutConfirmationDialog();
        }

    }

    public void shareInvite() {
        // The link is read once on the io scheduler per share tap, then handed to the view, which
        // builds and shares the invite text.
        io.reactivex.disposables.Disposable disposable = Single.fromCallable(new Callable<Object>() {
            public final String createSource() {
                return repository.getReferralLink();
            }

            @Override
            public Object call() {
                return createSource();
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<String>() {
            @Override
            public final void accept(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                AccountView view = getView();
                if (view != null) {
                    view.onDeeplinkUrl(it);
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                handleError(e, 62);
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re\u2026                        )");
        addDisposable(disposable);
    }

    /**
     * Each open method does nothing when router is null, which happens when the fragment's parent
     * is not a RouterOwner.
     */
    public void openProducts() {
        ru.terrakok.cicerone.Router router = this.router;
        if (router != null) {
            // The products screen gets a LoadOptions object with it; the other screens below are
            // opened by key alone.
            router.navigateTo("PRODUCTS_SCREEN", new ProductsContract.LoadOptions(false, false, false, 4, null));
        }

    }

    public void openFaq() {
        ru.terrakok.cicerone.Router router = this.router;
        if (router != null) {
            router.navigateTo("FAQ_SCREEN");
        }

    }

    public void openSupport() {
        ru.terrakok.cicerone.Router router = this.router;
        if (router != null) {
            router.navigateTo("SUPPORT_SCREEN");
        }

    }

    public void openPrivacyPolicy() {
        ru.terrakok.cicerone.Router router = this.router;
        if (router != null) {
            router.navigateTo("PRIVACY_POLICY_SCREEN");
        }

    }

    /**
     * The router goes both to the base presenter and into this.router, and it may be null.
     */
    public AccountPresenter(ru.terrakok.cicerone.Router router, DataRepository repository) {
        super(router, repository);
        // The check runs after super, so a null repository reaches the base class before this
        // throws IllegalArgumentException; router is allowed to be null.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.router = router;
        this.repository = repository;
    }
}
