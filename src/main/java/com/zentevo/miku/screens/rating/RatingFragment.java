/*
 * Shows a finished job's picture with a rating bar and carries out the rating presenter's view
 * commands. The job comes from arguments written by newInstance, and the presenter is built by
 * createPresenter and assigned through RatingPresenterBinder. Back, share, rating and dialog
 * button actions go to the presenter. Saving the picture runs through a storage permission check,
 * the presenter's downloadImage, onDownloadStarted storing the download id, and a
 * DOWNLOAD_COMPLETE receiver that passes the finished file's URI to onUriReceived. Looked-up views
 * are cached until onDestroyView.
 */
package com.zentevo.miku.screens.rating;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import android.transition.Slide;
import android.transition.TransitionManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.screens.base.FullScreenFragment;
import com.zentevo.miku.utils.PictureUtils;

import kotlin.jvm.internal.Intrinsics;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class RatingFragment extends FullScreenFragment implements RatingContract.RatingView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Holds the newInstance factory; the static newInstance further down forwards to it.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned by RatingPresenterBinder with the result of createPresenter; each read below checks
     * it and throws UninitializedPropertyAccessException while it is still unset.
     */
    public RatingScreenPresenter presenter;

    public RouterRegistry routerRegistry;

    @Inject
    public DataRepository repository;

    @Inject
    public PictureUtils pictureUtils;

    @Inject
    public EventLogger loggingHelper;

    @Inject
    public DownloadManager downloadManager;

    /**
     * Low-rating dialog, built on the first showLowRatingConfirmation call and reused by every
     * later call.
     */
    private AlertDialog dialog;
    /**
     * Id of the pending download, set by onDownloadStarted and cleared once the receiver sees it
     * succeed; while it is null every completion broadcast is ignored.
     */
    private Long downloadId;
    /**
     * Maps a view id to its found View; created lazily by getCachedView and emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears completions for the
     * fragment's whole life, not only while its view exists.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            if (RatingFragment.this.downloadId != null) {
                // Reads DownloadManager's EXTRA_DOWNLOAD_ID, defaulting to 0; a broadcast for
                // another download, say id 42 while 17 is pending, falls through untouched.
                long completedId = intent.getLongExtra("extra_download_id", 0L);
                Long pendingId = RatingFragment.this.downloadId;
                if (pendingId != null && completedId == pendingId.longValue()) {
                    // Queries only the pending download by id to learn its final status.
                    DownloadManager.Query q = new DownloadManager.Query();
                    long[] ids = new long[1];
                    Long l = RatingFragment.this.downloadId;
                    if (l == null)
                    {
                        Intrinsics.throwNpe();
                    }
                    ids[0] = l;
                    q.setFilterById(ids);
                    Cursor cursor = RatingFragment.this.getDownloadManager().query(q);
                    // When no row matches the id, both branches are skipped and the cursor is only
                    // closed.
                    if (cursor.moveToFirst()) {
                        int statusIndex = cursor.getColumnIndex("status");
                        int status = cursor.getInt(statusIndex);
                        // 8 is DownloadManager.STATUS_SUCCESSFUL
                        if (status != DownloadManager.STATUS_SUCCESSFUL) {
                            // Any status other than successful calls savePicture, which asks the
                            // presenter again through downloadImage.
                            RatingFragment.this.savePicture();
                        } else {
                            // local_uri is DownloadManager's COLUMN_LOCAL_URI, where the finished
                            // file was saved.
                            String uriString = cursor.getString(cursor.getColumnIndex("local_uri"));
                            RatingFragment.this.getPresenter().onUriReceived(Uri.parse(uriString));
                            // Clearing the id makes any later broadcast for the same download be
                            // ignored.
                            RatingFragment.this.downloadId = (Long) null;
                        }
                    }
                    // Closed on the success, retry and no-row paths alike.
                    cursor.close();

                }
            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkParameterIsNotNull(perms, "perms");
        // Request code 11 is the storage request made by checkWriteStoragePermissionAndSaveImage;
        // other codes show no message.
        switch (requestCode) {
            case 11:
                showMessage(R.string.permission_denied_rationale_write_external_storage);
                break;
            default:
                break;
        }

        // When the user chose not to be asked again, only the system app settings can grant the
        // permission, so the settings dialog is offered.
        if (EasyPermissions.somePermissionPermanentlyDenied((Fragment) this, perms)) {
            (new AppSettingsDialog.Builder((Fragment) this)).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted or
        // onPermissionsDenied and, when request 11 is granted, reruns the method annotated with
        // @AfterPermissionGranted(11).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called from onJobApproved and rerun by EasyPermissions once request 11 is granted; with
     * write permission it asks the presenter to download, otherwise it shows the rationale and
     * requests permission.
     */
    @SuppressLint({"MissingPermission"})
    @AfterPermissionGranted(11)
    private final void checkWriteStoragePermissionAndSaveImage() {
        if (EasyPermissions.hasPermissions((Context) this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            RatingScreenPresenter ratingPresenter = this.presenter;
            if (ratingPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            ratingPresenter.downloadImage();
        } else {
            EasyPermissions.requestPermissions((Fragment) this, this.getString(R.string.permissions_rationale_write_external_storage),
                    11,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }

    }


    /**
     * Reads the job newInstance stored under ARGUMENT_JOB; a missing argument makes the Kotlin
     * check throw IllegalStateException.
     */
    private final Job getJob() {
        Parcelable parcelable = this.getArguments().getParcelable("ARGUMENT_JOB");
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "arguments.getParcelable(ARGUMENT_JOB)");
        return (Job) parcelable;
    }


    /**
     * Loads the job's current image through Glide, keeping the source data in the disk cache, and
     * reveals the rating area only once the bitmap arrives.
     */
    private final void loadImage() {
        Glide.with((Fragment) this)
                .load(this.getJob().getCurrentImageUrl())
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                RatingFragment.this.showProgress(false);
                ((PhotoView) RatingFragment.this.getCachedView(ViewIds.Id.iv_picture)).setImageBitmap(resource);

                // The transition must begin before the visibility change below so that change
                // animates: the rating container waits 300 ms, then slides up from the bottom over
                // 500 ms, decelerating.
                TransitionManager.beginDelayedTransition((ConstraintLayout) RatingFragment.this.getCachedView(ViewIds.Id.parent),
                        new Slide(Gravity.BOTTOM).setDuration(500L)
                        .addTarget((ConstraintLayout) RatingFragment.this.getCachedView(ViewIds.Id.cl_rating_container))
                        .setInterpolator((TimeInterpolator) new DecelerateInterpolator()).setStartDelay(300L));

                ConstraintLayout ratingContainer = (ConstraintLayout) RatingFragment.this.getCachedView(ViewIds.Id.cl_rating_container);
                if (ratingContainer != null) {
                    ratingContainer.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Same presenter call as the permitted branch of the permission check, but without checking;
     * the receiver uses it to retry after a download that did not succeed.
     */
    private final void savePicture() {
        RatingScreenPresenter ratingPresenter = this.presenter;
        if (ratingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        ratingPresenter.downloadImage();
    }

    /**
     * A plain getter, this only returns the presenter, and every listener in this class reaches
     * the presenter through it.
     */
    public final RatingScreenPresenter getPresenter() {
        RatingScreenPresenter ratingPresenter = this.presenter;
        if (ratingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return ratingPresenter;
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not run yet.
     */
    public final DownloadManager getDownloadManager() {
        DownloadManager manager = this.downloadManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
        }

        return manager;
    }

    /**
     * Called through RatingPresenterBinder; it reads the job argument and both injected fields, so
     * it only succeeds after onCreate's inject call on a fragment made by newInstance.
     */
    public final RatingScreenPresenter createPresenter() {
        ru.terrakok.cicerone.Router router = null;
        Fragment parentFragment = this.getParentFragment();
        // Without a RouterOwner parent, the router stays null and the presenter is built
        // with null.
        RouterOwner owner = (RouterOwner) (parentFragment instanceof RouterOwner ? parentFragment : null);
        if (owner != null) {
            router = owner.getRouter();
        }

        Job job = this.getJob();
        DataRepository dataRepository = this.repository;
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        EventLogger eventLogger = this.loggingHelper;
        if (eventLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loggingHelper");
        }

        return new RatingScreenPresenter(router, job, dataRepository, eventLogger);
    }

    /**
     * Does nothing once the view is gone; a changed value also fires the listener set in
     * onViewCreated, since that listener does not check fromUser.
     */
    @Override
    public void setRating(float rating) {
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.getCachedView(ViewIds.Id.rating_bar);
        if (ratingBar != null) {
            (ratingBar).setRating(rating);
        }
    }

    @Override
    public void onDownloadStarted(long downloadId) {
        // Stored first so downloadReceiver can recognize this download's completion broadcast.
        this.downloadId = downloadId;
        TransitionManager.beginDelayedTransition((ConstraintLayout) getCachedView(ViewIds.Id.parent), new android.transition.Fade()
                .setDuration(400L));
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) getCachedView(ViewIds.Id.rating_bar);
        if (ratingBar != null) {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift while
            // it fades out over 400 ms.
            ratingBar.setVisibility(View.INVISIBLE);
        }
        // Animates the swap of the title text over 1000 ms.
        TransitionManager.beginDelayedTransition((FrameLayout) getCachedView(ViewIds.Id.fl_title), new com.transitionseverywhere.ChangeText()
                .setChangeBehavior(3).setDuration(1000L));
        TextView ratingTitle = (TextView) getCachedView(ViewIds.Id.tv_rating_title);
        if (ratingTitle != null) {

            (ratingTitle).setText((CharSequence) this.getString(R.string.title_perform_action));
        }

    }

    /**
     * Turns the downloaded file's path into a File, gets a shareable URI for it from pictureUtils,
     * and offers it as a JPEG through a share chooser.
     */
    @Override
    public void shareImageFileUri(Uri imageUri) {
        Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        PictureUtils utils = this.pictureUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pictureUtils");
        }

        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        intent.putExtra("android.intent.extra.STREAM",
                (Parcelable) utils.getUriForFile((Context) activity, new File(imageUri.getPath())));
        intent.setType("image/jpeg");
        this.startActivity(Intent.createChooser(intent,
                this.getResources().getText(R.string.chooser_share_your_amazing_picture)));

    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE frees the progress bar's space when hidden.
        int visibility = show ? View.VISIBLE : View.GONE;
        ProgressBar progressBar = (ProgressBar) this.getCachedView(ViewIds.Id.progress);
        if (progressBar != null) {
            (progressBar).setVisibility(visibility);
        }
    }

    /**
     * Emptied in onDestroyView so views from a destroyed hierarchy are never returned after the
     * view is recreated.
     */
    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Finds each view once per hierarchy. With no root view it returns null without caching; an id
     * with no view is stored as null, which reads as a miss, so it is searched again next time.
     */
    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Approval leads to saving the picture, which first needs storage permission.
     */
    @Override
    public void onJobApproved() {
        this.checkWriteStoragePermissionAndSaveImage();
    }

    /**
     * Not cancelable, so the user must pick: Show opens the products screen, Cancel uses the
     * shared no-op listener and only closes the dialog.
     */
    @Override
    public void showThankYouOfferDialog() {
        (new AlertDialog.Builder((Context) this.getActivity(), R.style.DialogTheme))
                .setCancelable(false).setTitle((CharSequence) this.getString(R.string.dialog_title_thank_you_offer))
                .setMessage((CharSequence) this.getString(R.string.dialog_message_one_time_offer))
                .setPositiveButton((CharSequence) this.getString(R.string.action_show), (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        RatingFragment.this.getPresenter().openProductsScreen();
                    }
                })).setNegativeButton((CharSequence) this.getString(R.string.action_cancel), (DialogInterface.OnClickListener) NoOpClickListener.INSTANCE)
                .create().show();

    }

    @Override
    public void showError(int message) {
        super.showErrorMessage(message);
    }

    /**
     * Not cancelable; the dialog is built once and kept in the field, so repeated calls reshow the
     * same instance.
     */
    @Override
    public void showLowRatingConfirmation() {
        if (this.dialog == null) {
            this.dialog = (new AlertDialog.Builder((Context) this.getActivity(), R.style.DialogTheme))
                    .setTitle(R.string.dialog_title_you_can_make_free_changes).setCancelable(false)
                    .setPositiveButton(R.string.action_make_more_changes,
                            (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        RatingFragment.this.getPresenter().makeMoreChanges();
                    }
                })).setNegativeButton(R.string.action_not_thanks,
                            (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                // Reads the shared field because the listener is created before
                                // the dialog is assigned to it.
                                AlertDialog shownDialog = RatingFragment.this.dialog;
                                if (shownDialog != null) {
                                    shownDialog.dismiss();
                                }

                                RatingFragment.this.getPresenter().openFeedbackScreen();
                            }
                        })).create();
        }

        AlertDialog lowRatingDialog = this.dialog;
        if (lowRatingDialog != null) {
            (lowRatingDialog).show();
        }

    }

    @Override
    public void showShareButton() {
        Button shareButton = (Button) this.getCachedView(ViewIds.Id.btn_share);
        if (shareButton != null) {
            (shareButton).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Always returns true after handing navigation to the presenter's goBack; the back button
     * wired in onViewCreated calls this too.
     */
    @Override
    public boolean onBackPressed() {
        RatingScreenPresenter ratingPresenter = this.presenter;
        if (ratingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        ratingPresenter.goBack();
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before everything else because createPresenter throws while repository
        // or loggingHelper are still unset.
        App.holder.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        // Registered on the activity, which is why onDestroy unregisters it from the activity as
        // well.
        this.getActivity().registerReceiver(this.downloadReceiver,
                new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater yields no view; getCachedView then returns null and every view helper
        // here does nothing.
        return inflater != null
                ? inflater.inflate(R.layout.fragment_rating, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each button and the rating bar are wired only if found, so a layout without one of them
        // does not crash.
        Button backButton = (Button) this.getCachedView(ViewIds.Id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    RatingFragment.this.onBackPressed();
                }
            }));
        }

        Button shareButton = (Button) this.getCachedView(ViewIds.Id.btn_share);
        if (shareButton != null) {
            shareButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    RatingFragment.this.getPresenter().shareImage();
                }
            }));
        }

        AppCompatRatingBar ratingBar = (AppCompatRatingBar) this.getCachedView(ViewIds.Id.rating_bar);
        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener) (new RatingBar.OnRatingBarChangeListener() {
                @Override
                public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                    RatingFragment.this.getPresenter().onRatingChanged(rating);
                    if (bar != null) {
                        bar.setClickable(false);
                    }

                }
            }));
        }

        // Loading starts after the view exists because the Glide callback reaches its views
        // through getCachedView.
        this.loadImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed views.
        this.clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        // Pairs with the registration in onCreate, going through the unregisterSafely helper on
        // the activity context.
        AndroidUtilsKt.unregisterSafely((Context) activity,
                (BroadcastReceiver) this.downloadReceiver);
    }

    /**
     * Static entry point for Java callers; forwards to the companion.
     */
    public static RatingFragment newInstance(Job job) {
        return companion.newInstance(job);
    }

    public static final class Companion {
        /**
         * Stores the job under ARGUMENT_JOB, the key getJob reads, so both strings must stay
         * equal.
         */
        public final RatingFragment newInstance(Job job) {
            Intrinsics.checkParameterIsNotNull(job, "job");
            RatingFragment ratingFragment = new RatingFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("ARGUMENT_JOB", (Parcelable) job);
            ratingFragment.setArguments(arguments);
            return ratingFragment;
        }

        private Companion() {
        }

        /**
         * Constructor taking Kotlin's DefaultConstructorMarker; the companion field initializer
         * passes null to it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
