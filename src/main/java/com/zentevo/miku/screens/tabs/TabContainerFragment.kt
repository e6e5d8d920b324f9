/*
 * Hosts one tab's own navigation stack: the container name kept in its arguments picks a Cicerone
 * instance from the injected registry, and a FragmentNavigator turns screen keys into child
 * fragments inside R.id.ftc_container. The navigator is bound only between onResume and onPause,
 * and Cicerone queues router commands while it is unbound. Once the activity is created, the tab's
 * root screen opens if the container is still empty. Back presses go to child fragments first and
 * then to the activity's router. The hosting context must also be a BottomNavigationHolder, which
 * the fragment uses to show or hide the bottom bar.
 */
package com.zentevo.miku.screens.tabs

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentevo.miku.App
import com.zentevo.miku.android.R
import com.zentevo.miku.model.Job
import com.zentevo.miku.model.LocalPhoto
import com.zentevo.miku.model.RetouchablePhoto
import com.zentevo.miku.navigation.RouterOwner
import com.zentevo.miku.navigation.RouterRegistry
import com.zentevo.miku.screens.account.AccountFragment
import com.zentevo.miku.screens.base.BaseFragment
import com.zentevo.miku.screens.contact.SupportFragment
import com.zentevo.miku.screens.faq.FaqFragment
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment
import com.zentevo.miku.screens.job.OrderDetailFragment
import com.zentevo.miku.screens.jobs.JobsFragment
import com.zentevo.miku.screens.retouchdetails.RetouchDetailsFragment
import com.zentevo.miku.screens.photopreview.PhotoPreviewFragment
import com.zentevo.miku.screens.policy.PolicyFragment
import com.zentevo.miku.screens.products.ProductsContract
import com.zentevo.miku.screens.products.ProductsFragment
import com.zentevo.miku.screens.rating.RatingFragment
import com.zentevo.miku.screens.results.ResultsFragment
import com.zentevo.miku.screens.retouch.RetouchFragment
import com.zentevo.miku.screens.base.BackPressListener
import com.zentevo.miku.screens.base.BottomNavigationHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.FragmentNavigator
import javax.inject.Inject

class TabContainerFragment : BaseFragment(), RouterOwner, BackPressListener {

    /**
     * Lazy because it needs both the injected ciceroneHolder and the arguments;
     * newInstance("account") makes this getCicerone("account"), so each tab name keeps its own
     * router and stack.
     */
    private val cicerone by lazy { ciceroneHolder.getCicerone(containerName()) }
    private val navigator by lazy {
        object : FragmentNavigator(childFragmentManager, R.id.ftc_container) {

            /**
             * Reached when this tab's stack has nothing left to pop, so leaving goes through the
             * activity's router; the cast throws if the activity is not a RouterOwner.
             */
            override fun exit() {
                (activity as RouterOwner).router.exit()
            }

            override fun showSystemMessage(message: String?) {
                if (message != null) showToast(message)
            }

            /**
             * Data that is missing or of the wrong type falls back to a default instead of
             * failing, e.g. RATING_FEEDBACK_SCREEN with an Int 4 as data gets 0f, because as?
             * Float does not convert an Int. An unknown key throws.
             */
            override fun createFragment(screenKey: String?, data: Any?): Fragment {
                return when (screenKey) {
                    "FAQ_SCREEN" -> FaqFragment.newInstance()
                    "SUPPORT_SCREEN" -> SupportFragment.newInstance()
                    "RATING_FEEDBACK_SCREEN" -> RatingFeedbackFragment.newInstance(data as? Float ?: 0f)
                    "RESULTS_SCREEN" -> ResultsFragment.newInstance()
                    "PROGRESS_SCREEN" -> JobsFragment.newInstance()
                    "PRODUCTS_SCREEN" -> ProductsFragment.create(data as? ProductsContract.LoadOptions
                            ?: ProductsContract.LoadOptions())
                    "RATING_SCREEN" -> RatingFragment.newInstance(data as? Job ?: Job())

                    "ORDER_DETAILS_SCREEN" -> OrderDetailFragment.newInstance(data as? Job ?: Job())
                    "ORDER_PHOTO_PREVIEW_SCREEN" -> PhotoPreviewFragment.newInstance(data as? PhotoPreviewFragment.Params
                            ?: PhotoPreviewFragment.Params())
                    "PRIVACY_POLICY_SCREEN" -> PolicyFragment.newInstance()
                    "RETOUCH_DETAILS_SCREEN" -> RetouchDetailsFragment.create(data as? RetouchablePhoto
                            ?: LocalPhoto())

                    "ACCOUNT_SCREEN" -> AccountFragment.newInstance()
                    "RETOUCH_SCREEN" -> RetouchFragment.newInstance(data as? Boolean ?: false)
                    else -> throw IllegalArgumentException("Cannot create fragment. Illegal screen key: $screenKey")
                }
            }
        }
    }
    /**
     * Set by attachHolder, from onAttach or on demand; null until then.
     */
    private var bottomNavigationHolder: BottomNavigationHolder? = null

