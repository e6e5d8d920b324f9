/*
 * Shows the order details for one photo passed in the fragment arguments and passes user input to
 * the presenter: option taps, comment edits, submit, add or remove reference, and back. The
 * presenter calls back through the OrderView methods to draw photos, options, price, progress,
 * toasts and dialogs. Every view is reached through getCachedView, which keeps findViewById
 * results in viewCache until onDestroyView clears them. Photos load through Glide, and cached file
 * or thumbnail Uris are written back onto the photo objects. Injection happens in onCreate, and
 * the presenter field has to be assigned before any handler or callback that uses it runs.
 */
package com.zentevo.miku.screens.retouchdetails;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import android.transition.Slide;
import android.transition.TransitionManager;
import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.common.view.SquareCardView;
import com.zentevo.miku.common.view.SquareImageView;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.model.RemotePhoto;
import com.zentevo.miku.model.RetouchOptionItem;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.adapters.RetouchOptionAdapter;
import com.zentevo.miku.screens.decoration.DividerItemDecoration;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.list.ViewHolderListener;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.utils.PictureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Order details screen: main photo, optional reference photo, option list, price and comment. User
 * actions are forwarded to RetouchDetailsPresenter, and the presenter calls back through OrderView.
 */
public final class RetouchDetailsFragment extends BaseFragment implements ItemListener<RetouchOptionItem>, OrderContract.OrderView, com.zentevo.miku.screens.base.BackPressListener {

    /**
     * Single shared factory holder, built once when the class loads; create delegates to it.
     */
    public static final Companion Companion = new Companion(null);
    public com.zentevo.miku.navigation.RouterRegistry routerRegistry;

    /**
     * Read without a null check by onItemSelected, resetReferencePhoto, onBackPressed and the
     * click handlers, and never assigned in this class; createPresenter only builds an instance,
     * so the assignment has to happen elsewhere.
     */
    public RetouchDetailsPresenter presenter;

    /**
     * Filled by the app component in onCreate and handed to the presenter in createPresenter.
     */
    @Inject
    public DataRepository repository;

    /**
     * Writes bitmaps to files and returns their Uri; callers here treat Uri.EMPTY as a failed
     * save.
     */
    @Inject
    public PictureUtils pictureUtils;

    /**
     * Only passed through to the presenter in createPresenter.
     */
    @Inject
    public EventLogger fbLogger;

    /**
     * Replaced with a new adapter in each onViewCreated; showRetouchOptions skips the update while
     * it is still null.
     */
    private RetouchOptionAdapter optionsAdapter;

    /**
     * Set to true by showReferencePhoto and to false by resetReferencePhoto; while true,
     * showRetouchOptions scrolls down to the price.
     */
    private boolean referenceAdded;

    /**
     * Maps a view id to the View found under getView(); created lazily and emptied in
     * onDestroyView so views from a destroyed hierarchy are not returned.
     */
    private HashMap viewCache;

    private final String tag = "RetouchDetailsFragment";

    /**
     * Reads the photo that Companion.create stored under the same key; the cast assumes the stored
     * Parcelable is a RetouchablePhoto.
     */
    private RetouchablePhoto getPicture() {
        Parcelable parcelable = getArguments().getParcelable("ARGUMENT_PICTURE");
        return (RetouchablePhoto) parcelable;
    }

    /**
     * Returns the reference area to its empty state: the add button slides in from the start edge
     * over 500 ms, the card slides toward the bottom over 1000 ms and is hidden, the delete button
     * is hidden, and the presenter drops its reference image.
     */
    private void resetReferencePhoto() {
        // The transitions are started before the visibility changes below so the framework records
        // the old state and animates to the new one.
        TransitionManager.beginDelayedTransition((FrameLayout) getCachedView(ViewIds.Id.fl_ref_photo), new Slide(Gravity.START).setDuration(500L)
                .setInterpolator(new DecelerateInterpolator()).addTarget((Button) getCachedView(ViewIds.Id.btn_add_reference_photo)));
        TransitionManager.beginDelayedTransition((FrameLayout) getCachedView(ViewIds.Id.fl_ref_photo), new Slide(Gravity.BOTTOM).setDuration(1000L)
                .addTarget((SquareCardView) getCachedView(ViewIds.Id.cv_ref_photo)));
        Button buttonAddReference = (Button) getCachedView(ViewIds.Id.btn_add_reference_photo);
        if (buttonAddReference != null) {
            buttonAddReference.setVisibility(View.VISIBLE);
        }
        SquareCardView cardViewRefPhoto = (SquareCardView) getCachedView(ViewIds.Id.cv_ref_photo);
        if (cardViewRefPhoto != null) {
            cardViewRefPhoto.setVisibility(View.GONE);
        }
        ImageButton buttonDeleteReferencePhoto = (ImageButton) getCachedView(ViewIds.Id.btn_delete_ref_photo);
        if (buttonDeleteReferencePhoto != null) {
            buttonDeleteReferencePhoto.setVisibility(View.GONE);
        }
        // Clearing the flag after the presenter call stops the automatic scroll to the price in
        // later showRetouchOptions calls.
        presenter.clearReferenceImage();
        referenceAdded = false;
    }

