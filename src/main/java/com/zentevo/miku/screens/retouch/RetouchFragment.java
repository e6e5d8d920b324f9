/*
 * Shows the device's photos in a three-column grid and passes every user action to
 * RetouchPresenter, which answers through the RetouchView methods at the bottom. When the view is
 * created, the grid gets a scroll listener that reports positions for paging, and loadGallery
 * checks storage permissions before asking for the first page. The camera button has the capture
 * intent write a new photo into photoFile, and onActivityResult sends that file's URI to the
 * presenter. Tapping a grid item hands the photo to presenter.attachImage.
 */
package com.zentevo.miku.screens.retouch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.LocalPhoto;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.screens.adapters.GalleryAdapter;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.base.BottomNavigationHolder;
import com.zentevo.miku.screens.list.ItemListener;
import com.zentevo.miku.utils.PictureUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ru.terrakok.cicerone.Router;

/**
 * Root of the retouch tab: a grid of the device's photos, paged through RetouchPresenter.
 * A tap picks a photo; the camera button adds a new one. Storage permission uses request code 13.
 */
public final class RetouchFragment extends BaseFragment implements RetouchContract.RetouchView, ItemListener<LocalPhoto> {

    /**
     * Set by RetouchPresenterBinder with the instance that createPresenter builds.
     */
    public RetouchPresenter presenter;

    public RouterRegistry routerRegistry;

    /**
     * createPresenter passes this to the presenter, so it must be injected before the presenter is
     * created. onCreate injects before calling super for that reason.
     */
    public DataRepository repository;

    public PictureUtils pictureUtils;

    private GalleryAdapter adapter;

    /**
     * Holds the file made in takePhoto so that onActivityResult can find the captured image. It
     * stays null until the first capture is started.
     */
    private File photoFile;

    /**
     * Stores showPicker in the arguments bundle under ARGUMENT_SHOW_PICKER.
     */
    public static RetouchFragment newInstance(boolean showPicker) {
        RetouchFragment fragment = new RetouchFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("ARGUMENT_SHOW_PICKER", showPicker);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The router comes only from a parent that is a RouterOwner. Otherwise it stays null, and the
     * presenter then registers no result listener and skips every navigation.
     */
    public final RetouchPresenter createPresenter() {
        Router router = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RouterOwner) {
            router = ((RouterOwner) parentFragment).getRouter();
        }
        return new RetouchPresenter(router, repository);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are set before the base class goes on
        // with creation.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_retouch, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GalleryAdapter(getActivity());
        adapter.setListener(this);
        // Three columns. findFirstVisibleItemPosition below counts positions in this grid, not in
        // rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        RecyclerView recycler = (RecyclerView) getCachedView(ViewIds.Id.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll. The presenter decides from these three counts whether to
                // fetch the next page.
                presenter.onScrolled(layoutManager.findFirstVisibleItemPosition(), layoutManager.getItemCount(), layoutManager.getChildCount());
            }
        });
        getCachedView(ViewIds.Id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // Runs on each view creation, so a recreated view always starts over with a reset load
        // from page 0.
        loadGallery();
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again once request 13 is
     * granted. The second call then passes the check and loads the first page.
     */
    @AfterPermissionGranted(13)
    private void loadGallery() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            presenter.loadImages(true);
        } else {
            // Both permissions are asked for together. Until both are granted, no images are
            // loaded.
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_rationale_write_external_storage), 13, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which runs the method annotated with the matching
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The camera writes into a file this class creates first. If that file cannot be made, error
     * 61 is shown and no camera is started.
     */
    private void takePhoto() {
        try {
            photoFile = pictureUtils.createImageFile(getActivity(), false);
        } catch (IOException e) {
            showError(61);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture app writes straight to this URI, and the write-grant flag lets it do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUtils.getUriForFile(getActivity(), photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 12 is what onActivityResult checks for.
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code, or a lost photoFile does nothing here.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && photoFile != null) {
            presenter.loadImageFromUri(Uri.fromFile(photoFile));
        }
    }

    @Override
    public void onItemSelected(LocalPhoto item) {
        presenter.attachImage(item);
    }

    @Override
    public void switchToProgressTab(boolean refresh) {
        // Only an activity that implements BottomNavigationHolder can switch tabs. For any other
        // activity this does nothing.
        Activity activity = getActivity();
        if (activity instanceof BottomNavigationHolder) {
            ((BottomNavigationHolder) activity).selectProgressTab(refresh);
        }
    }

    @Override
    public void insertPhotoAtBeginning(LocalPhoto photo) {
        // Invoked after loadImageFromUri succeeds, so a newly captured photo shows up without a
        // full reload.
        adapter.addItem(photo);
    }

    @Override
    public void showGalleryImages(List<LocalPhoto> photos) {
        adapter.appendItems(photos);
    }

    @Override
    public void refreshGallery(List<LocalPhoto> photos) {
        adapter.updateItems(photos);
    }

    @Override
    public void showError(int errorCode) {
        showErrorMessage(errorCode);
    }
}