    @Inject
    lateinit var ciceroneHolder: RouterRegistry

    /**
     * Exposes this tab's router, not the activity's, so child screens navigate inside this
     * container.
     */
    override val router: Router
        get() = cicerone.router

    protected fun setBottomNavigationVisible(visible: Boolean) {
        obtainBottomNavigationHolder()?.run { if (visible) showBottomNavigation() else hideBottomNavigation() }
    }

    protected fun setBottomNavigationEnabled(enabled: Boolean) {
        obtainBottomNavigationHolder()?.run { if (enabled) showBottomNavigation() else hideBottomNavigation() }
    }

    // Falls back to the hosting activity when the holder was not attached yet.
    protected fun obtainBottomNavigationHolder(): BottomNavigationHolder? {
        if (bottomNavigationHolder == null) {
            // The activity may be null when the fragment is detached; the cast in attachHolder
            // then throws rather than returning null.
            attachHolder(activity)
        }
        return bottomNavigationHolder
    }

    override fun showError(messageRes: Int) {
        super.showErrorMessage(messageRes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHolder(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of cicerone, whose lazy
        // initializer reads ciceroneHolder.
        App.holder.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater?.inflate(R.layout.framgment_tab_container, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val containerName = containerName()
        // This also runs after the fragment is recreated, when restored children already fill the
        // container; the emptiness check in navigateTo then keeps a second root screen from being
        // pushed.
        navigateTo(containerName)
    }

    override fun onBackPressed(): Boolean {
        return when {
            // Child fragments handle back first. Otherwise the activity router exits, and false is
            // returned only when the activity is not a RouterOwner.
            TabsFragmentsKt.hasBackHandlingFragment(childFragmentManager, R.id.ftc_container) -> true

            activity is RouterOwner -> {
                (activity as RouterOwner).router.exit()
                true
            }

            else -> false
        }
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so commands issued while paused wait in
        // Cicerone instead of reaching the fragment manager.
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Setting the navigator after resuming applies any commands queued while the fragment was
        // paused.
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    private fun attachHolder(context: Context?) {
        try {
            // A context that is not a BottomNavigationHolder fails at once, with a message naming both
            // objects.
            bottomNavigationHolder = context as BottomNavigationHolder
        } catch (e: ClassCastException) {
            // The original exception is replaced; a null context gives a message starting with
            // "null".
            throw ClassCastException("$context must implement BottomNavigationHolder in order to use $this")
        }
    }

    // Opens the root screen of the tab only while its container is still empty.
    private fun navigateTo(containerName: String) {
        // Any other name, including the empty string from missing arguments, opens no screen and
        // leaves the container empty.
        when (containerName) {
            "account" -> {
                if (childFragmentManager.findFragmentById(R.id.ftc_container) == null) {
                    cicerone.router.navigateTo("ACCOUNT_SCREEN")
                }
            }
            "progress" -> {
                if (childFragmentManager.findFragmentById(R.id.ftc_container) == null) {
                    cicerone.router.navigateTo("PROGRESS_SCREEN")
                }
            }
            "retouch" -> {
                if (childFragmentManager.findFragmentById(R.id.ftc_container) == null) {
                    cicerone.router.navigateTo("RETOUCH_SCREEN")
                }
            }
        }
    }

    private fun containerName(): String {
        // The key must match the one written in newInstance; missing arguments or a missing key
        // both yield "".
        return arguments?.getString("container name", "") ?: ""
    }

    companion object {

        /**
         * The name chooses both the Cicerone instance and the root screen, e.g. "progress" opens
         * PROGRESS_SCREEN on a router of its own.
         */
        fun newInstance(containerName: String): TabContainerFragment {
            return TabContainerFragment().apply {
                arguments = Bundle().apply { putString("container name", containerName) }
            }
        }
    }
}
