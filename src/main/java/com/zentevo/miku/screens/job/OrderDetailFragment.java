/*
 * Shows one job's detail screen: a horizontal list of revisions, a chat thread, a text input with
 * an optional reference photo, and delete and download actions once the job is complete. A
 * ReviewPresenter owns the logic and calls back into this fragment through the JobView methods,
 * while button and list events here are forwarded to that presenter. All view lookups go through
 * getCachedView, whose map is emptied in onDestroyView so a recreated view is never served stale
 * references. Between onStart and onStop a local broadcast receiver asks the presenter to reload
 * when a job changes, and saving the finished image goes through an EasyPermissions request with
 * code 11.
 */
package com.zentevo.miku.screens.job;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.common.view.SquareCardView;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.model.RemotePhoto;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.push.NotificationUtils;
import com.zentevo.miku.screens.adapters.ChatAdapter;
import com.zentevo.miku.screens.adapters.RevisionAdapter;
import com.zentevo.miku.screens.actions.MessageListener;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.screens.list.ViewHolderListener;
import com.zentevo.miku.screens.base.BottomNavigationHolder;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.utils.PictureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for revision taps, chat message actions,
 * runtime permission results and the host's back press.
 */
public final class OrderDetailFragment extends BaseFragment implements ItemListener<Revision>,
        MessageListener, JobContract.JobView, EasyPermissions.PermissionCallbacks, com.zentevo.miku.screens.base.BackPressListener {

    /**
     * Holds the newInstance factory, which is the way to build this fragment with its job
     * argument.
     */
    public static final Companion Companion = new Companion();
    public com.zentevo.miku.navigation.RouterRegistry routerRegistry;

    private final String TAG = "OrderDetailFragment";

    public DataRepository repository;
    public NotificationUtils notifUtils;

    /**
     * Maps a view id, boxed as an Integer, to the View found under the current root; raw types are
     * used, so keys and values are cast on read.
     */
    private HashMap viewCache;
    private ChatAdapter chatAdapter;
    private RevisionAdapter revisionAdapter;
    /**
     * True between showInput and hideInput; the chat touch callback reads it so a touch only
     * closes the input when it is open.
     */
    private boolean inputVisible;

    public ReviewPresenter presenter;
    public PictureUtils pictureUtils;

    /**
     * Registered in onStart and unregistered in onStop, so job-change broadcasts are only handled
     * while the fragment is started.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent yields a null action, which fails the equals check, so neither the
            // action nor the extra is read from it.
            if ("com.zentevo.miku.ACTION_JOB_CHANGED".equals(intent == null ? null : intent.getAction())) {
                String stringExtra = intent.getStringExtra("EXTRA_JOB_ID");
                if (stringExtra != null) {
                    // Passes the changed job's id to the presenter, which decides whether it
                    // matches the job on screen; a broadcast without the extra is ignored.
                    getPresenter().reloadIfCurrent(stringExtra);
                }
            }
        }
    };

    /**
     * Reads the job stored under ARGUMENT_JOB by newInstance; a fragment built without those
     * arguments fails here.
     */
    private final Job getJob() {
        Parcelable parcelable = getArguments().getParcelable("ARGUMENT_JOB");
        return (Job) parcelable;
    }

    /**
     * Sets the adapter's enabled flag, then redraws only the last chat item so it reflects the new
     * state.
     */
    private final void setChatEnabled(boolean enabled) {
        ChatAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.setEnabled(enabled);
        }
        adapter = chatAdapter;
        // A null adapter counts as -1 and an empty one as 0, and both skip the redraw; with 5
        // messages the call is notifyItemChanged(4).
        if ((adapter == null ? -1 : adapter.getItemCount()) > 0) {
            ChatAdapter target = chatAdapter;
            if (target != null) {
                ChatAdapter counted = chatAdapter;
                target.notifyItemChanged((counted == null ? 0 : counted.getItemCount()) - 1);
            }
        }
    }

    /**
     * With unlock true, this calls setChatEnabled(true), which passes true to the chat adapter's
     * setEnabled. The pick-photo button passes false, so the adapter's enabled state is left as it
     * was.
     */
    private final void hideInput(boolean unlock) {
        // Collapses the input panel and drops focus from the text field before the keyboard is
        // hidden below.
        ConstraintLayout inputLayout = (ConstraintLayout) getCachedView(ViewIds.Id.cl_input);
        if (inputLayout != null) {
            inputLayout.setVisibility(View.GONE);
        }
        EditText input = (EditText) getCachedView(ViewIds.Id.et_input);
        if (input != null) {
            input.clearFocus();
        }
        RecyclerView chatList = (RecyclerView) getCachedView(ViewIds.Id.rv_chat);
        if (chatList != null) {
            RecyclerView rv_chat = (RecyclerView) getCachedView(ViewIds.Id.rv_chat);
            RecyclerView.Adapter adapter = rv_chat == null ? null : rv_chat.getAdapter();
            int count;
            if (adapter != null) {
                count = adapter.getItemCount();
            } else {
                count = 0;
            }
            // Scrolls to the position equal to the adapter's item count, the end of the list; with
            // no adapter the target is position 0.
            chatList.smoothScrollToPosition(count);
        }

        AndroidUtilsKt.hideKeyboard((Fragment) this);
        // Cleared here so the chat touch callback stops hiding an input that is already closed.
        inputVisible = false;
        if (unlock) {
            setChatEnabled(true);
        }

    }

    /**
     * EasyPermissions calls this method again once the user grants request 11. The 11 here must
     * match the code passed to requestPermissions below and the case in onPermissionsDenied, or the save never
     * resumes after the grant.
     */
    @AfterPermissionGranted(11)
    @SuppressLint({"MissingPermission"})
    private final void checkWriteStoragePermissionAndSaveImage() {
        // With the permission already held the presenter starts the download at once; otherwise
        // the request below shows the rationale string first.
        if (EasyPermissions.hasPermissions((Context) this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.presenter.downloadImage();
        } else {
            // Request code 11 ties this request to the @AfterPermissionGranted(11) annotation
            // above and to case 11 in onPermissionsDenied.
            EasyPermissions.requestPermissions((Fragment) this, this.getString(R.string.permissions_rationale_write_external_storage), 11, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }

    }

    @Override
    public void showTooShortComment(int minCommentLength) {
        // Turns the send button back on after the send handler in onViewCreated disabled it, so
        // the user can edit and send again.
        SquareCardView sendButton = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
        sendButton.setFocusable(true);
        sendButton = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
        sendButton.setClickable(true);
        // The format resource receives the minimum length as its argument, and the result goes
        // through String.format once more with no arguments.
        String message = getString(R.string.format_required_length, Integer.valueOf(minCommentLength));
        showToast(String.format(message, new Object[0]));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void showReferencePhoto(RetouchablePhoto referencePhoto) {
        // File.createTempFile throws a checked IOException; the catch passes every Throwable to
        // rethrow, which throws it unchanged without a throws clause.
        try {
            // Opens the input panel first, which also disables the chat, so the reference photo is
            // shown inside a visible input.
            showInput();
            Activity activity = getActivity();
            // Creates the thumbnail file in the activity cache directory before loading starts;
            // the load callback writes into it later.
            File thumbFile = File.createTempFile("revisionPhotoReferenceThumb", ".jpg", activity.getCacheDir());
            // A local photo already has an image URI, so only a thumbnail is made; a photo of
            // neither type skips loading but still gets the input setup below.
            if (referencePhoto instanceof LocalPhoto) {
                Glide.with((Fragment) this).load(((LocalPhoto) referencePhoto).getLocalImageUri()).asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The save call is given the thumbnail file and true; a returned Uri.EMPTY
                        // is treated as a failed save, which leaves the photo and the image view
                        // unchanged.
                        Uri uri = getPictureUtils().saveBitmap(bitmap, thumbFile, true);
                        if (!Uri.EMPTY.equals(uri)) {
                            ((LocalPhoto) referencePhoto).setLocalThumbnailUri(uri);
                            ((ImageView) getCachedView(ViewIds.Id.iv_ref_photo)).setImageURI(uri);
                        }
                    }
                });
            } else if (referencePhoto instanceof RemotePhoto) {
                // A remote photo gets two cache files, one for the full image and one for its
                // thumbnail, both filled from the same downloaded bitmap.
                File refPhotoFile = File.createTempFile("revisionPhotoReference", ".jpg", getActivity().getCacheDir());
                File refThumbFile = File.createTempFile("revisionPhotoReferenceThumb", ".jpg", getActivity().getCacheDir());
                // DiskCacheStrategy.SOURCE makes Glide keep the downloaded original on disk rather
                // than only resized results.
                Glide.with((Fragment) this).load(((RemotePhoto) referencePhoto).getRemoteImageUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Saves the full bitmap with false and, if that works, records its URI on
                        // the photo as its local file cache.
                        Uri uri = getPictureUtils().saveBitmap(bitmap, refPhotoFile, false);
                        if (!Uri.EMPTY.equals(uri)) {
                            ((RemotePhoto) referencePhoto).setLocalFileCacheUri(uri);
                        }
                        // Saves the same bitmap again with true as the thumbnail; only on success
                        // is the thumbnail URI recorded and the bitmap shown.
                        Uri thumbUri = getPictureUtils().saveBitmap(bitmap, refThumbFile, true);
                        if (!Uri.EMPTY.equals(thumbUri)) {
                            ((RemotePhoto) referencePhoto).setLocalFileThumbCacheUri(thumbUri);
                            ((ImageView) getCachedView(ViewIds.Id.iv_ref_photo)).setImageBitmap(bitmap);
                        }
                    }
                });
            }
            // Switches the field to plain single-line text and then moves the cursor to the end of
            // any text already typed.
            EditText input = (EditText) getCachedView(ViewIds.Id.et_input);
            if (input != null) {
                input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            EditText input1 = (EditText) getCachedView(ViewIds.Id.et_input);
            if (input1 != null) {
                input1.setSelection(((EditText) getCachedView(ViewIds.Id.et_input)).length());
            }
        } catch (Throwable throwable) {
            // Written as throw so the compiler sees the method end here, even though rethrow
            // itself never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onItemSelected(Revision item) {
        // A tap on a revision in the revision list is handed to the presenter to open that
        // revision.
        this.presenter.openRevision(item);
    }

    @Override
    public void showRevisions(List<Revision> revisions) {
        // The adapter exists only after onViewCreated; before that, calls are ignored.
        RevisionAdapter adapter = revisionAdapter;
        if (adapter != null) {
            adapter.setItems(revisions);
        }
    }

    @Override
    public void showMessages(List<Message> messages, boolean animated) {
        ChatAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.setItems(messages);
        }
        // Animated updates scroll smoothly to the last message, otherwise the list jumps; with 8
        // messages both target position 7.
        if (animated) {
            RecyclerView chatList = (RecyclerView) getCachedView(ViewIds.Id.rv_chat);
            if (chatList != null) {
                chatList.smoothScrollToPosition(messages.size() - 1);
            }
        } else {
            RecyclerView chatList = (RecyclerView) getCachedView(ViewIds.Id.rv_chat);
            if (chatList != null) {
                chatList.scrollToPosition(messages.size() - 1);
            }
        }
    }

    @Override
    public void showProgress(boolean visible) {
        // Showing only reveals the progress bar, while hiding also stops the pull-to-refresh
        // spinner so both indicators end together.
        if (visible) {
            ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.Id.progress);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (!visible) {
            ProgressBar progressBar = (ProgressBar) getCachedView(ViewIds.Id.progress);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) getCachedView(ViewIds.Id.swiperefresh);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request 11 has its own message; other codes fall through with nothing shown.
        switch (requestCode) {
            case 11:
                showMessage(R.string.permission_denied_rationale_write_external_storage);
                break;
            default:
                break;
        }
        // When the user chose not to be asked again, no new prompt can appear, so the app settings
        // dialog is opened for any request code.
        if (EasyPermissions.somePermissionPermanentlyDenied((Fragment) this, perms)) {
            new AppSettingsDialog.Builder((Fragment) this).build().show();
        }
    }

    // Caches view lookups by id until the view is destroyed.
    @Override
    public View getCachedView(int id) {
        // Created on first use, so calls made before the view exists still have a map to read.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            // Without a root view the lookup returns null and caches nothing, so a later call
            // after the view is created searches again.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A missing id is cached as null, and because a null entry reads as a miss, the next
            // call searches the root again.
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onMakeMoreChangesClicked() {
        // Forwards the chat item's make-more-changes action to the presenter.
        this.presenter.makeMoreChanges();
    }

    @Override
    public void onMessageSent() {
        // After a successful send the text is cleared, the send button is turned back on and the
        // input closes with the chat re-enabled.
        EditText input = (EditText) getCachedView(ViewIds.Id.et_input);
        if (input != null) {
            input.setText((CharSequence) "");
        }
        SquareCardView sendButton = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
        sendButton.setFocusable(true);
        sendButton = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
        sendButton.setClickable(true);
        hideInput(true);
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView so views from a destroyed layout are not returned for the next
        // one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void showError(int messageRes) {
        showErrorMessage(messageRes);
    }

    @Override
    public void onReplyClicked() {
        // Forwards the chat item's reply action to the presenter.
        this.presenter.reply();
    }

    @Override
    public void showDeleteConfirmation() {
        // The dialog can be dismissed by tapping outside it; only the positive button deletes, and
        // the negative button uses the shared no-op listener.
        new AlertDialog.Builder((Context) getActivity(), R.style.DialogTheme)
                .setTitle((CharSequence) getString(R.string.dialog_job_delete_confirmation))
                .setPositiveButton((CharSequence) getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Deletion is left to the presenter, which reports back through
                        // onJobDeleted or showError.
                        getPresenter().deleteJob();
                    }
                })
                .setNegativeButton((CharSequence) getString(R.string.action_no), NoOpClickListener.INSTANCE)
                .setCancelable(true)
                .create()
                .show();
    }

    @Override
    public void onApproveAndSaveClicked() {
        // Approving a result opens the rating screen through the presenter rather than saving
        // here.
        this.presenter.openRatingScreen();
    }

    @Override
    public void onJobDeleted() {
        showMessage(R.string.message_job_deleted);
    }

    @Override
    public void onCompletedJob() {
        // A completed job accepts no more chat input, so the chat is disabled before the delete
        // and download buttons are shown and wired.
        setChatEnabled(false);
        ImageButton deleteButton = (ImageButton) getCachedView(ViewIds.Id.btn_delete);
        if (deleteButton != null) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        ImageButton downloadButton = (ImageButton) getCachedView(ViewIds.Id.btn_download);
        if (downloadButton != null) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        ImageButton deleteButton1 = (ImageButton) getCachedView(ViewIds.Id.btn_delete);
        if (deleteButton1 != null) {
            deleteButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Asks the presenter first; it can answer with showDeleteConfirmation.
                    getPresenter().onDeleteClicked();
                }
            });
        }
        ImageButton downloadButton1 = (ImageButton) getCachedView(ViewIds.Id.btn_download);
        if (downloadButton1 != null) {
            downloadButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Downloading goes through the permission check so the save only runs with
                    // write access.
                    checkWriteStoragePermissionAndSaveImage();
                }
            });
        }
    }

    @Override
    public void switchToRetouchTab() {
        // Does nothing when the host activity is not a BottomNavigationHolder.
        BottomNavigationHolder bottomNavigationHolder = getBottomNavigationHolder();
        if (bottomNavigationHolder != null) {
            bottomNavigationHolder.selectRetouchTab(true);
        }
    }

    @Override
    public void showInput() {
        // The flag is set first so a touch on the chat during the following steps already sees the
        // input as open.
        inputVisible = true;
        ConstraintLayout inputLayout = (ConstraintLayout) getCachedView(ViewIds.Id.cl_input);
        if (inputLayout != null) {
            inputLayout.setVisibility(View.VISIBLE);
        }
        EditText input = (EditText) getCachedView(ViewIds.Id.et_input);
        if (input != null) {
            input.requestFocus();
        }
        // The chat is disabled while the input is open; hideInput(true) enables it again.
        setChatEnabled(false);
        AndroidUtilsKt.toggleKeyboard((Fragment) this);
    }

    @Override
    public void onDownloadStarted() {
        showMessage(R.string.message_download_started);
    }

    // The host activity, which switches the bottom tabs.
    private BottomNavigationHolder getBottomNavigationHolder() {
        // Returns null when the fragment is detached or hosted by another activity type.
        return getActivity() instanceof BottomNavigationHolder ? (BottomNavigationHolder) getActivity() : null;
    }

    public final ReviewPresenter getPresenter() {
        return this.presenter;
    }

    public final PictureUtils getPictureUtils() {
        return this.pictureUtils;
    }

    /**
     * Builds the presenter from the router, the job argument and the two injected helpers; it
     * reads the repository and notification fields, so injection must have run first.
     */
    public final ReviewPresenter createPresenter() {
        // The router stays null when the parent fragment is not a RouterOwner; the
        // presenter is then built with null.
        ru.terrakok.cicerone.Router router = null;
        Fragment parentFragment = this.getParentFragment();
        RouterOwner owner = parentFragment instanceof RouterOwner
                ? (RouterOwner) parentFragment : null;
        if (owner != null) {
            router = owner.getRouter();
        }

        // Read from the arguments, so the same job is used when the fragment is recreated.
        Job job = this.getJob();
        DataRepository repository = this.repository;
        NotificationUtils notifUtils = this.notifUtils;
        return new ReviewPresenter(router, job, repository, notifUtils);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller the back press was handled; leaving the screen is up to
        // the presenter.
        this.presenter.goBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so whatever it sets is already in place when the
        // base class's onCreate runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null when given no inflater; the false flag leaves attaching the view to the
        // container to the fragment manager.
        return inflater == null ? null : inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so cached references to the old layout are dropped once
        // it is torn down.
        clearViewCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to EasyPermissions so it can call onPermissionsGranted, onPermissionsDenied or the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Media is restored before the receiver is registered, so a broadcast arriving now reloads
        // on top of the restored state.
        this.presenter.restoreMedia();
        LocalBroadcastManager.getInstance((Context) this.getActivity()).registerReceiver(this.receiver, new IntentFilter("com.zentevo.miku.ACTION_JOB_CHANGED"));
    }

    @Override
    public void onStop() {
        super.onStop();
        AndroidUtilsKt.hideKeyboard(this);
        // The unregister helper is used so stopping does not fail when the receiver is not
        // currently registered.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance((Context) this.getActivity());
        AndroidUtilsKt.unregisterLocalSafely(localBroadcastManager, this.receiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The on-screen back button follows the same path as the system back press.
        ImageButton backButton = (ImageButton) this.getCachedView(ViewIds.Id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onBackPressed();
                }
            });
        }

        Context context = (Context) this.getActivity();
        // Both adapters are created again for every new view, so the presenter's next show calls
        // fill lists bound to the current layout.
        this.revisionAdapter = new RevisionAdapter(context);
        RevisionAdapter revisions = this.revisionAdapter;
        if (revisions != null) {
            revisions.setListener((ViewHolderListener) this);
        }

        RecyclerView revisionList = (RecyclerView) this.getCachedView(ViewIds.Id.rv_revisions);
        if (revisionList != null) {
            revisionList.setAdapter(this.revisionAdapter);
        }

        revisionList = (RecyclerView) this.getCachedView(ViewIds.Id.rv_revisions);
        if (revisionList != null) {
            // Fixed size lets the RecyclerView skip relayout of its own bounds when its items
            // change.
            revisionList.setHasFixedSize(true);
        }

        Context chatContext = (Context) this.getActivity();
        this.chatAdapter = new ChatAdapter(chatContext);
        ChatAdapter chat = this.chatAdapter;
        if (chat != null) {
            chat.setListener((ViewHolderListener) this);
        }

        RecyclerView chatList = (RecyclerView) this.getCachedView(ViewIds.Id.rv_chat);
        if (chatList != null) {
            chatList.setAdapter(this.chatAdapter);
        }

        chatList = (RecyclerView) this.getCachedView(ViewIds.Id.rv_chat);
        if (chatList != null) {
            chatList.setHasFixedSize(true);
        }

        // Pulling to refresh reloads the job; showProgress(false) ends the spinner.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.getCachedView(ViewIds.Id.swiperefresh);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    getPresenter().reloadJob();
                }
            });
        }

        chatList = (RecyclerView) this.getCachedView(ViewIds.Id.rv_chat);
        if (chatList != null) {
            // Touching the chat list closes the open input.
            final class InputVisibilityCallback extends Lambda implements Function1 {
                InputVisibilityCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    // The helper passes a boxed Boolean and expects Kotlin's Unit back, as a
                    // Function1 requires.
                    this.onInputChanged(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The touched flag passed in is not checked; any reported touch closes an open
                 * input and re-enables the chat.
                 */
                public final void onInputChanged(boolean touched) {
                    if (inputVisible) {
                        hideInput(true);
                    }
                }
            }

            // The callback is set on the chat list and, as the helper's name says, recursively on
            // its children, so a touch on any message row counts.
            AndroidUtilsKt.setTouchCallbackRecursive((View) chatList, (Function1) new InputVisibilityCallback());
        }

        SquareCardView sendButton = (SquareCardView) this.getCachedView(ViewIds.Id.cv_send);
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The send button is disabled before submitting so a second tap cannot submit
                    // the same text twice. Only onMessageSent and showTooShortComment turn it back
                    // on.
                    SquareCardView send = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
                    send.setFocusable(false);
                    send = (SquareCardView) getCachedView(ViewIds.Id.cv_send);
                    send.setClickable(false);
                    ReviewPresenter reviewPresenter = getPresenter();
                    EditText input = (EditText) getCachedView(ViewIds.Id.et_input);
                    // The presenter answers with onMessageSent on success or showTooShortComment
                    // for short text, and each turns the send button back on.
                    reviewPresenter.submitMessage(input.getText().toString());
                }
            });
        }

        SquareCardView pickPhotoButton = (SquareCardView) this.getCachedView(ViewIds.Id.cv_pick_reference_photo);
        if (pickPhotoButton != null) {
            pickPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // hideInput(false) is used here, so the chat adapter's setEnabled is not
                    // called before the photo is picked.
                    hideInput(false);
                    // The input is hidden first, then the presenter starts the photo pick; the
                    // result comes back through showReferencePhoto.
                    getPresenter().pickReferencePhoto();
                }
            });
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so any Throwable, checked ones included, is
        // thrown as is; the RuntimeException return type is never produced.
        throw (T) thrown;
    }

    /**
     * Shared by the delete dialog's negative button; the dialog closes on the click and no other
     * action is taken.
     */
    static final class NoOpClickListener implements DialogInterface.OnClickListener {
        public static final OrderDetailFragment.NoOpClickListener INSTANCE = new OrderDetailFragment.NoOpClickListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Static entry point that delegates to the Companion factory.
     */
    public static OrderDetailFragment newInstance(Job job) {
        return Companion.newInstance(job);
    }

    public static final class Companion {
        private Companion() {
        }

        public final OrderDetailFragment newInstance(Job job) {
            OrderDetailFragment fragment = new OrderDetailFragment();
            Bundle bundle = new Bundle();
            // Stores the job under ARGUMENT_JOB, the key getJob reads back; fragment arguments are
            // kept when the system recreates the fragment.
            bundle.putParcelable("ARGUMENT_JOB", (Parcelable) job);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
