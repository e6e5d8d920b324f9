package com.arellomobile.mvp;

import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.account.AccountPresenter;
import com.zentevo.miku.screens.account.AccountPresenterBinder;
import com.zentevo.miku.screens.account.AccountViewStateFactory;
import com.zentevo.miku.screens.contact.ContactPresenter;
import com.zentevo.miku.screens.contact.SupportFragment;
import com.zentevo.miku.screens.contact.SupportPresenterModule;
import com.zentevo.miku.screens.contact.SupportProvider;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.faq.FaqFragmentPresenterBinder;
import com.zentevo.miku.screens.faq.FaqPresenter;
import com.zentevo.miku.screens.faq.FaqScreen;
import com.zentevo.miku.screens.feedback.FeedbackViewStateProvider;
import com.zentevo.miku.screens.feedback.FeedbackPresenterBinder;
import com.zentevo.miku.screens.feedback.FeedbackPresenter;
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment;
import com.zentevo.miku.screens.job.JobModule;
import com.zentevo.miku.screens.job.JobScreenFactory;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.job.ReviewPresenter;
import com.zentevo.miku.screens.jobs.JobProgressPresenter;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.jobs.JobsPagerFactory;
import com.zentevo.miku.screens.jobs.JobsPresenterBinder;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.login.LoginActivityBindings;
import com.zentevo.miku.screens.login.LoginPresenter;
import com.zentevo.miku.screens.login.LoginViewStateFactory;
import com.zentevo.miku.screens.login2.LoginPresenterModule;
import com.zentevo.miku.screens.login2.LoginProvider;
import com.zentevo.miku.screens.login2.RetouchDetailsFragment;
import com.zentevo.miku.screens.login2.RetouchPresenter;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.screens.products.ProductsPresenter;
import com.zentevo.miku.screens.products.ProductsPresenterBinding;
import com.zentevo.miku.screens.products.ProductsPresenterFactory;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.screens.rating.RatingPresenter2;
import com.zentevo.miku.screens.rating.RatingPresenterBinder;
import com.zentevo.miku.screens.rating.RatingScreenBinding;
import com.zentevo.miku.screens.results.ResultsFragment;
import com.zentevo.miku.screens.results.ResultsPresenter;
import com.zentevo.miku.screens.results.ResultsPresenterBinders;
import com.zentevo.miku.screens.results.ResultsViewStateFactory;
import com.zentevo.miku.screens.retouch.RetouchDetailsPresenter;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.retouch.RetouchPresenterBinder;
import com.zentevo.miku.screens.retouch.RetouchViewStateProvider;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.splash.SplashPresenter;
import com.zentevo.miku.screens.splash.SplashPresenterInjector;
import com.zentevo.miku.screens.splash.SplashViewStateProvider;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tabs.TabsActivityModule;
import com.zentevo.miku.screens.tabs.TabsPresenter;
import com.zentevo.miku.screens.tabs.TabsViewFactory;
import com.zentevo.miku.screens.tutorial.TutorialActivity;
import com.zentevo.miku.screens.tutorial.TutorialModule;
import com.zentevo.miku.screens.tutorial.TutorialPresenter;
import com.zentevo.miku.screens.tutorial.TutorialPresenterBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry Moxy's annotation processor would generate (none runs in this build), written by
 * hand: each screen's PresenterBinders (MvpProcessor) and each presenter's ViewStateProvider
 * (MvpPresenter.Binder), both taken from the classes in the tree.
 */
public final class MoxyReflector {
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();

    static {
        bind(AccountFragment.class, new AccountPresenterBinder(), AccountPresenter.class, new AccountViewStateFactory());
        bind(SupportFragment.class, new SupportPresenterModule(), ContactPresenter.class, new SupportProvider());
        bind(FaqFragment.class, new FaqFragmentPresenterBinder(), FaqPresenter.class, new FaqScreen());
        bind(RatingFeedbackFragment.class, new FeedbackPresenterBinder(), FeedbackPresenter.class, new FeedbackViewStateProvider());
        bind(OrderDetailFragment.class, new JobModule(), ReviewPresenter.class, new JobScreenFactory());
        bind(JobsFragment.class, new JobsPresenterBinder(), JobProgressPresenter.class, new JobsPagerFactory());
        bind(LoginActivity.class, new LoginActivityBindings(), LoginPresenter.class, new LoginViewStateFactory());
        bind(RetouchDetailsFragment.class, new LoginPresenterModule(), RetouchPresenter.class, new LoginProvider());
        bind(ProductsFragment.class, new ProductsPresenterBinding(), ProductsPresenter.class, new ProductsPresenterFactory());
        bind(RatingFragment.class, new RatingPresenterBinder(), RatingPresenter2.class, new RatingScreenBinding());
        bind(ResultsFragment.class, new ResultsPresenterBinders(), ResultsPresenter.class, new ResultsViewStateFactory());
        bind(RetouchFragment.class, new RetouchPresenterBinder(), RetouchDetailsPresenter.class, new RetouchViewStateProvider());
        bind(SplashActivity.class, new SplashPresenterInjector(), SplashPresenter.class, new SplashViewStateProvider());
        bind(TabsActivity.class, new TabsActivityModule(), TabsPresenter.class, new TabsViewFactory());
        bind(TutorialActivity.class, new TutorialPresenterBinder(), TutorialPresenter.class, new TutorialModule());
    }

    private static void bind(Class<?> view, PresenterBinder<?> binder, Class<?> presenter, ViewStateProvider provider) {
        sPresenterBinders.put(view, Collections.<Object>singletonList(binder));
        sViewStateProviders.put(presenter, provider);
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = sViewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    // No strategy instances are kept here; ViewCommands then creates and caches its own.
    public static Object getStrategy(Class<?> strategyClass) {
        return null;
    }
}