    @Override
    public void showJobCost(int cost) {
        TextView textViewPrice = (TextView) getCachedView(ViewIds.Id.tv_retouch_price);
        if (textViewPrice != null) {
            textViewPrice.setText(String.valueOf(cost));
        }
    }

    @Override
    public void onItemSelected(RetouchOptionItem item) {
        // Selection state is kept by the presenter; this view only forwards the tapped item.
        presenter.toggleOption(item);
    }

    @Override
    public void showMainPhoto(final RetouchablePhoto mainPhoto) {
        // Local photos load straight into iv_picture, and the listener then saves the loaded
        // bitmap as a thumbnail. Remote photos are fetched as a Bitmap, saved full size and as a
        // thumbnail, and only then shown from the saved file. Other photo types do nothing.
        try {
            File mainThumbFile;
            File mainPhotoFile;
            if (mainPhoto instanceof LocalPhoto) {
                Activity activity = getActivity();
                // The temp file is made before the load starts so the async callback has a target;
                // each call creates a new uniquely named file in the cache directory.
                mainThumbFile = File.createTempFile("photoMainThumb", ".jpg", activity.getCacheDir());
                Glide.with(this).load(((LocalPhoto) mainPhoto).getLocalImageUri()).listener(new com.bumptech.glide.request.RequestListener<Uri, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, Uri model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ((LocalPhoto) mainPhoto).setLocalThumbnailUri(saveResourceOf(RetouchDetailsFragment.this, resource, mainThumbFile));
                        // Returning false lets Glide go on and set the drawable on iv_picture
                        // after the thumbnail is saved.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Uri model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; no thumbnail Uri is
                        // set on the photo.
                        return false;
                    }
                }).into((ImageView) getCachedView(ViewIds.Id.iv_picture));
            } else if (mainPhoto instanceof RemotePhoto) {
                Activity activity = getActivity();
                mainPhotoFile = File.createTempFile("photoMain", ".jpg", activity.getCacheDir());
                activity = getActivity();
                mainThumbFile = File.createTempFile("photoMainThumb", ".jpg", activity.getCacheDir());
                final File finalMainPhotoFile = mainPhotoFile;
                final File finalMainThumbFile = mainThumbFile;
                // SOURCE keeps the original downloaded data in Glide's disk cache, so a later load
                // of the same URL can skip the network.
                Glide.with(this).load(((RemotePhoto) mainPhoto).getRemoteImageUrl()).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        PictureUtils utils = getPictureUtils();
                        // The false flag asks for a full-size save. On Uri.EMPTY the photo keeps
                        // its previous cache Uri and the image view is not loaded, so nothing is
                        // shown.
                        Uri uri = utils.saveBitmap(bitmap, finalMainPhotoFile, false);
                        if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
                            ((RemotePhoto) mainPhoto).setLocalFileCacheUri(uri);
                            // Showing the saved local file means the picture on screen is the same
                            // file whose Uri is stored on the photo.
                            RetouchDetailsFragment.this.loadImageOf(RetouchDetailsFragment.this, uri, (ImageView) getCachedView(ViewIds.Id.iv_picture));
                        }
                        // The thumbnail is saved whether or not the full-size save worked.
                        Uri thumbUri = utils.saveBitmap(bitmap, finalMainThumbFile, true);
                        if (!Intrinsics.areEqual(thumbUri, Uri.EMPTY)) {
                            ((RemotePhoto) mainPhoto).setLocalFileThumbCacheUri(thumbUri);
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            // IOException from File.createTempFile leaves here unchecked, since the interface
            // method declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void restoreComment(String comment) {
        EditText editTextComment = (EditText) getCachedView(ViewIds.Id.et_comment);
        if (editTextComment != null) {
            editTextComment.setText(comment);
        }
        editTextComment = (EditText) getCachedView(ViewIds.Id.et_comment);
        if (editTextComment != null) {
            editTextComment.setSelection(comment.length());
        }
    }

