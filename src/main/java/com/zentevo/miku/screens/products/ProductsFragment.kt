/*
 * Shows a list of purchasable products and starts an in-app billing flow when the user picks one.
 * Three flags are read from the arguments written by create. They set the toolbar title, the mode
 * passed to the presenter, and whether bottom navigation is hidden while the fragment is started.
 * Refresh, back and item taps go to the presenter or the billing processor. The presenter calls
 * back through showProgress, showProducts and showError, which update the adapter and the
 * empty-state text.
 */
package com.zentevo.miku.screens.products

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.anjlab.android.iab.v3.BillingProcessor
import com.zentevo.miku.App
import com.zentevo.miku.ViewIds
import com.zentevo.miku.android.R
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.model.PurchaseProduct
import com.zentevo.miku.navigation.RouterOwner
import com.zentevo.miku.screens.adapters.ProductAdapter
import com.zentevo.miku.screens.decoration.FooterDecoration
import com.zentevo.miku.screens.list.ItemListener
import com.zentevo.miku.screens.base.BottomNavigationHolder
import com.zentevo.miku.screens.base.BaseFragment
import com.zentevo.miku.screens.tabs.TabsActivity

class ProductsFragment : BaseFragment(), ItemListener<PurchaseProduct>, ProductsContract.View, com.zentevo.miku.screens.base.BackPressListener {
    companion object {

        private const val ARGUMENT_SPECIAL_OFFERS_MODE = "ARGUMENT_SPECIAL_OFFERS_MODE"
        private const val ARGUMENT_THANK_YOU_OFFER = "ARGUMENT_THANK_YOU_OFFER"
        private const val ARGUMENT_FULLSCREEN = "ARGUMENT_FULLSCREEN"

        /**
         * Use this instead of the bare constructor. The lazy flags read the arguments with a
         * non-null assertion, so a fragment built without a Bundle throws on first access.
         */
        fun create(options: ProductsContract.LoadOptions): ProductsFragment {
            return ProductsFragment()
                    .apply {
                        arguments = Bundle()
                                .apply {
                                    putBoolean(ARGUMENT_SPECIAL_OFFERS_MODE, options.specialOfferMode)
                                    putBoolean(ARGUMENT_THANK_YOU_OFFER, options.thankYouOffer)
                                    putBoolean(ARGUMENT_FULLSCREEN, options.fullScreen)
                                }
                    }
        }
    }

    /**
     * Each flag defaults to false when its key is absent. It is read once and cached for the
     * fragment's lifetime.
     */
    private val specialOfferMode: Boolean by lazy { arguments!!.getBoolean(ARGUMENT_SPECIAL_OFFERS_MODE, false) }
    private val thankYouOffer: Boolean by lazy { arguments!!.getBoolean(ARGUMENT_THANK_YOU_OFFER, false) }
    private val fullScreen: Boolean by lazy { arguments!!.getBoolean(ARGUMENT_FULLSCREEN, false) }

    /**
     * Must be assigned before a back press or a swipe refresh. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProductsPresenter
    lateinit var repository: DataRepository
    @JvmField var routerRegistry: com.zentevo.miku.navigation.RouterRegistry? = null
    /**
     * Null until onViewCreated. Until then, showProducts does nothing and updateEmptyState treats
     * the list as empty.
     */
    private var adapter: ProductAdapter? = null

    /**
     * Casts the host without a check, so the host activity must be a TabsActivity. The billing
     * processor comes from that activity and is re-read on every access.
     */
    private val billingClient: BillingProcessor?
        get() = (activity as TabsActivity).billingClient

    /**
     * The router is null when the parent fragment is not a RouterOwner.
     */
    fun createPresenter() = ProductsPresenter((parentFragment as? RouterOwner)?.router, repository, specialOfferMode)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so any fields it fills are already set when the
        // base class's onCreate runs.
        App.holder.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater?.inflate(R.layout.fragment_products, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only in full-screen mode does the host BottomNavigationHolder get hidden here and shown in
        // onStop, so the two always pair up.
        if (fullScreen) (activity as? BottomNavigationHolder)?.hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        if (fullScreen) (activity as? BottomNavigationHolder)?.showBottomNavigation()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back button takes the same path as the system back key, through
        // onBackPressed.
        this.view?.findViewById<ImageButton>(ViewIds.Id.btn_toolbar_back)?.setOnClickListener {
            onBackPressed()
        }
        // Order matters here. If both thankYouOffer and specialOfferMode are true, the thank-you
        // title wins.
        this.view?.findViewById<TextView>(ViewIds.Id.tv_title)?.text = getText(when {
            thankYouOffer -> R.string.toolbar_title_thank_you_offer
            specialOfferMode -> R.string.toolbar_title_only_now
            else -> R.string.toolbar_title_get_jobs
        })
        // Requires an attached activity, which holds during onViewCreated.
        adapter = ProductAdapter(activity!!)
        adapter?.setListener(this)
        this.view?.findViewById<RecyclerView>(ViewIds.Id.recycler)?.adapter = adapter
        this.view?.findViewById<RecyclerView>(ViewIds.Id.recycler)?.setHasFixedSize(true)
        // The decoration gets the RecyclerView itself plus the layout it inflates as a list
        // footer.
        this.view?.findViewById<RecyclerView>(ViewIds.Id.recycler)?.addItemDecoration(FooterDecoration(activity!!,
                this.view?.findViewById<RecyclerView>(ViewIds.Id.recycler)!!, R.layout.item_product_footer))
        this.view?.findViewById<SwipeRefreshLayout>(ViewIds.Id.swiperefresh)?.setOnRefreshListener {
            // The refresh spinner stays on until showProgress(false) clears it.
            presenter.getProducts(true)
        }
    }

