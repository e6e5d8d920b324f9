/*
 * Renders the account screen and forwards its clicks to AccountPresenter, which answers through
 * the AccountView calls below. onCreate injects the repository and navigator,
 * AccountPresenterBinder then stores the presenter built by createPresenter, onViewCreated wires
 * each link to a presenter method, and onResume reloads the balance through refresh. Views are
 * found through getCachedView, which caches findViewById results in viewsById until onDestroyView
 * clears them. The invite flow runs presenter.shareInvite, then onDeeplinkUrl formats the link and
 * shareText opens a share chooser.
 */
package com.zentevo.miku.screens.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.navigation.RouterOwner;
import com.zentevo.miku.screens.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;

public final class AccountFragment extends BaseFragment implements AccountContract.AccountView {

    /**
     * Shared factory object; the static newInstance below forwards to it.
     */
    public static final AccountFragmentCompanion Companion = new AccountFragmentCompanion(null);
    /**
     * Written by AccountPresenterBinder's bind; getPresenter and onResume throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public AccountPresenter presenter;
    /**
     * Filled by AccountFragmentMembersInjector during onCreate; createPresenter throws if it runs
     * before that.
     */
    public DataRepository repository;
    /**
     * Lazily created map from view id to the view found under getView(); clearViewCache empties it
     * but keeps the map.
     */
    private HashMap viewsById;

