/*
 * Displays the privacy policy screen. The fragment injects its dependencies in onCreate and
 * inflates fragment_policy. It then sets the toolbar title, wires the back button and loads the
 * HTML text from repository.getPrivacyPolicy() into a WebView. A back press, whether from the
 * toolbar button or the system, leaves through the parent fragment's router when the parent is a
 * RouterOwner.
 */
package com.zentevo.miku.screens.policy;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds.Id;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.navigation.RouterRegistry;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.base.BackPressListener;

/**
 * Shows the bundled privacy policy text that DataRepository reads.
 */
public final class PolicyFragment extends BaseFragment implements BackPressListener {
    public DataRepository repository;
    public RouterRegistry routerRegistry;

    /**
     * newInstance sets an empty Bundle, so getArguments() returns a Bundle rather than null for
     * fragments built here.
     */
    public static PolicyFragment newInstance() {
        PolicyFragment fragment = new PolicyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so repository and the other injected fields are
        // already set when the base class's onCreate and the later onViewCreated run.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getCachedView(Id.tv_title)).setText(R.string.toolbar_title_privacy_policy);
        // The toolbar button goes through the same onBackPressed path as a system back press.
        getCachedView(Id.btn_toolbar_back).setOnClickListener(v -> onBackPressed());
        ((WebView) getCachedView(Id.webview)).loadData(repository.getPrivacyPolicy().getText(), "text/html", "utf-8");
    }

    @Override
    public boolean onBackPressed() {
        // The method returns true even when the parent is not a RouterOwner. In that case the
        // press counts as handled but nothing exits.
        Fragment parent = getParentFragment();
        if (parent instanceof RouterOwner) ((RouterOwner) parent).getRouter().exit();
        return true;
    }

    @Override
    public void showError(int errorCode) {
        showErrorMessage(errorCode);
    }
}