    @Override
    public void showRetouchOptions(List<RetouchOptionItem> items) {
        if (optionsAdapter != null) {
            optionsAdapter.updateItems(items);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(ViewIds.Id.cl_container);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        if (referenceAdded && (TextView) getCachedView(ViewIds.Id.tv_retouch_price) != null) {
            NestedScrollView scrollView = (NestedScrollView) getCachedView(ViewIds.Id.scroll);
            if (scrollView != null) {
                // Posting waits until after the pending layout pass, so getBottom reflects the
                // updated list height rather than the old one.
                scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The view may be destroyed before the runnable runs; getCachedView then
                        // returns null and the scroll is skipped.
                        if ((TextView) getCachedView(ViewIds.Id.tv_retouch_price) != null) {
                            NestedScrollView scrollView = (NestedScrollView) getCachedView(ViewIds.Id.scroll);
                            TextView tv_retouch_price = (TextView) getCachedView(ViewIds.Id.tv_retouch_price);
                            scrollView.scrollTo(0, tv_retouch_price.getBottom());
                        }
                    }
                });
            }

        }
    }

    @Override
    public void showProgress(boolean show) {
        ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.Id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showReferencePhoto(final RetouchablePhoto referencePhoto) {
        try {
            File refThumbFile;
            File refPhotoFile;
            final File finalRefThumbFile;
            final File finalRefPhotoFile;
            if (referencePhoto instanceof LocalPhoto) {
                Activity activity = getActivity();
                refThumbFile = File.createTempFile("photoReferenceThumb", ".jpg", activity.getCacheDir());
                Glide.with(this).load(((LocalPhoto) referencePhoto).getLocalImageUri()).listener(new com.bumptech.glide.request.RequestListener<Uri, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, Uri model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ((LocalPhoto) referencePhoto).setLocalThumbnailUri(saveResourceOf(RetouchDetailsFragment.this, resource, refThumbFile));
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Uri model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into((ImageView) getCachedView(ViewIds.Id.iv_ref_photo));
            } else if (referencePhoto instanceof RemotePhoto) {
                Activity activity = getActivity();
                refPhotoFile = File.createTempFile("photoReference", ".jpg", activity.getCacheDir());
                activity = getActivity();
                refThumbFile = File.createTempFile("photoReferenceThumb", ".jpg", activity.getCacheDir());
                finalRefPhotoFile = refPhotoFile;
                finalRefThumbFile = refThumbFile;
                Glide.with(this).load(((RemotePhoto) referencePhoto).getRemoteImageUrl()).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        PictureUtils utils = getPictureUtils();
                        // A failed full-size save leaves the photo's cache Uri unchanged; the view
                        // is not touched here.
                        Uri uri = utils.saveBitmap(bitmap, finalRefPhotoFile, false);
                        if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
                            ((RemotePhoto) referencePhoto).setLocalFileCacheUri(uri);
                        }
                        // The reference card shows this thumbnail, so if the thumbnail save fails,
                        // the card stays without an image.
                        Uri thumbUri = utils.saveBitmap(bitmap, finalRefThumbFile, true);
                        if (!Intrinsics.areEqual(thumbUri, Uri.EMPTY)) {
                            ((RemotePhoto) referencePhoto).setLocalFileThumbCacheUri(thumbUri);
                            ((ImageView) getCachedView(ViewIds.Id.iv_ref_photo)).setImageURI(thumbUri);
                        }
                    }
                });
            }
            // Set after either branch, and also for a photo that matched neither, so the later
            // auto-scroll in showRetouchOptions still applies.
            referenceAdded = true;
            Button buttonAddReference = (Button) getCachedView(ViewIds.Id.btn_add_reference_photo);
            if (buttonAddReference != null) {
                buttonAddReference.setVisibility(View.GONE);
            }
            SquareCardView cardViewRefPhoto = (SquareCardView) getCachedView(ViewIds.Id.cv_ref_photo);
            if (cardViewRefPhoto != null) {
                cardViewRefPhoto.setVisibility(View.VISIBLE);
            }
            ImageButton buttonDeleteReferencePhoto = (ImageButton) getCachedView(ViewIds.Id.btn_delete_ref_photo);
            if (buttonDeleteReferencePhoto != null) {
                buttonDeleteReferencePhoto.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void enableRetouchButton(boolean enable) {
        Button buttonRetouch = (Button) getCachedView(ViewIds.Id.btn_retouch);
        if (buttonRetouch != null) {
            buttonRetouch.setEnabled(enable);
        }
    }

    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onJobCreated() {
        // Confirms the created job with a toast; any navigation is left to the presenter.
        String string = getString(R.string.message_job_created);
        showToast(string);
    }

    public final RetouchDetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showNotFilledOrderDetails(int minCommentLength) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(R.string.format_required_one_options_or_length);
        Object[] objArr = new Object[1];
        objArr[0] = minCommentLength;
        string = String.format(string, Arrays.copyOf(objArr, objArr.length));
        showToast(string);
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void showError(int messageResource) {
        // Message display is handled by BaseFragment.showErrorMessage.
        showErrorMessage(messageResource);
    }

    public final PictureUtils getPictureUtils() {
        return pictureUtils;
    }

    /**
     * Returns a new presenter on every call and does not store it in the presenter field. The
     * router is passed as null when the parent fragment is not a RouterOwner.
     * Call it only after injection, since repository and fbLogger are read here.
     */
    public final RetouchDetailsPresenter createPresenter() {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof RouterOwner)) {
            parentFragment = null;
        }
        RouterOwner tabContainerFragment = (RouterOwner) parentFragment;
        return new RetouchDetailsPresenter((tabContainerFragment != null ? tabContainerFragment.getRouter() : null), repository, getPicture(), fbLogger);
    }

    @Override
    public boolean onBackPressed() {
        presenter.goBack();
        return true;
    }

    @Override
    public void showNotEnoughFundsDialog() {
        ((new android.support.v7.app.AlertDialog.Builder(getActivity(), R.style.DialogTheme))
                .setMessage(getString(R.string.dialog_not_enough_funds)))
                .setPositiveButton(getString(R.string.action_buy_more), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        getPresenter().openProducts();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself; a
        // null inflater yields no view.
        return layoutInflater != null ? layoutInflater.inflate(R.layout.fragment_retouch_details, viewGroup, false) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView toolbarTitle = (TextView) getCachedView(ViewIds.Id.tv_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(getText(R.string.toolbar_title_retouch_details));
        }

        ImageButton buttonBack = (ImageButton) getCachedView(ViewIds.Id.btn_toolbar_back);
        if (buttonBack != null) {
            buttonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        Button buttonOrder = (Button) getCachedView(ViewIds.Id.btn_retouch);
        if (buttonOrder != null) {
            buttonOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Validation and job creation are up to the presenter, which answers through
                    // showNotFilledOrderDetails, showNotEnoughFundsDialog, onJobCreated or
                    // showError.
                    getPresenter().submit();
                }
            });
        }
        Button buttonReferencePhoto = (Button) getCachedView(ViewIds.Id.btn_add_reference_photo);
        if (buttonReferencePhoto != null) {
            buttonReferencePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The add-reference button calls presenter.saveAndClose; the reference itself
                    // later arrives through showReferencePhoto.
                    getPresenter().saveAndClose();
                }
            });
        }
        ImageButton buttonDeleteReferencePhoto = (ImageButton) getCachedView(ViewIds.Id.btn_delete_ref_photo);
        if (buttonDeleteReferencePhoto != null) {
            buttonDeleteReferencePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Removing a reference goes through the animated reset, which also tells the
                    // presenter.
                    resetReferencePhotoOf(RetouchDetailsFragment.this);
                }
            });
        }
        EditText commentEditText = (EditText) getCachedView(ViewIds.Id.et_comment);
        if (commentEditText != null) {
            // Each text change is sent to the presenter as a String through the Kotlin Function1
            // bridge; invoke returns Unit to match the Kotlin signature.
            AndroidUtilsKt.addTextChangedCallback(commentEditText, new Function1() {
                public final void onCommentChanged(String it) {
                    getPresenter().setNote(it);
                }

                @Override
                public Object invoke(Object obj) {
                    onCommentChanged((String) obj);
                    return Unit.INSTANCE;
                }

            });
        }

        Activity activity = getActivity();
        // A new adapter is created with each view. This fragment is the selection listener, so
        // taps reach onItemSelected and toggle the option in the presenter.
        optionsAdapter = new RetouchOptionAdapter(activity);
        if (optionsAdapter != null) {
            optionsAdapter.setListener((ViewHolderListener) this);
        }
        RecyclerView recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            recyclerOptions.setAdapter(optionsAdapter);
        }
        // Repeated lookups of recycler after the first hit come from viewCache, not the view tree.
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            recyclerOptions.setHasFixedSize(true);
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            // Keeps up to 20 off-screen option rows before they go back to the recycled pool.
            recyclerOptions.setItemViewCacheSize(20);
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            recyclerOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            recyclerOptions.setDrawingCacheEnabled(true);
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            recyclerOptions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            // Lets the list scroll with the enclosing NestedScrollView instead of on its own;
            // showRetouchOptions relies on that scroll view to reach the price.
            recyclerOptions.setNestedScrollingEnabled(false);
        }
        recyclerOptions = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        if (recyclerOptions != null) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.div_with_margin);
            // The decoration is given the option row layout id along with the divider drawable.
            recyclerOptions.addItemDecoration(new DividerItemDecoration(drawable, R.layout.item_retouch_option));
        }
        SquareImageView imageViewPicture = (SquareImageView) getCachedView(ViewIds.Id.iv_picture);
        // Cast and used without a null check, so the layout must contain iv_picture as a
        // SquareImageView.
        imageViewPicture.setDrawingCacheEnabled(true);
    }

    /**
     * Only a current drawable of type GlideBitmapDrawable yields a bitmap. Any other drawable passes null to
     * saveBitmap. The result is always saved as a thumbnail.
     */
    private Uri saveResource(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable, File file) {
        // getCurrent returns the drawable actually being drawn, which may be wrapped inside the
        // GlideDrawable.
        Drawable drawableResource = drawable.getCurrent();
        if (!(drawableResource instanceof GlideBitmapDrawable)) {
            drawableResource = null;
        }
        GlideBitmapDrawable bitmapDrawable = (GlideBitmapDrawable) drawableResource;
        Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        return pictureUtils.saveBitmap(bitmap, file, true);
    }

    /**
     * Static entry that lets the anonymous Glide listeners reach the private saveResource.
     */
    public static final Uri saveResourceOf(RetouchDetailsFragment retouchDetailsFragment, com.bumptech.glide.load.resource.drawable.GlideDrawable drawable, File file) {
        return retouchDetailsFragment.saveResource(drawable, file);
    }

    private void loadImage(Uri uri, ImageView imageView) {
        // Fades the image in and crops it to fill the view.
        Glide.with(this).load(uri).crossFade().centerCrop().into(imageView);
    }

    /**
     * Static entry used from the remote-photo target in showMainPhoto.
     */
    public static final void loadImageOf(RetouchDetailsFragment retouchDetailsFragment, Uri uri, ImageView imageView) {
        retouchDetailsFragment.loadImage(uri, imageView);
    }

    /**
     * Static entry used by the delete-reference click handler.
     */
    public static final void resetReferencePhotoOf(RetouchDetailsFragment retouchDetailsFragment) {
        retouchDetailsFragment.resetReferencePhoto();
    }

    // Rethrows checked exceptions (e.g. from File.createTempFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Public factory; the photo reaches the fragment only through its arguments.
     */
    public static RetouchDetailsFragment create(RetouchablePhoto picture) {
        return Companion.create(picture);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The photo must implement Parcelable because of the cast below; getPicture reads it back
         * under the same key.
         */
        public final RetouchDetailsFragment create(RetouchablePhoto picture) {
            RetouchDetailsFragment fragment = new RetouchDetailsFragment();
            Bundle args = new Bundle();
            args.putParcelable("ARGUMENT_PICTURE", (Parcelable) picture);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
