/*
 * Shows a four-page swipeable tutorial and leaves it either by finishing or by opening the tabs
 * screen, depending on the "INTENT_EXTRA_FROM_TABS" extra that IntentFactory.createIntent writes.
 * FromTabsReader reads that extra once, lazily. The same flag is passed into the presenter and
 * also chooses the exit in navigateToTabs. setupPages builds the pager adapter, links the tab
 * indicator, and slides the try-out button in on the last page. It also sends the button's click
 * to presenter.proceed(), which calls back into navigateBack or navigateToTabs.
 */
package com.zentevo.miku.screens.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.zentevo.miku.App;
import com.zentevo.miku.ViewIds;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.AndroidUtilsKt;
import com.zentevo.miku.screens.pager.TabItem;
import com.zentevo.miku.screens.pager.TabPagerAdapter;
import com.zentevo.miku.screens.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TutorialActivity extends BaseActivity implements TutorialContract.TutorialView {

    public static final IntentFactory factory = new IntentFactory(null);

    public TutorialPresenter presenter;

    /**
     * Runs FromTabsReader at most once, on the first isFromTabs call, and caches the Boolean. A
     * later change of the activity's intent does not change the result.
     */
    private final kotlin.Lazy fromTabsLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new FromTabsReader());

    /**
     * Maps a view id to the view that findViewById returned. getCachedView creates the map on
     * first use.
     */
    private HashMap viewCache;

    public final boolean isFromTabs() {
        kotlin.Lazy lazy = this.fromTabsLazy;
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final TutorialPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Reached through TutorialPresenterBinder.providePresenter. Passing the flag here is what lets
     * proceed pick between going back and opening the tabs.
     */
    public final TutorialPresenter createPresenter() {
        return new TutorialPresenter(isFromTabs());
    }

    final class FromTabsReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        FromTabsReader() {
            super(0);
        }

        public final boolean readFromTabsExtra() {
            Intent intent = TutorialActivity.this.getIntent();
            // Needs the intent to carry an extras Bundle, which createIntent always provides. If
            // the key is absent, getBoolean returns false.
            return intent.getExtras().getBoolean("INTENT_EXTRA_FROM_TABS");
        }

        @Override
        public Object invoke() {
            return Boolean.valueOf(readFromTabsExtra());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Keep this before super.onCreate so navigator and errorMessageResolver are already set
        // when the base class's onCreate runs.
        App.holder.getAppComponent().inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_tutorial);
        // Must run after setContentView, because every getCachedView lookup searches the content
        // layout set there.
        setupPages();
    }

    private final void setupPages() {
        // The order of the list fixes the page positions: three layout pages at 0 to 2 and the
        // images page at 3. The listener below depends on that order through getCount().
        List tabItems = new ArrayList();
        List list = tabItems;
        TutorialPageFragment firstPage = TutorialPageFragment.factory.newInstance(R.layout.page_tutorial_1);
        TabItem tabItem = new TabItem(firstPage, null, 2, null);
        list.add(tabItem);
        TutorialPageFragment secondPage = TutorialPageFragment.factory.newInstance(R.layout.page_tutorial_2);
        TabItem tabItem2 = new TabItem(secondPage, null, 2, null);
        list.add(tabItem2);
        TutorialPageFragment thirdPage = TutorialPageFragment.factory.newInstance(R.layout.page_tutorial_3);
        TabItem tabItem3 = new TabItem(thirdPage, null, 2, null);
        list.add(tabItem3);
        TutorialImagesFragment imagesPage = TutorialImagesFragment.factory.newInstance();
        TabItem tabItem4 = new TabItem(imagesPage, null, 2, null);
        list.add(tabItem4);
        FragmentManager fragmentManager = getSupportFragmentManager();
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, this, tabItems);

        // If the layout has no pager id, the lookup returns null and no adapter is attached.
        final ViewPager viewPager = (ViewPager) getCachedView(ViewIds.Id.pager);
        if (viewPager != null) {
            viewPager.setAdapter(tabPagerAdapter);
        }

        // This returns the same instance cached by the lookup above.
        ViewPager viewPager2 = (ViewPager) getCachedView(ViewIds.Id.pager);

        // Slides the try-out button into view on the last page and back out on the page before it.
        final class PageChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            PageChangeListener() {
                super(1);
            }

            /**
             * With four pages, position 3 (count-1) moves the button up, and position 2 (count-2)
             * returns it to 0. Positions 0 and 1 leave its translation unchanged. withLayer draws
             * the animation on a hardware layer.
             */
            public final void onPageSelected(int position) {
                ViewPropertyAnimator viewPropertyAnimator;
                ViewPropertyAnimator translationY;
                ViewPropertyAnimator viewPropertyAnimator2;
                if (position == tabPagerAdapter.getCount() - 1) {
                    Button button = (Button) getCachedView(ViewIds.Id.btn_try_out);
                    if (button != null && (viewPropertyAnimator = button.animate()) != null) {
                        Button sameButton = (Button) getCachedView(ViewIds.Id.btn_try_out);
                        // The negative offset lifts the button by its height plus spacing_normal.
                        // For example, a height of 48 px with 16 px spacing gives translationY of
                        // −64.
                        if ((translationY = viewPropertyAnimator.translationY(((sameButton != null ? sameButton.getHeight() : 0.0f) + getResources().getDimension(R.dimen.spacing_normal)) * -1.0f)) != null && (viewPropertyAnimator2 = translationY.setInterpolator(new DecelerateInterpolator())) != null) {
                            viewPropertyAnimator2.withLayer();
                        }
                    }
                    return;
                }
                // Only the page directly before the last hides the button again. Any other
                // position keeps its current offset.
                if (position == tabPagerAdapter.getCount() - 2) {
                    Button button2 = (Button) getCachedView(ViewIds.Id.btn_try_out);
                    if (button2 != null && (viewPropertyAnimator2 = button2.animate()) != null && (translationY = viewPropertyAnimator2.translationY(0.0f)) != null) {
                        translationY.withLayer();
                        return;
                    }
                    return;
                }
            }

            @Override
            public final Object invoke(Object o) {
                // The page-change helper delivers the position boxed as a Number, so it is unboxed
                // before dispatch.
                onPageSelected(((Number) o).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }

        AndroidUtilsKt.addPageChangeListener(viewPager2, (kotlin.jvm.functions.Function1) new PageChangeListener());

        TabLayout tabLayout = (TabLayout) getCachedView(ViewIds.Id.tab_layout);
        if (tabLayout != null) {
            // Passing true makes the tabs rebuild themselves whenever the pager's adapter content
            // changes.
            tabLayout.setupWithViewPager((ViewPager) getCachedView(ViewIds.Id.pager), true);
        }

        Button button = (Button) getCachedView(ViewIds.Id.btn_try_out);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The presenter, not the activity, decides which navigation callback follows a
                    // click.
                    TutorialActivity.this.getPresenter().proceed();
                }
            });
        }
    }

    @Override
    public void navigateToTabs() {
        // With the flag set, finishing is the whole exit. Without it, the navigator opens the tabs
        // screen, because the flagless intent started this activity as the root of a fresh task.
        if (isFromTabs()) {
            TutorialActivity tutorialActivity = this;
            tutorialActivity.finish();
        } else {
            getNavigator().toTabs(this);
        }
    }

    @Override
    public void navigateBack() {
        // The presenter calls this when fromTabs is true, so the button click ends this screen
        // through the navigator.
        getNavigator().finishWithTransition(this, true);
    }

    /**
     * The lookup is lazy. If findViewById returns null, null is stored, but get then yields null
     * again, so the next call searches once more.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class IntentFactory {

        private IntentFactory() {
        }

        public IntentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fromTabs value is stored as an extra for FromTabsReader. When it is false, task
         * flags are added as well.
         */
        public final Intent createIntent(Context context, boolean fromTabs) {
            Intent intent = new Intent(context, TutorialActivity.class);
            intent.putExtra("INTENT_EXTRA_FROM_TABS", fromTabs);
            if (!fromTabs) {
                // NEW_TASK | CLEAR_TASK: the tutorial becomes the root of a fresh task
                intent.addFlags(268468224);
            }
            return intent;
        }
    }
}
