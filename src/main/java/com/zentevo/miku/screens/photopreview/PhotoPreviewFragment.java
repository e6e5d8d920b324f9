/*
 * Full-screen pager over a job's revisions. newInstance writes the Params into the argument
 * bundle, and onViewCreated reads them back to fill the pager and open it at the chosen index.
 * Both the back button and system back leave through the parent fragment's router.
 */
package com.zentevo.miku.screens.photopreview;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds.Id;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.base.BackPressListener;
import com.zentevo.miku.screens.pager.PhotoPagerAdapter;

/**
 * Full-screen pager over a job's revision results, opened at the chosen revision.
 */
public final class PhotoPreviewFragment extends BaseFragment implements BackPressListener {
    public DataRepository repository;
    public RouterRegistry routerRegistry;

    public static PhotoPreviewFragment newInstance(Params params) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onViewCreated; the job travels as a Parcelable.
        args.putParcelable("ARGUMENT_JOB", params.job);
        args.putInt("ARGUMENT_REVISION_INDEX", params.revisionIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class code runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires creation through newInstance: without the job argument, job is null and the
        // next line throws NullPointerException.
        Job job = getArguments().getParcelable("ARGUMENT_JOB");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getActivity());
        adapter.setPhotos(job.getRevisions());
        ViewPager pager = (ViewPager) getCachedView(Id.pager);
        pager.setAdapter(adapter);
        // ViewPager clamps the index to the pages available: index 5 with three revisions opens
        // the third page, and a negative index opens the first.
        pager.setCurrentItem(getArguments().getInt("ARGUMENT_REVISION_INDEX"));
        View back = getCachedView(Id.btn_back);
        if (back != null) back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        Fragment parent = getParentFragment();
        if (parent instanceof RouterOwner) ((RouterOwner) parent).getRouter().exit();
        // Back is always consumed; when the parent is not a RouterOwner, nothing else happens.
        return true;
    }

    @Override
    public void showError(int errorCode) {
        showErrorMessage(errorCode);
    }

    /**
     * The job and the index of the revision shown first.
     */
    public static final class Params {
        public final Job job;
        public final int revisionIndex;

        public Params(Job job, int revisionIndex) {
            this.job = job;
            this.revisionIndex = revisionIndex;
        }

        /**
         * Defaults to an empty Job and the first revision.
         */
        public Params() {
            this(new Job(), 0);
        }
    }
}
