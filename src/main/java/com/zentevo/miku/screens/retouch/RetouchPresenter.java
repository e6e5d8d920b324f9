/*
 * Loads local photos page by page for the retouch gallery and routes the photo the user picks.
 * loadImages and onScrolled share the page, loading and endReached fields: a load raises page and
 * sets loading, the result clears loading and may set endReached, and a failure steps page back.
 * Captured photos are added through the repository and inserted at the top, and a result of true
 * on router key 17 switches to the progress tab. All repository work runs on the computation
 * scheduler, and view calls are made on the main thread.
 */
package com.zentevo.miku.screens.retouch;

import android.net.Uri;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.JobOrderState;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.model.RemotePhoto;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.retouch.RetouchContract.ImageLoader;
import com.zentevo.miku.screens.retouch.RetouchContract.RetouchView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.terrakok.cicerone.result.ResultListener;
import ru.terrakok.cicerone.Router;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pages local photos into the gallery in chunks of PAGE_SIZE. A picked photo either becomes the
 * main photo of a revision order or is opened on the details screen.
 */
public final class RetouchPresenter extends BasePresenter<RetouchView>
        implements ImageLoader {

    public static final Companion Companion = new Companion(null);

    /**
     * Serves both as the page size sent to queryImages and as the threshold for detecting the end:
     * a page shorter than this means no more photos.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * May be null when the fragment has no RouterOwner parent, so every use below checks it first.
     */
    private final Router router;
    private final DataRepository repository;

    /**
     * loading stops overlapping page requests. endReached is set once a page comes back shorter
     * than PAGE_SIZE.
     */
    private boolean loading;
    private boolean endReached;
    private int page;

    public RetouchPresenter(Router router, DataRepository repository) {
        super(router, repository);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.router = router;
        this.repository = repository;
        if (router != null) {
            // Listens on key 17. Only a Boolean true switches to the progress tab; anything else
            // is ignored. onDestroy removes the same key.
            router.setResultListener(Integer.valueOf(17), new ResultListener() {
                @Override
                public final void onResult(Object data) {
                    // A payload that is not a Boolean becomes null, so it never equals true.
                    Boolean it = !(data instanceof Boolean) ? null : (Boolean) data;
                    if (Intrinsics.areEqual(it, Boolean.valueOf(true))) {
                        RetouchView view = RetouchPresenter.this.getViewState();
                        if (view != null) {
                            view.switchToProgressTab(true);
                        }
                    }
                }
            });
        }
        // Starts at -1 so the first non-reset load increments it to page 0.
        this.page = -1;
    }

    /**
     * Static accessors let the anonymous callbacks below read and write private state.
     */
    public static final DataRepository getRepository(RetouchPresenter presenter) {
        return presenter.repository;
    }

    public static final void setPage(RetouchPresenter presenter, int page) {
        presenter.page = page;
    }

    public static final void callSuperHandleError(RetouchPresenter presenter, Throwable error, int code) {
        presenter.superHandleError(error, code);
    }

    public static final void setLoading(RetouchPresenter presenter, boolean loading) {
        presenter.loading = loading;
    }

    public static final int getPage(RetouchPresenter presenter) {
        return presenter.page;
    }

    public static final void setEndReached(RetouchPresenter presenter, boolean endReached) {
        presenter.endReached = endReached;
    }

    private boolean shouldLoadNextPage(int firstVisibleItem, int totalItemCount, int visibleItemCount) {
        // Loads when the last visible item is within 4 of the end. Example: total 100, first
        // visible 86, visible 10 gives 96 >= 96, so it loads. A total below PAGE_SIZE never
        // triggers paging.
        return !loading && !endReached && firstVisibleItem + visibleItemCount >= totalItemCount - 4 && visibleItemCount >= 0 && totalItemCount >= PAGE_SIZE;
    }

    public void onScrolled(int firstVisibleItem, int totalItemCount, int visibleItemCount) {
        if (shouldLoadNextPage(firstVisibleItem, totalItemCount, visibleItemCount)) {
            // Appends the next page; this is not a reset.
            ImageLoader.Defaults.loadImages(this, false, 1, null);
        }
    }

    public void loadImageFromUri(final Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // insertImage may throw FileNotFoundException. The work runs on the computation scheduler,
        // and results arrive on the main thread.
        Disposable disposable = Single.fromCallable((Callable) new Callable<LocalPhoto>() {
            public final LocalPhoto loadLocalPhoto() throws FileNotFoundException {
                // Runs on the computation thread. A FileNotFoundException thrown here reaches the
                // error consumer below.
                return RetouchPresenter.getRepository(RetouchPresenter.this).insertImage(uri);
            }

            @Override
            public LocalPhoto call() throws FileNotFoundException {
                return loadLocalPhoto();
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.computation()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<LocalPhoto>() {
            @Override
            public final void accept(LocalPhoto it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                RetouchView view = RetouchPresenter.this.getViewState();
                if (view != null) {
                    // Only the new photo is added, so the pages already loaded stay in place.
                    view.insertPhotoAtBeginning(it);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // If the photo cannot be opened, the whole gallery is reloaded from page 0
                // instead.
                RetouchPresenter.this.loadImages(true);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re…                        )");
        addDisposable(disposable);
    }

    public void attachImage(LocalPhoto image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        // A null order state means no draft exists, and the else branch handles that case.
        JobOrderState order = this.repository.getOrderState();
        // In a revision order the picked image replaces the main photo, and the order is written
        // back. Any other case, including no order, navigates to the details screen.
        if (order != null && order.isRevision()) {
            // The main photo is replaced on the stored order, and setOrderState below writes it
            // back so the details screen restores it.
            order.setMainPhoto((RetouchablePhoto) image);
            this.repository.setOrderState(order);
            RetouchView view = getViewState();
            if (view != null) {
                // false here, unlike the true sent by the key 17 listener.
                view.switchToProgressTab(false);
            }
        } else {
            Router router = this.router;
            if (router != null) {
                router.navigateTo("RETOUCH_DETAILS_SCREEN", image);
            }
        }
    }

    @Override
    public void loadImages(final boolean reset) {
        // page is updated before subscribing because the callable reads it only when it runs.
        this.loading = true;
        if (!reset) {
            // Example: page starts at -1, so the first non-reset load asks for page 0, and a load
            // after page 2 asks for page 3.
            this.page++;
        } else {
            // A reset restarts at page 0 and allows paging again.
            this.page = 0;
            this.endReached = false;
        }
        Disposable disposable = Single.fromCallable((Callable) new Callable<List<LocalPhoto>>() {
            public final List<LocalPhoto> loadPhotos() {
                // Asks for one page by index and size, for example page 2 with size 100.
                return RetouchPresenter.getRepository(RetouchPresenter.this).queryImages(RetouchPresenter.getPage(RetouchPresenter.this), RetouchPresenter.PAGE_SIZE);
            }

            @Override
            public List<LocalPhoto> call() {
                return loadPhotos();
            }
        }).subscribeOn(SchedulerProvider.INSTANCE.computation()).observeOn(SchedulerProvider.INSTANCE.mainThread()).subscribe(new Consumer<List<LocalPhoto>>() {
            @Override
            public final void accept(List<LocalPhoto> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // loading is cleared before endReached is checked, so a short page still leaves
                // shouldLoadNextPage false because of endReached.
                RetouchPresenter.this.loading = false;
                // A short page, including an empty one, ends paging until the next reset.
                if (it.size() < RetouchPresenter.PAGE_SIZE) {
                    RetouchPresenter.this.endReached = true;
                }
                // Non-reset results are appended. Reset results replace the gallery.
                if (!reset) {
                    RetouchView view = RetouchPresenter.this.getViewState();
                    if (view != null) {
                        view.showGalleryImages(it);
                    }
                } else {
                    RetouchView view = RetouchPresenter.this.getViewState();
                    if (view != null) {
                        view.refreshGallery(it);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "e");
                // Sent straight to the base handleError with code 61, skipping any override here.
                RetouchPresenter.callSuperHandleError(RetouchPresenter.this, error, 61);
                RetouchPresenter.this.loading = false;
                // Steps back so the next scroll retries the same page. Example: page 3 fails, page
                // becomes 2, and the next load asks for 3 again. Page 0 is left as is.
                if (RetouchPresenter.getPage(RetouchPresenter.this) > 0) {
                    RetouchPresenter retouchPresenter = RetouchPresenter.this;
                    RetouchPresenter.setPage(retouchPresenter, RetouchPresenter.getPage(retouchPresenter) - 1);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re…                       })");
        addDisposable(disposable);
    }

    /**
     * Builds the same RemotePhoto as openImageDetails and opens the same details screen.
     */
    public void openImagePreview(String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Router router = this.router;
        if (router != null) {
            // Only the URL is set; the other RemotePhoto fields take their defaults.
            router.navigateTo("RETOUCH_DETAILS_SCREEN", new RemotePhoto(imageUrl, null, null, 6, null));
        }
    }

    public void openImageDetails(String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Router router = this.router;
        if (router != null) {
            router.navigateTo("RETOUCH_DETAILS_SCREEN", new RemotePhoto(imageUrl, null, null, 6, null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router router = this.router;
        if (router != null) {
            // Removes the key 17 listener added in the constructor.
            router.removeResultListener(Integer.valueOf(17));
        }
    }

    /**
     * Shows error code 70 through the view state. showFacebookPhotoError below does the same with
     * 69.
     */
    public void showInstagramPhotoError() {
        RetouchView view = getViewState();
        if (view != null) {
            view.showError(70);
        }
    }

    public void showFacebookPhotoError() {
        RetouchView view = getViewState();
        if (view != null) {
            view.showError(69);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Calls the base implementation directly, bypassing any override in this class.
    private void superHandleError(Throwable error, int code) {
        super.handleError(error, code);
    }
}
