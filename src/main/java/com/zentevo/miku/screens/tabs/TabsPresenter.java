/*
 * Connects the tabbed screen to data and navigation. Bottom-menu taps arrive through the
 * tab-selection callbacks: each highlights a menu item on the view and asks the router to replace
 * the current screen. The balance is watched from the repository once the view first attaches, and
 * the latest value is pushed to the view on the main thread. Purchase and subscription tokens are
 * sent to the repository on the io scheduler, and the result is shown on the main thread. Every
 * subscription is handed to the base presenter's addDisposable.
 */
package com.zentevo.miku.screens.tabs;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.PurchasedSubscription.SendStatus;
import com.zentevo.miku.screens.account.BalanceTensMapper;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.tabs.TabsContract.TabsView;

import ru.terrakok.cicerone.Router;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TabsPresenter extends BasePresenter<TabsView> implements TabsContract.TabSelectionListener {

    private final Router router;
    private final DataRepository repository;
    private final String logTag = "DB_TEST-TabsPresenter";

    public TabsPresenter(Router router, DataRepository repository) {
        super(router, repository);
        this.router = router;
        this.repository = repository;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadBalance();
    }

    @Override
    public void onProgressTabSelected(boolean alreadyInThisScene) {
        // getView() can be null when no view is attached, so every view call is guarded. Menu item
        // indices are 0 for progress, 1 for retouch and 2 for account.
        TabsView view = getView();
        if (view != null) view.selectBottomMenuItem(0);

        if (router != null) router.replaceScreen("PROGRESS_SCREEN");
    }

    @Override
    public void onRetouchTabSelected(boolean alreadyInThisScene) {
        TabsView view = getView();
        if (view != null) view.selectBottomMenuItem(1);

        // Only retouch gets this extra step: when the user taps the tab they are already on, the
        // view is told to replace its tab screen, with "RETOUCH_SCREEN" as both the screen and the
        // top screen key. The router replace below still runs in both cases.
        if (alreadyInThisScene) {
            view = getView();
            if (view != null) view.replaceTabScreen("RETOUCH_SCREEN", "RETOUCH_SCREEN");
        }

        if (router != null) router.replaceScreen("RETOUCH_SCREEN");
    }

    @Override
    public void onAccountTabSelected(boolean alreadyInThisScene) {
        TabsView view = getView();
        if (view != null) view.selectBottomMenuItem(2);
        if (router != null) router.replaceScreen("ACCOUNT_SCREEN");
    }

    public void refreshBalance() {
        loadBalance();
    }

    private void loadBalance() {
        // defer delays the call to observeBalance until subscribe time, and with no subscribeOn it
        // runs on the calling thread. Passing true to observeOn delays errors, so balance values
        // already emitted reach setBalance before the error reaches handleError.
        Disposable disposable = Flowable.defer(new Callable<Publisher<Integer>>() {
            @Override
            public Publisher<Integer> call() {
                return repository.observeBalance();
            }
        })
                .map(BalanceTensMapper.INSTANCE)
                .observeOn(SchedulerProvider.INSTANCE.mainThread(), true)
                .subscribe(new Consumer<Integer>() {
                                   @Override
                                   public final void accept(Integer it) {
                                       TabsView view;
                                       view = getView();
                                       if (view != null) view.setBalance(it);
                                   }
                               },

                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                handleError(e, 58);
                            }
                        });
        addDisposable(disposable);
    }

    public void onProductPurchased(final String productSku, final String purchaseToken) {
        // fromCallable runs the verification lazily on the io thread, so the repository call never
        // blocks the main thread. The Boolean result comes back on the main thread.
        Disposable disposable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // mask 4: the third argument takes its default value
                return DataRepository.verifyPurchase(repository, productSku, purchaseToken, false, 4, null);
            }
        })
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public final void accept(Boolean it) {
                                   TabsView view;
                                   // A false result is silently ignored. For a true result the
                                   // view first shows the acceptance and then consumes the
                                   // purchase for the same SKU, re-fetching the view before each
                                   // call.
                                   if (Boolean.TRUE.equals(it)) {
                                       view = getView();
                                       if (view != null) view.showPurchaseAccepted();
                                       view = getView();
                                       if (view != null) view.consumePurchase(productSku);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                handleError(e, 75);
                            }
                        });
        addDisposable(disposable);
    }

    public void purchaseSubscription(final String subscriptionSku, final String purchaseToken) {
        // Same threading as onProductPurchased, but sendPurchase returns a SendStatus rather than
        // a Boolean.
        Disposable disposable = Single.fromCallable(new Callable<SendStatus>() {
            @Override
            public SendStatus call() {
                // mask 4: the third argument takes its default value
                return DataRepository.sendPurchase(repository, subscriptionSku, purchaseToken, false, 4, null);
            }
        })
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe(new Consumer<SendStatus>() {
                               @Override
                               public final void accept(SendStatus it) {
                                   TabsView view;
                                   // Only SENT_TO_SERVER gives visible feedback. Any other status
                                   // ends silently, and Objects.equals also tolerates a null
                                   // status.
                                   if (Objects.equals(it, SendStatus.SENT_TO_SERVER)) {
                                       view = getView();
                                       if (view != null) view.showSubscriptionAccepted();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                handleError(e, 76);
                            }
                        });
        addDisposable(disposable);
    }
}