    /**
     * Always returns true, so the back event is reported as handled and the presenter decides
     * where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.goBack()
        return true
    }

    /**
     * Both calls pass the current activity and the product's identifierAndroid. The shared string
     * is the rca_pref resource followed by a fixed literal. If billingClient is null, the safe
     * call skips the flow silently.
     */
    private fun startPurchase(item: PurchaseProduct) {
        // Subscriptions go through subscribe(), one-time products through purchase(). Both receive the same
        // string argument.
        if (item.isSubscription) {
            billingClient?.subscribe(activity, item.identifierAndroid,
                    getString(R.string.rca_pref) + "mWVMC4BW9SPk18UR3DjZTUOmgmJERTgIcvdxOn7mXilfFn38ZOWo/+FLGBvhyoZl/eC1ayMCBq2VgFwsUObfbcpTi380ejJ5p3hEC3/JaGqLYSCRf9w6I4ealIl+MFIYVtd79P1U7RoS2YNqULiMUneVv70yBq/IrUa60RjYVYU/zGv8+wLlWe5F+pkg/EfAPjIjQFk60sbbBk+h7EjQ9HJRuSMjup6dxQF7tSkIiV6UQcQSV8HF7u6Q298/IQjIxgpcexju7dk5LlJTZFs/+vjwSQRwXSvoLCW/6LBSrEH/0b142PvLe36Oe1lf1+vVCBu4/XUhEgQIDAQAB")
        } else {
            billingClient?.purchase(activity, item.identifierAndroid,
                    getString(R.string.rca_pref) + "mWVMC4BW9SPk18UR3DjZTUOmgmJERTgIcvdxOn7mXilfFn38ZOWo/+FLGBvhyoZl/eC1ayMCBq2VgFwsUObfbcpTi380ejJ5p3hEC3/JaGqLYSCRf9w6I4ealIl+MFIYVtd79P1U7RoS2YNqULiMUneVv70yBq/IrUa60RjYVYU/zGv8+wLlWe5F+pkg/EfAPjIjQFk60sbbBk+h7EjQ9HJRuSMjup6dxQF7tSkIiV6UQcQSV8HF7u6Q298/IQjIxgpcexju7dk5LlJTZFs/+vjwSQRwXSvoLCW/6LBSrEH/0b142PvLe36Oe1lf1+vVCBu4/XUhEgQIDAQAB")
        }
    }

    override fun onItemSelected(item: PurchaseProduct) {
        // A null processor fails this check too, because null == true is false. The user then sees
        // the not-initialized message.
        if (billingClient?.isInitialized() == true) {
            startPurchase(item)
        } else {
            showMessage(R.string.error_message_billing_not_initialized_yet)
        }
    }

    /**
     * Showing progress only affects the ProgressBar. Hiding it also stops the swipe-to-refresh
     * spinner, so one call ends either kind of loading.
     */
    override fun showProgress(show: Boolean) {
        when (show) {
            true -> view?.findViewById<ProgressBar>(ViewIds.Id.progress)?.visibility = View.VISIBLE
            false -> {
                view?.findViewById<ProgressBar>(ViewIds.Id.progress)?.visibility = View.GONE
                view?.findViewById<SwipeRefreshLayout>(ViewIds.Id.swiperefresh)?.isRefreshing = false
            }
        }
    }

    override fun showProducts(products: MutableList<PurchaseProduct>) {
        adapter?.updateItems(products)
        updateEmptyState(false)
    }

    /**
     * The list is not cleared on error. If earlier products are still shown, the empty text stays
     * hidden and only the error message appears.
     */
    override fun showError(errorCode: Int) {
        super.showErrorMessage(errorCode)
        updateEmptyState(true)
    }

    private fun updateEmptyState(isError: Boolean) {
        // The Elvis is evaluated before the comparison. For example, 3 items gives 3 > 0, so the
        // text is hidden. 0 items, or a null adapter (-1), shows it.
        if (adapter?.itemCount ?: -1 > 0) {
            view?.findViewById<TextView>(ViewIds.Id.tv_empty)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(ViewIds.Id.tv_empty)?.visibility = View.VISIBLE
            // The error flag picks the "failed to load" format or the "empty" format. Both are
            // filled with the same products label.
            view?.findViewById<TextView>(ViewIds.Id.tv_empty)?.text = if (isError) {
                String.format(getString(R.string.format_failed_to_load), getString(R.string.items_products))
            } else {
                String.format(getString(R.string.format_empty_items), getString(R.string.items_products))
            }
        }
    }

}
