/*
 * Loads FAQ items from the repository off the main thread, pushes them to the attached view, and
 * sends the user back through the router. onFirstViewAttach starts the first load with the
 * full-screen progress shown; the fragment's pull-to-refresh calls getFaqs(true), which leaves
 * that progress hidden. Each load's subscription is handed to addDisposable.
 */
package com.zentevo.miku.screens.faq;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.FaqItem;
import com.zentevo.miku.screens.base.BasePresenter;

import java.util.List;
import java.util.concurrent.Callable;

public final class FaqPresenter extends BasePresenter<FaqContract.FaqView>  implements FaqContract.FaqPresenterContract {

    /**
     * May be null when the fragment has no RouterOwner parent; goBack checks for that.
     */
    private final ru.terrakok.cicerone.Router router;
    private final DataRepository repository;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getFaqs(false);
    }

    @Override
    public void getFaqs(boolean pullToRefresh) {
        if (!pullToRefresh) {
            FaqContract.FaqView view = getView();
            if (view != null) view.showProgress(true);
        }

        // repository.getFaqItems runs inside the callable on the io scheduler, and results are
        // observed on the main thread before any view call.
        io.reactivex.Single single = io.reactivex.Single.fromCallable(new Callable() {
            public final List<FaqItem> load() {
                return FaqPresenter.this.repository.getFaqItems();
            }

            @Override
            public Object call() {
                return load();
            }
        });
        io.reactivex.disposables.Disposable disposable = single.subscribeOn(SchedulerProvider.INSTANCE.io()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<FaqItem>>() {
            @Override
            public void accept(List<FaqItem> it) {
                // The view is read again before each call because it may have detached during the
                // load; progress hides before the list is shown.
                FaqContract.FaqView view = FaqPresenter.this.getView();
                if (view != null) {
                    view.showProgress(false);
                }

                view = FaqPresenter.this.getView();
                if (view != null) view.showFaqs(it);

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // The error goes to handleError before the progress is hidden.
                FaqPresenter.this.handleError(e, 55);
                FaqContract.FaqView view = FaqPresenter.this.getView();
                if (view != null) view.showProgress(false);
            }
        });
        addDisposable(disposable);
    }

    @Override
    public void goBack() {
        if (this.router != null) this.router.exit();

    }

    public FaqPresenter (ru.terrakok.cicerone.Router router, DataRepository repository) {
        super(router, repository);
        this.router = router;
        this.repository = repository;
    }
}
