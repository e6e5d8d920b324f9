package com.zentevo.miku.screens.account;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.UploadConfig;
import com.zentevo.miku.screens.account.AccountContract.AccountView;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.products.ProductsContract;

import d.c.b.h_2;

import io.a.i;
import io.a.j;
import io.a.m;

import java.util.concurrent.Callable;

/**
 * Loads referral data once, on first view attach, and the balance on each refresh. A result
 * reaches the view only if a view is attached when it arrives.
 */
public final class AccountPresenter extends BasePresenter<AccountView> {

    private final DataRepository repository2;
    private final h.a.a.f_2 router2;

    /**
     * The referral count is the profile's priority value, paired with the user code.
     */
    private ReferralInfo createReferralInfo(UploadConfig settings, String userCode) {
        return new ReferralInfo(settings.getPriority(), userCode);
    }

    private void loadReferralInfo() {
        i settingsSource = i.a(new Callable<Object>() {
            public final UploadConfig loadSettings() {
                return repository2.getProfile();
            }

            @Override
            public Object call() {
                return loadSettings();
            }
        });
        i userCodeSource = i.a(new Callable<Object>() {
            public final String loadUserCode() {
                return repository2.getUserId();
            }

            @Override
            public Object call() {
                return loadUserCode();
            }
        });
        // Settings and user code are combined by createReferralInfo, so one ReferralInfo needs
        // both values.
        io.a.b.c_2 disposable = i.a((j) settingsSource, (j) userCodeSource, (io.a.d.b_2) new io.a.d.b_2<UploadConfig, String, ReferralInfo>() {
            @Override
            public final ReferralInfo a(UploadConfig settings, String userCode) {
                h_2.b(settings, "settings");
                h_2.b(userCode, "userCode");
                return createReferralInfo(settings, userCode);
            }
        }).b(SchedulerProvider.INSTANCE.io()).a(SchedulerProvider.INSTANCE.mainThread()).a(new io.a.d.d_2<ReferralInfo>() {
            @Override
            public final void a(ReferralInfo it) {
                h_2.b(it, "it");
                // The view may be detached by the time data arrives; a null view drops the result.
                AccountView view = getView();
                if (view != null) {
                    view.showData(it);
                }

            }
        }, new io.a.d.d_2<Throwable>() {
            @Override
            public final void a(Throwable e) {
                h_2.b(e, "e");
                // Each load reports failures with its own code: 54 here, 58 for the balance, 62
                // for sharing.
                handleError(e, 54);
            }
        });

        h_2.a(disposable, "Observable.zip(settingsO\u2026                        )");
        addDisposable(disposable);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Referral data loads only here, once per presenter; refresh reloads just the balance.
        this.loadReferralInfo();
    }

    public void refresh() {
        this.loadBalance();
    }

    public void loadBalance() {
        // Values from observeBalance pass through BalanceTensMapper, so the view sees the balance
        // divided by ten.
        io.a.b.c_2 disposable = io.a.d_2.a(new Callable<Object>() {
            public final io.a.d_2<Integer> createSource() {
                return repository2.observeBalance();
            }

            @Override
            public Object call() {
                return createSource();
            }
        }).b(SchedulerProvider.INSTANCE.io()).a((io.a.d.e_2) BalanceTensMapper.INSTANCE)
                .a(SchedulerProvider.INSTANCE.mainThread(), true).a(new io.a.d.d_2<Integer>() {
            @Override
            public final void a(Integer it) {
                h_2.b(it, "it");
                AccountView view = (AccountView) getView();
                if (view != null) {
                    view.showBalance(it.intValue());
                }

            }
        }, new io.a.d.d_2<Throwable>() {
            @Override
            public final void a(Throwable e) {
                h_2.b(e, "e");
                handleError(e, 58);
            }
        });

        h_2.a(disposable, "Flowable.defer { reposit\u2026                        )");
        addDisposable(disposable);
    }

    /**
     * Does not log out: it only shows the confirmation dialog, whose yes button calls logout.
     */
    public void logout2() {
        AccountView view = getView();
        if (view != null) {
            view.showLogoutConfirmationDialog();
        }

    }

    public void shareInvite() {
        // The stored id is the value passed to onDeeplinkUrl and formatted into the share text.
        io.a.b.c_2 disposable = m.a(new Callable<Object>() {
            public final String createSource() {
                return repository2.getStoredId();
            }

            @Override
            public Object call() {
                return createSource();
            }
        }).b(SchedulerProvider.INSTANCE.io()).a(SchedulerProvider.INSTANCE.mainThread())
                .a(new io.a.d.d_2<String>() {
            @Override
            public final void a(String it) {
                h_2.b(it, "it");
                AccountView view = getView();
                if (view != null) {
                    view.onDeeplinkUrl(it);
                }

            }
        }, new io.a.d.d_2<Throwable>() {
            @Override
            public final void a(Throwable e) {
                h_2.b(e, "e");
                handleError(e, 62);
            }
        });

        h_2.a(disposable, "Single.fromCallable { re\u2026                        )");
        addDisposable(disposable);
    }

    /**
     * Each open method does nothing when router2 is null, which happens when the fragment's parent
     * is not a NavigatorHolderOwner.
     */
    public void openProducts() {
        h.a.a.f_2 router = this.router2;
        if (router != null) {
            router.a("PRODUCTS_SCREEN", new ProductsContract.LoadOptions(false, false, false, 4, null));
        }

    }

    public void openFaq() {
        h.a.a.f_2 router = this.router2;
        if (router != null) {
            router.a("FAQ_SCREEN");
        }

    }

    public void openSupport() {
        h.a.a.f_2 router = this.router2;
        if (router != null) {
            router.a("SUPPORT_SCREEN");
        }

    }

    public void openPrivacyPolicy() {
        h.a.a.f_2 router = this.router2;
        if (router != null) {
            router.a("PRIVACY_POLICY_SCREEN");
        }

    }

    /**
     * The router goes both to the base presenter and into router2, and it may be null.
     */
    public AccountPresenter(h.a.a.f_2 router, DataRepository repository) {
        super(router, repository);
        h_2.b(repository, "repository");
        this.router2 = router;
        this.repository2 = repository;
    }
}
