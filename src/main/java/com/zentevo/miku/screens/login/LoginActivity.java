/*
 * Login screen that collects an optional referral code and then signs the user in with Facebook
 * through Parse. onCreate injects dependencies, sets the layout and wires the login button, whose
 * click checks the network and passes the field's text to LoginPresenter.submitReferralCode. The
 * presenter answers through the LoginView methods: onReferralCodeOk starts loginWithFacebook,
 * whose callback stores the code on the user and calls presenter.onLoginComplete, which in turn
 * leads to navigateToTutorialScreen. Views are looked up through getCachedView, and activity
 * results are passed on to ParseFacebookUtils so the Facebook sign-in can deliver its result.
 */
package com.zentevo.miku.screens.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.utils.ParseUtils;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.common.view.NavigationBarHelper;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.Navigator;
import com.zentevo.miku.screens.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;

public final class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Entry point for building the intent that opens this screen.
     */
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored, and COMPANION
         * passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds an explicit intent for this activity; a null context fails in
         * checkParameterIsNotNull before any intent exists. With the flags added below, starting
         * it clears the activities already in the task.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(268468224);
            return intent;
        }
    }

    /**
     * Set by LoginActivityBindings through setPresenter; read it via getPresenter, which throws
     * while it is still unset.
     */
    public LoginPresenter presenter;

    /**
     * Injected in onCreate; createPresenter throws if it is read before that.
     */
    public DataRepository repository;

    /**
     * Injected like repository; setupViews reads it to size the login button's bottom margin.
     */
    public NavigationBarHelper navigationBarHelper;
    /**
     * Created lazily by getCachedView, mapping view ids to the views found for them.
     */
    private HashMap viewCache;

    /**
     * Must run after setContentView: otherwise btn_login is not found, the null check below skips
     * the click listener, and the margin step finds no layout params.
     */
    private final void setupViews() {
        Button button = (Button) getCachedView(ViewIds.Id.btn_login);
        if (button != null) {
            button.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Offline, the presenter is never called and error 51 is shown instead,
                    // leaving the field as it is.
                    if (AndroidUtilsKt.isNetworkConnected(LoginActivity.this)) {
                        LoginPresenter presenter = LoginActivity.this.getPresenter();
                        EditText et_referral_code = (EditText) LoginActivity.this.getCachedView(ViewIds.Id.et_referral_code);
                        // Unlike the null-tolerant lookups elsewhere, this throws if
                        // et_referral_code is missing from the layout.
                        Intrinsics.checkExpressionValueIsNotNull(et_referral_code, "et_referral_code");
                        presenter.submitReferralCode(et_referral_code.getText().toString());
                        return;
                    }
                    LoginActivity.this.showErrorMessage(51);
                }
            });
        }
        NavigationBarHelper navigationBarHelper = this.navigationBarHelper;
        if (navigationBarHelper == null) {
            // Throws when injection has not set navigationBarHelper, so setupViews depends on the
            // inject call in onCreate.
            Intrinsics.throwUninitializedPropertyAccessException("navigationBarHelper");
        }
        int navBarHeight = navigationBarHelper.getNavigationBarHeight(this);
        // Keep the login button above the navigation bar
        if (navBarHeight > 0) {
            Button loginButton = (Button) getCachedView(ViewIds.Id.btn_login);
            ViewGroup.LayoutParams layoutParams = loginButton != null ? loginButton.getLayoutParams() : null;
            // Only margin-capable layout params can carry a bottom margin; any other kind is
            // dropped to null and the margin step is skipped.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                // Example: a 48 px navigation bar and a spacing_normal of 16.5 px give 48 + 16 =
                // 64, since the cast drops the fraction.
                marginLayoutParams.bottomMargin = navBarHeight + ((int) getResources().getDimension(R.dimen.spacing_normal));
            }
        }
    }

    /**
     * Runs only after the presenter accepts the referral code or finds it blank. Logging out first
     * means the callback's user comes from this sign-in rather than an earlier session; only the
     * public_profile read permission is requested, and the callback fires once onActivityResult
     * passes the result to ParseFacebookUtils.
     */
    private final void loginWithFacebook() {
        ParseUser.logOut();
        ParseFacebookUtils.logInWithReadPermissionsInBackground((Activity) this, (Collection<String>) kotlin.collections.CollectionsKt.listOf("public_profile"), (LogInCallback) new LogInCallback() {
            @Override
            public final void done(ParseUser parseUser, ParseException parseException) {
                // A non-null user means the sign-in succeeded; otherwise the else branch treats it
                // as a failure.
                if (parseUser != null) {
                    EditText et_referral_code = (EditText) LoginActivity.this.getCachedView(ViewIds.Id.et_referral_code);
                    Intrinsics.checkExpressionValueIsNotNull(et_referral_code, "et_referral_code");
                    Editable text = et_referral_code.getText();
                    Intrinsics.checkExpressionValueIsNotNull(text, "et_referral_code.text");
                    // When StringsKt.isBlank is false for the field's text, the code is stored on the user
                    // with saveEventually, which does not hold up the flow below.
                    if (!kotlin.text.StringsKt.isBlank((CharSequence) text)) {
                        EditText et_referral_code2 = (EditText) LoginActivity.this.getCachedView(ViewIds.Id.et_referral_code);
                        Intrinsics.checkExpressionValueIsNotNull(et_referral_code2, "et_referral_code");
                        parseUser.put("invitationReferralCode", et_referral_code2.getText().toString());
                        parseUser.saveEventually();
                    }
                    // Runs before onLoginComplete, whose success moves on to the tutorial screen.
                    ParseUtils.instance.subscribeCurrentUser();
                    LoginActivity.this.getPresenter().onLoginComplete();
                } else {
                    // Failure brings back the referral input hidden by submitReferralCode and
                    // toasts the message with the error code. Example: an exception with code 7
                    // gives the error_message_login text followed by " code: 7"; with no exception
                    // the code reads "undefined".
                    LoginActivity.this.getPresenter().showReferralInput();
                    LoginActivity.this.showToast(new StringBuilder().append(getString(R.string.error_message_login)).append(" code: ")
                            .append(parseException != null ? (Object) Integer.valueOf(parseException.getCode()) : "undefined").toString());
                }
                // Logged whenever an exception is present, in the success branch as well as the
                // failure branch.
                if (parseException != null) {
                    Log.d("LoginActivity", "ParsreFacebookLogin: " + parseException.getMessage());
                }
            }
        });
    }

    @Override
    public void navigateToLogin() {
        getNavigator().toLogin(this);
    }

    @Override
    public void setReferralCode(String referralCode) {
        Intrinsics.checkParameterIsNotNull(referralCode, "referralCode");
        EditText et_referral_code = (EditText) getCachedView(ViewIds.Id.et_referral_code);
        if (et_referral_code != null) {
            et_referral_code.setText((CharSequence) referralCode);
        }
        EditText et_referral_code2 = (EditText) getCachedView(ViewIds.Id.et_referral_code);
        if (et_referral_code2 != null) {
            et_referral_code2.setSelection(referralCode.length());
        }
    }

    @Override
    public void showInput(boolean show) {
        LinearLayout ll_content = (LinearLayout) getCachedView(ViewIds.Id.ll_content);
        if (ll_content != null) {
            // VISIBLE shows it and GONE hides it, so hidden input takes no layout space.
            ll_content.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void enableRefCodeInput(boolean enable) {
        EditText et_referral_code = (EditText) getCachedView(ViewIds.Id.et_referral_code);
        if (et_referral_code != null) {
            et_referral_code.setEnabled(enable);
        }
    }

    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void showError(int errorCode) {
        showErrorMessage(errorCode);
    }

    public final LoginPresenter getPresenter() {
        LoginPresenter loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return loginPresenter;
    }

    /**
     * Called by LoginActivityBindings when a presenter is needed; it requires repository, so
     * injection must come first.
     */
    public final LoginPresenter createPresenter() {
        DataRepository dataRepository = this.repository;
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }
        return new LoginPresenter(dataRepository);
    }

    @Override
    public void onReferralCodeOk() {
        loginWithFacebook();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection comes first, so repository, navigator and navigationBarHelper are set before super.onCreate
        // and setupViews use them.
        App.holder.getAppComponent().inject(this);
        super.onCreate(bundle);
        // setContentView must precede setupViews, which looks up btn_login in this layout.
        setContentView(R.layout.activity_login);
        setupViews();
    }

    @Override
    public void navigateToTutorialScreen() {
        // Reached once the presenter's onLoginComplete has marked the session active.
        Navigator.toTutorialWithDefaults(getNavigator(), this, false, 2, null);
    }
}