    public final AccountPresenter getPresenter() {
        AccountPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    /**
     * The router exists only when the parent fragment is a RouterOwner; otherwise it
     * stays null and the presenter's open methods do nothing.
     */
    public final AccountPresenter createPresenter() {
        // A missing parent and a parent that is not a RouterOwner both become null here, which
        // gives a null router below.
        Object parent = this.getParentFragment();
        if (!(parent instanceof RouterOwner)) {
            parent = null;
        }

        RouterOwner routerOwner = (RouterOwner) parent;
        ru.terrakok.cicerone.Router router;
        if (routerOwner != null) {
            router = routerOwner.getRouter();
        } else {
            router = null;
        }

        DataRepository currentRepository = this.repository;
        if (currentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        return new AccountPresenter(router, currentRepository);
    }

    @Override
    public void clearViewCache() {
        // The map does not exist yet if no view was ever looked up, hence the null check.
        if (this.viewsById != null) {
            this.viewsById.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so repository and globalNavigator are already set
        // when the base class's onCreate executes.
        App.holder.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against container for its layout params but not attached (false),
        // leaving the attach to the fragment system; a null inflater yields no view.
        return inflater != null ? inflater.inflate(R.layout.fragment_account, container, false) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views of the destroyed hierarchy from being returned once a new
        // view is created.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Runs on every resume, so the balance reloads each time the screen comes back, while
        // referral info loads only on the presenter's first view attach.
        currentPresenter.refresh();
    }

    @Override
    public View getCachedView(final int viewId) {
        if (this.viewsById == null) {
            this.viewsById = new HashMap();
        }

        View cachedView;
        // A hit returns at once; a stored null also counts as a miss, so a view not found earlier
        // is searched for again.
        if ((cachedView = (View) this.viewsById.get(viewId)) == null) {
            View rootView = this.getView();
            // Before onCreateView or after the view is gone there is no root, so null is returned
            // and nothing is cached.
            if (rootView == null) {
                cachedView = null;
            } else {
                cachedView = rootView.findViewById(viewId);
                this.viewsById.put(viewId, cachedView);
            }
        }

        return cachedView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each optional link gets its listener only when its view exists; a click resolves the
        // presenter at click time through getPresenter.
        TextView textView = (TextView)this.getCachedView(ViewIds.Id.tv_get_jobs);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    AccountFragment.this.getPresenter().openProducts();
                }
            }));
        }

        textView = (TextView)this.getCachedView(ViewIds.Id.tv_how_it_works);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    AccountFragment.this.openTutorial();
                }
            }));
        }

        textView = (TextView)this.getCachedView(ViewIds.Id.tv_faq);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    AccountFragment.this.getPresenter().openFaq();
                }
            }));
        }

        textView = (TextView)this.getCachedView(ViewIds.Id.tv_support);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    AccountFragment.this.getPresenter().openSupport();
                }
            }));
        }

        textView = (TextView)this.getCachedView(ViewIds.Id.tv_privacy_policy);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    AccountFragment.this.getPresenter().openPrivacyPolicy();
                }
            }));
        }

        ((Button)this.getCachedView(ViewIds.Id.tv_invite_friends)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View clicked) {
                // The presenter fetches the referral link and answers through onDeeplinkUrl, which
                // builds the share text.
                AccountFragment.this.getPresenter().shareInvite();
            }
        }));
        textView = (TextView)this.getCachedView(ViewIds.Id.tv_logout);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View clicked) {
                    // askLogoutConfirmation only asks for confirmation; logout itself runs from the dialog's yes
                    // button.
                    AccountFragment.this.getPresenter().askLogoutConfirmation();
                }
            }));
        }

    }

    @Override
    public void showBalance(int balance) {
        // The value arrives already divided by ten by BalanceTensMapper in the presenter and is
        // shown as plain digits; nothing happens if the view is missing.
        TextView balanceView = (TextView) this.getCachedView(ViewIds.Id.tv_balance);
        if (balanceView != null) {
            balanceView.setText((CharSequence) String.valueOf(balance));
        }
    }

    @Override
    public void showData(ReferralInfo data) {
        // The count picks the plural form and is also the format argument, so a count of 1 and a
        // count of 5 can give different wording.
        CharSequence formattedCount = getResources().getQuantityString(R.plurals.plurals_referral_reward, data.getCount(), data.getCount());
        SpannableStringBuilder builder = new SpannableStringBuilder(formattedCount)
            .append(" ")
            .append(data.getUserId());
        // Both spans run from the end of the reward text to the end of the builder, so only the
        // space and the user id are bold and black; a 12-character reward text and a 6-character
        // id give the range 12 to 19.
        builder.setSpan(new StyleSpan(Typeface.BOLD), formattedCount.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), formattedCount.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView freeCoinsView = (TextView) this.getCachedView(ViewIds.Id.tv_get_free_coins);
        // Throws IllegalStateException if the view is not found, for example when the call arrives
        // while no view exists.
        Intrinsics.checkExpressionValueIsNotNull(freeCoinsView, "tv_get_free_coins");
        freeCoinsView.setText(builder);
    }

    @Override
    public void onDeeplinkUrl(String url) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String inviteFormat = this.getString(R.string.format_share_text);
        Intrinsics.checkExpressionValueIsNotNull(inviteFormat, "getString(R.string.format_share_text)");
        Object[] formatArgs = new Object[]{url};
        // The url fills the format of format_share_text; copyOf only copies the one-element
        // argument array before it is passed as varargs.
        String shareMessage = String.format(inviteFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(shareMessage, "java.lang.String.format(format, *args)");
        this.shareText(shareMessage);
    }

    @Override
    public void showLogoutConfirmationDialog() {
        (new android.support.v7.app.AlertDialog.Builder((Context) this.getActivity(), R.style.DialogTheme)).setTitle((CharSequence) this.getString(R.string.dialog_title_logout)).setMessage((CharSequence) this.getString(R.string.dialog_message_logout_confirmation)).setPositiveButton((CharSequence) this.getString(R.string.action_yes), (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                AccountFragment.this.getPresenter().logout();
            }
        })).setNegativeButton((CharSequence) this.getString(R.string.action_no), (DialogInterface.OnClickListener) NoOpOnClickListener.INSTANCE).create().show();
    }

    @Override
    public void showError(int errorCode) {
        // How the error is shown is left entirely to the base class's showErrorMessage.
        this.showErrorMessage(errorCode);
    }

    /**
     * Opens the tutorial through the global navigator (the "how it works" screens).
     */
    private final void openTutorial() {
        this.getGlobalNavigator().toTutorial(this.getActivity(), true);
    }

    private final void shareText(String text) {
        // An ACTION_SEND plain-text intent wrapped in a chooser lets the user pick the target app
        // each time, under the title message_share_invitation_code.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        this.startActivity(Intent.createChooser(intent, this.getResources().getText(R.string.message_share_invitation_code)));
    }

    public static AccountFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Factory whose newInstance always attaches an empty arguments Bundle; the constructor taking
     * a marker ignores it and forwards to the private one.
     */
    public static final class AccountFragmentCompanion {
        public final AccountFragment newInstance() {
            AccountFragment result = new AccountFragment();
            result.setArguments(new Bundle());
            return result;
        }

        private AccountFragmentCompanion() {
        }

        public AccountFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
