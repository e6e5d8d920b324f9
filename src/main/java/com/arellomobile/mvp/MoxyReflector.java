/*
 * Keeps two lookup tables, screen class to presenter binders and presenter class to view state
 * provider, and fills both once when the class is first loaded. The static block calls bind once
 * per screen/presenter pair, and after that the maps are only read. getPresenterBinders answers by
 * view class and getViewState by presenter class. getStrategy always answers null.
 */
package com.arellomobile.mvp;

import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.account.AccountPresenter;
import com.zentevo.miku.screens.account.AccountPresenterBinder;
import com.zentevo.miku.screens.account.AccountViewStateFactory;
import com.zentevo.miku.screens.contact.SupportPresenter;
import com.zentevo.miku.screens.contact.SupportFragment;
import com.zentevo.miku.screens.contact.SupportPresenterBinder;
import com.zentevo.miku.screens.contact.SupportViewStateProvider;
import com.zentevo.miku.screens.faq.FaqFragment;
import com.zentevo.miku.screens.faq.FaqFragmentPresenterBinder;
import com.zentevo.miku.screens.faq.FaqPresenter;
import com.zentevo.miku.screens.faq.FaqViewStateProvider;
import com.zentevo.miku.screens.feedback.FeedbackViewStateProvider;
import com.zentevo.miku.screens.feedback.FeedbackPresenterBinder;
import com.zentevo.miku.screens.feedback.FeedbackPresenter;
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment;
import com.zentevo.miku.screens.job.OrderDetailPresenterBinder;
import com.zentevo.miku.screens.job.JobViewStateProvider;
import com.zentevo.miku.screens.job.OrderDetailFragment;
import com.zentevo.miku.screens.job.ReviewPresenter;
import com.zentevo.miku.screens.jobs.JobProgressPresenter;
import com.zentevo.miku.screens.jobs.JobsFragment;
import com.zentevo.miku.screens.jobs.JobsViewStateProvider;
import com.zentevo.miku.screens.jobs.JobsPresenterBinder;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.login.LoginActivityBindings;
import com.zentevo.miku.screens.login.LoginPresenter;
import com.zentevo.miku.screens.login.LoginViewStateFactory;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsPresenterBinder;
import com.zentevo.miku.screens.retouchdetails.OrderViewStateProvider;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragment;
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsPresenter;
import com.zentevo.miku.screens.products.ProductsFragment;
import com.zentevo.miku.screens.products.ProductsPresenter;
import com.zentevo.miku.screens.products.ProductsPresenterBinding;
import com.zentevo.miku.screens.products.ProductsViewStateProvider;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.screens.rating.RatingScreenPresenter;
import com.zentevo.miku.screens.rating.RatingPresenterBinder;
import com.zentevo.miku.screens.rating.RatingViewStateProvider;
import com.zentevo.miku.screens.results.ResultsFragment;
import com.zentevo.miku.screens.results.ResultsPresenter;
import com.zentevo.miku.screens.results.ResultsPresenterBinder;
import com.zentevo.miku.screens.results.ResultsViewStateFactory;
import com.zentevo.miku.screens.retouch.RetouchPresenter;
import com.zentevo.miku.screens.retouch.RetouchFragment;
import com.zentevo.miku.screens.retouch.RetouchPresenterBinder;
import com.zentevo.miku.screens.retouch.RetouchViewStateProvider;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.screens.splash.SplashPresenter;
import com.zentevo.miku.screens.splash.SplashPresenterBinder;
import com.zentevo.miku.screens.splash.SplashViewStateProvider;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tabs.TabsPresenterBinder;
import com.zentevo.miku.screens.tabs.TabsPresenter;
import com.zentevo.miku.screens.tabs.TabsViewStateProvider;
import com.zentevo.miku.screens.tutorial.TutorialActivity;
import com.zentevo.miku.screens.tutorial.TutorialViewStateProvider;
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
    /**
     * Keyed by the exact view class. Each value is an unmodifiable one-element list holding that
     * view's binder, so callers cannot add or remove binders through the returned list.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Keyed by presenter class rather than view class. bind writes this map in the same call as
     * the binder map, so a screen and its presenter are always registered together.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();

    static {
        // This block runs once, during class initialization. The JVM finishes that before any
        // thread can call the static methods, so these plain HashMaps are never written while
        // being read. Each view and presenter class appears once here; listing one twice would
        // make the later put replace the earlier entry without any error.
        bind(AccountFragment.class, new AccountPresenterBinder(), AccountPresenter.class, new AccountViewStateFactory());
        bind(SupportFragment.class, new SupportPresenterBinder(), SupportPresenter.class, new SupportViewStateProvider());
        bind(FaqFragment.class, new FaqFragmentPresenterBinder(), FaqPresenter.class, new FaqViewStateProvider());
        bind(RatingFeedbackFragment.class, new FeedbackPresenterBinder(), FeedbackPresenter.class, new FeedbackViewStateProvider());
        bind(OrderDetailFragment.class, new OrderDetailPresenterBinder(), ReviewPresenter.class, new JobViewStateProvider());
        bind(JobsFragment.class, new JobsPresenterBinder(), JobProgressPresenter.class, new JobsViewStateProvider());
        bind(LoginActivity.class, new LoginActivityBindings(), LoginPresenter.class, new LoginViewStateFactory());
        bind(RetouchDetailsFragment.class, new RetouchDetailsPresenterBinder(), RetouchDetailsPresenter.class, new OrderViewStateProvider());
        bind(ProductsFragment.class, new ProductsPresenterBinding(), ProductsPresenter.class, new ProductsViewStateProvider());
        bind(RatingFragment.class, new RatingPresenterBinder(), RatingScreenPresenter.class, new RatingViewStateProvider());
        bind(ResultsFragment.class, new ResultsPresenterBinder(), ResultsPresenter.class, new ResultsViewStateFactory());
        bind(RetouchFragment.class, new RetouchPresenterBinder(), RetouchPresenter.class, new RetouchViewStateProvider());
        bind(SplashActivity.class, new SplashPresenterBinder(), SplashPresenter.class, new SplashViewStateProvider());
        bind(TabsActivity.class, new TabsPresenterBinder(), TabsPresenter.class, new TabsViewStateProvider());
        bind(TutorialActivity.class, new TutorialPresenterBinder(), TutorialPresenter.class, new TutorialViewStateProvider());
    }

    /**
     * Private, and called only from the static block, so nothing outside this class can change
     * either map. Each screen gets a list holding just this one binder.
     */
    private static void bind(Class<?> view, PresenterBinder<?> binder, Class<?> presenter, ViewStateProvider provider) {
        sPresenterBinders.put(view, Collections.<Object>singletonList(binder));
        sViewStateProviders.put(presenter, provider);
    }

    /**
     * An unregistered presenter class gives null rather than an exception, and so does a null
     * argument, because HashMap accepts a null key lookup. A registered class gets whatever its
     * provider's getViewState returns on this call.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = sViewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Lookup uses the exact class, so a subclass of a registered screen finds nothing and gets
     * null, as does any unregistered class.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    // No strategy instances are kept here; ViewCommands then creates and caches its own.
    public static Object getStrategy(Class<?> strategyClass) {
        // The argument is never read; every class, null included, yields null.
        return null;
    }
}
