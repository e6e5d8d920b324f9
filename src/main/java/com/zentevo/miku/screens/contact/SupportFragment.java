/*
 * The support screen is a fragment that inflates a layout with email and message fields and a send
 * button, and passes user actions to a SupportPresenter. The presenter answers through the
 * SupportView callbacks, which show toasts, move focus to a field or enable and disable sending.
 * Dependencies are injected in onCreate, and createPresenter then builds the presenter from the
 * injected repository and a router taken from the parent fragment. Views are looked up by id and
 * cached per id in a map, which is emptied when the view is destroyed. While the screen is
 * started, the keyboard resizes the window; on stop it goes back to panning.
 */
package com.zentevo.miku.screens.contact;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds.Id;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.base.FullScreenFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Router;

import java.util.HashMap;

public final class SupportFragment extends FullScreenFragment implements SupportContract.SupportView {

    public static final Companion companion = new Companion(null);
    /**
     * Stays null until assigned from outside; getPresenter and onBackPressed throw an
     * uninitialized-property exception if it is still unset.
     */
    public SupportPresenter presenter;
    /**
     * Set by injection in onCreate; createPresenter throws if it is read before then.
     */
    public DataRepository repository;
    public com.zentevo.miku.navigation.RouterRegistry routerRegistry;
    /**
     * Maps Integer view ids to views and is created lazily on first lookup; a stored null reads
     * the same as a miss, so an id that was not found is searched again on each call.
     */
    private HashMap cachedViews;

    @Override
    public void setInputEnabled(boolean enabled) {
        // Does nothing if the fragment has no view or the layout lacks the button.
        Button sendButton = (Button) getCachedView(Id.btn_send);
        if (sendButton != null) {
            sendButton.setEnabled(enabled);
        }
    }

    @Override
    public View getCachedView(int viewId) {
        // Returns null without caching anything when getView() is null, that is, before the view
        // exists or after it is destroyed; for example, the first getCachedView(Id.btn_send) after
        // onViewCreated runs findViewById once, and later calls read the map.
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onInvalidEmail() {
        String text = getString(R.string.error_message_email);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.error_message_email)");
        showToast(text);
        // The focus move is skipped when the view is gone; the toast has already been shown either
        // way.
        EditText editText = (EditText) getCachedView(Id.et_email);
        if (editText != null) {
            editText.requestFocus();
        }
    }

    @Override
    public void onInvalidMessage() {
        String text = getString(R.string.error_message_support_message);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.error_message_support_message)");
        showToast(text);
        EditText editText = (EditText) getCachedView(Id.et_message);
        if (editText != null) {
            editText.requestFocus();
        }
    }

    @Override
    public void clearViewCache() {
        // Runs from onDestroyView so that views from a destroyed hierarchy are never returned
        // after the view is recreated.
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void showError(int errorCode) {
        super.showErrorMessage(errorCode);
    }


    public final SupportPresenter getPresenter() {
        SupportPresenter supportPresenter = presenter;
        if (supportPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return supportPresenter;
    }




    /**
     * The router is null unless the parent fragment implements RouterOwner.
     */
    public final SupportPresenter createPresenter() {
        Router router;
        {
            Fragment fragment = getParentFragment();
            // Only a parent that implements RouterOwner supplies a router; any other parent, or no
            // parent, gives a null router to the presenter.
            RouterOwner routerOwner = (RouterOwner) (!(fragment instanceof RouterOwner) ? null : fragment);
            if (routerOwner != null) {
                router = routerOwner.getRouter();
            } else {
                router = null;
            }
        }
        DataRepository dataRepository = repository;
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }
        // Each call builds a new presenter; this method does not assign the presenter field.
        return new SupportPresenter(router, dataRepository);
    }

    @Override
    public boolean onBackPressed() {
        SupportPresenter supportPresenter = presenter;
        if (supportPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Navigation is left to the presenter; returning true marks the back press as handled.
        supportPresenter.goBack();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_support, container, false);
        }
        // A null inflater gives no view, and every later getCachedView call then returns null.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps a recreated view from being served stale cached views.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // ADJUST_RESIZE shrinks the window when the keyboard opens, so the form stays
                // reachable while this screen is started.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Restores ADJUST_PAN for the activity once this screen stops.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) getCachedView(Id.tv_title);
        if (textView != null) {
            textView.setText(getText(R.string.toolbar_title_support));
        }
        ImageButton imageButton = (ImageButton) getCachedView(Id.btn_toolbar_back);
        if (imageButton != null) {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The toolbar back button takes the same path as the system back key.
                    onBackPressed();
                }
            });
        }
        Button button = (Button) getCachedView(Id.btn_send);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Both fields are read when the button is tapped and their raw text goes to
                    // the presenter; the null checks throw if the layout lacks either field.
                    SupportPresenter supportPresenter = getPresenter();
                    EditText emailText = (EditText) getCachedView(Id.et_email);
                    Intrinsics.checkExpressionValueIsNotNull(emailText, "et_email");
                    String email = emailText.getText().toString();
                    EditText messageText = (EditText) getCachedView(Id.et_message);
                    Intrinsics.checkExpressionValueIsNotNull(messageText, "et_message");
                    supportPresenter.sendMessage(email, messageText.getText().toString());
                }
            });
        }
    }

    @Override
    public void showFeedbackSent() {

        String message = getString(R.string.message_support_message_sent);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.message_support_message_sent)");
        showToast(message);

    }

    public static SupportFragment newInstance() {
        return companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final SupportFragment newInstance() {
            SupportFragment supportFragment = new SupportFragment();
            // Arguments are an empty Bundle, so the fragment carries no arguments of its own.
            supportFragment.setArguments(new Bundle());
            return supportFragment;
        }

        /**
         * Takes an unused marker argument; the static companion field is built through it with
         * null.
         */
        public Companion(DefaultConstructorMarker empty) {
            this();
        }
    }
}
