/*
 * Lists the objects whose dependencies can be filled from the application's object graph: several
 * activities, many fragments and the push receiver. A caller creates the object itself, then
 * passes it to the inject overload for its type, which sets its injectable members. Java picks the
 * overload from the static type at the call site. A screen held through a BaseActivity or
 * BaseFragment reference therefore gets the base overload rather than its own.
 */
package com.zentevo.miku.component;

import com.zentevo.miku.push.CustomPushReceiver;
import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.base.BaseActivity;
import com.zentevo.miku.screens.base.BaseFragment;
import com.zentevo.miku.screens.tabs.TabContainerFragment;
import com.zentevo.miku.screens.contact.SupportFragment;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragment;
import com.zentevo.miku.screens.photopreview.PhotoPreviewFragment;
import com.zentevo.miku.screens.policy.PolicyFragment;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.screens.results.ResultsFragment;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tutorial.TutorialActivity;

/**
 * Each method takes an instance that already exists and returns nothing; the implementation
 * decides which dependencies each type receives.
 */
public interface AppComponent {

    void inject(AccountFragment accountFragment);

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(OrderDetailFragment orderDetailFragment);

    void inject(TabContainerFragment tabContainerFragment);

    void inject(FaqFragment faqFragment);

    void inject(PhotoPreviewFragment photoPreviewFragment);

    void inject(PolicyFragment policyFragment);

    void inject(ProductsFragment productsFragment);

    void inject(JobsFragment jobsFragment);

    void inject(RatingFragment ratingFragment);

    void inject(RatingFeedbackFragment ratingFeedbackFragment);

    void inject(LoginActivity loginActivity);

    void inject(ResultsFragment resultsFragment);

    void inject(RetouchFragment retouchFragment);

    void inject(RetouchDetailsFragment retouchDetailsFragment);

    void inject(SupportFragment supportFragment);

    void inject(SplashActivity splashActivity);

    void inject(TabsActivity tabsActivity);

    void inject(TutorialActivity tutorialActivity);

    /**
     * This is the one entry outside the screens packages; its implementation wires it from
     * notification helpers only.
     */
    void inject(CustomPushReceiver customPushReceiver);
}
