/*
 * Runs the retouch order details screen: it chooses the main and reference photos, tracks selected
 * options and a note, and submits the order. On first attach, restoreState either reloads a saved
 * draft or starts from the given image, then starts the balance stream and the option list
 * loading. submit validates the note and points, uploads the main photo, its thumbnail and both
 * versions of the reference image, submits the order, and on success drops the draft and exits
 * with result 17. saveAndClose stores a draft, and goBack discards it.
 */
package com.zentevo.miku.screens.retouchdetails

import android.net.Uri
import android.text.TextUtils
import com.zentevo.miku.common.SchedulerProvider
import com.zentevo.miku.common.analytics.EventLogger
import com.zentevo.miku.common.analytics.EventType
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.data.response.SendFileResponse
import com.zentevo.miku.model.JobOrderState
import com.zentevo.miku.model.RetouchCategory
import com.zentevo.miku.model.RetouchItemType
import com.zentevo.miku.model.RetouchOptionItem
import com.zentevo.miku.model.RetouchablePhoto
import com.zentevo.miku.model.AppSettings
import com.zentevo.miku.screens.base.BasePresenter
import com.zentevo.miku.screens.products.ProductsContract
import ru.terrakok.cicerone.Router
import com.zentevo.miku.screens.retouchdetails.OrderContract.OrderView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RetouchDetailsPresenter(
    private val router: Router?,
    private val repository: DataRepository,
    private val image: RetouchablePhoto,
    private val fbLogger: EventLogger
) : BasePresenter<OrderView>(router, repository) {

    /**
     * Set in restoreState on first attach. submit and saveAndClose read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainImage: RetouchablePhoto
    /**
     * Null after clearReferenceImage. uploadImage then sends Uri.EMPTY for both reference uploads.
     */
    private var referenceImage: RetouchablePhoto? = null

    /**
     * Stays 0 until the first balance arrives in observeCount, so an early submit compares 0
     * against jobCost.
     */
    private var pointsCount = 0
    /**
     * Holds default settings until applySettings replaces them during loadItems.
     */
    private var settings = AppSettings()
    /**
     * The insertion order of option names is also the order describeSelection lists them in the
     * order text.
     */
    private var selectedOptions = LinkedHashSet<String>()

    private var note = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        restoreState()
    }

    fun toggleOption(item: RetouchOptionItem) {
        // Flips the item's own flag for display. The name set below decides whether the option
        // counts as selected.
        item.selected = !item.selected

        // Selection is tracked by name, and an event is logged only when an option is selected.
        if (selectedOptions.contains(item.name)) {
            selectedOptions.remove(item.name)
        } else {
            selectedOptions.add(item.name)
            fbLogger.logEvent(EventType.RETOUCH_OPTIONS, item.name)
        }
    }

    fun setNote(note: String) {
        this.note = note
    }

    private fun restoreState() {
        val prevState = repository.orderState

        if (prevState != null) {
            mainImage = prevState.mainPhoto
            // The reference image always comes from the constructor, while the main photo and
            // selection come from the saved state.
            referenceImage = image
            // The saved set replaces the field, so later toggles change the draft's set as well.
            selectedOptions = prevState.selectedItems

            view?.restoreComment(prevState.comment)
            view?.showMainPhoto(mainImage)
            if (referenceImage != null) {
                view?.showReferencePhoto(referenceImage as RetouchablePhoto)
            }
        } else {
            mainImage = image

            view?.showMainPhoto(mainImage)
        }

        // Both streams start only after mainImage is set, and they run in parallel.
        observeCount()
        loadItems()
    }

    private fun observeCount() {
        // The balance is read only once this is subscribed, and points are the balance divided by
        // 10, so 250 gives 25. Passing true delays errors until the queued values are delivered.
        val d = Flowable.defer { repository.observeBalance() }
            .map { it / 10 }
            .observeOn(SchedulerProvider.INSTANCE.mainThread(), true)
            .subscribe({ pointsCount = it }, { handleError(it, 58) })

        addDisposable(d)
    }

    fun submit() {
        // Invalid input stops the submission here, before the button is disabled or any upload
        // starts.
        if (!validateSubmission(note)) {
            return
        }

        view?.enableRetouchButton(false)
        view?.showProgress(true)

        // These keys are filled by the upload steps below and read later by submitOrder, so those
        // steps must stay in this order.
        var mainKey = ""
        var thumbKey = ""

        // The full main photo is uploaded first, on the io scheduler.
        val d = Observable.fromCallable { repository.uploadFile(mainImage.getRetouchablePhotoUri(false)) }
            .subscribeOn(SchedulerProvider.INSTANCE.io())
            .flatMap { response ->
                if (response.key.isBlank()) {
                    // Throwing here sends the chain to the error handler, which re-enables the
                    // retouch button.
                    throw Exception("Failed to upload file")
                }

                mainKey = response.key

                // Uploads the main photo's thumbnail. Its key becomes thumbKey in the next step.
                uploadImage(mainImage, true)
            }
            .flatMap { response ->
                if (response.key.isBlank()) {
                    throw Exception("Failed to upload thumbnail")
                }

                thumbKey = response.key

                // Both uploads use the reference image. When it is null, Uri.EMPTY is passed to
                // uploadFile instead.
                Observable.zip(
                    uploadImage(referenceImage),
                    uploadImage(referenceImage, true),
                    BiFunction<SendFileResponse, SendFileResponse, Pair<String, String>> { t1, t2 -> toUrlPair(t1, t2) }
                )
            }
            .flatMap { uploadedUrls ->
                Observable.just(
                    repository.submitOrder(
                        describeSelection(selectedOptions, note),
                        mainKey,
                        thumbKey,
                        uploadedUrls.first,
                        uploadedUrls.second
                    )
                )
            }
            .flatMap { submitted ->
                if(submitted){
                    // After a successful submit, the stream of the updated remote balance is what
                    // the subscriber receives.
                    repository.observeRemoteBalance()
                } else {
                    // -1 marks a rejected order, and the subscriber tells the two outcomes apart
                    // with newTotal >= 0.
                    Observable.just(-1)
                }
            }
            .observeOn(SchedulerProvider.INSTANCE.mainThread())
            .subscribe(
                { newTotal ->
                    view?.showProgress(false)

                    if (newTotal >= 0) {
                        fbLogger.logEvent(EventType.SUBMIT_JOB)

                        // The order is placed, so its draft is dropped.
                        repository.orderState = null
                        view?.onJobCreated()
                        // RetouchPresenter listens on key 17 and switches to the progress tab with
                        // refresh when it receives true.
                        router?.exitWithResult(17, true)
                    } else {
                        // A rejected order leaves the draft in place and enables the button again
                        // so the user can retry.
                        view?.showError(66)
                        view?.enableRetouchButton(true)
                    }
                },
                {
                    // Any failure, including a blank key, is reported with code 66.
                    handleError(it, 66)

                    view?.showProgress(false)
                    view?.enableRetouchButton(true)
                }
            )

        addDisposable(d)
    }

    fun saveAndClose() {
        val state = JobOrderState(
            mainImage,
            selectedOptions,
            note
        )

        // restoreState reads this draft on the next start, and goBack discards it.
        repository.orderState = state
        // The draft saved here holds the main photo, options and note, but not the reference
        // image.
        router?.exit()
    }

    fun clearReferenceImage() {
        referenceImage = null
    }

    fun openProducts() {
        router?.navigateTo("PRODUCTS_SCREEN", ProductsContract.LoadOptions(false, true))
    }

    override fun goBack() {
        // Clearing the draft means the next start uses only the constructor's image.
        repository.orderState = null

        router?.exit()
    }

    // Return true if execution can continue
    private fun validateSubmission(note: String): Boolean {
        if (!isNoteValid(note)) {
            // Stops at the first failing check, so a short note is reported even when points are
            // also too low.
            view?.showNotFilledOrderDetails(15)
            return false
        }

        if (!hasEnoughPoints()) {
            view?.showNotEnoughFundsDialog()
            return false
        }

        return true
    }

    private fun hasEnoughPoints(): Boolean {
        // A negative jobCost always fails this check, so submission stops at the not-enough-funds
        // dialog.
        if (settings.jobCost < 0) {
            return false
        }

        // For example, 3 points against a jobCost of 5 fails, and 5 points passes.
        return pointsCount >= settings.jobCost
    }

    // return true if we can proceed with submission
    private fun isNoteValid(note: String): Boolean {
        val isEmpty = selectedOptions.isEmpty()
        // With nothing selected, the trimmed note must exceed 15 characters, so "fix my skin"
        // alone is refused. Any selected option lets even an empty note through.
        val isNoteLongEnough = note.trim().length > 15

        return when {
            isEmpty -> isNoteLongEnough
            else -> true
        }
    }

    /**
     * isThumb defaults to false, so a one-argument call uploads the full image.
     */
    private fun uploadImage(source: RetouchablePhoto?, isThumb: Boolean = false): Observable<SendFileResponse> {
        val uri = source?.getRetouchablePhotoUri(isThumb) ?: Uri.EMPTY

        // uploadFile runs as soon as this method is called, not when the result is subscribed.
        return Observable.just(repository.uploadFile(uri))
    }

    private fun describeSelection(selectedItems: Set<String>, details: String): String {
        val selectedItemNames = TextUtils.join(", ", selectedItems)
        val summary = "I want:  $selectedItemNames" + "${if (!details.isBlank()) " $details" else ""}."

        return summary
    }

    private fun loadItems() {
        val d =
            Observable.zip(
                Observable.fromCallable { repository.appSettings },
                Observable.fromCallable { repository.retouchCategories },
                BiFunction<AppSettings, List<RetouchCategory>, List<RetouchCategory>> { settings, categories -> applySettings(settings, categories) }
            )
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .observeOn(SchedulerProvider.INSTANCE.computation())
                .map { constructItems(it) }
                .flatMap { Observable.fromIterable(it) }
                .map { checkSelectedItem(it) }
                .toList()
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe(
                    {
                        view?.showRetouchOptions(it)
                        // Reads settings after applySettings has replaced them, so the loaded
                        // jobCost is shown.
                        view?.showJobCost(settings.jobCost)
                    },
                    { handleError(it, 65) }
                )

        addDisposable(d)
    }

    private fun applySettings(
        settings: AppSettings,
        list: List<RetouchCategory>
    ): List<RetouchCategory> {
        // This stores the config so hasEnoughPoints and showJobCost see the loaded jobCost.
        this.settings = settings
        return list
    }

    private fun constructItems(list: List<RetouchCategory>): List<RetouchOptionItem> {
        val items = arrayListOf<RetouchOptionItem>()

        list.forEach {
            // Each category is followed by its options in one flat list, so a category with two
            // options gives three items.
            items += RetouchOptionItem(it.categoryName, RetouchItemType.CATEGORY)

            it.options.forEach {
                items += RetouchOptionItem(it.name, RetouchItemType.RETOUCH_OPTION)
            }
        }

        return items
    }

    private fun checkSelectedItem(item: RetouchOptionItem): RetouchOptionItem {
        // Selection is restored from the names saved in selectedOptions.
        item.selected = selectedOptions.contains(item.name)

        return item
    }

    private fun toUrlPair(file: SendFileResponse, thumb: SendFileResponse): Pair<String, String> {
        // Turns the full-image and thumbnail responses into a (file key, thumbnail key) pair for
        // submitOrder.
        return file.key to thumb.key
    }

    private companion object
}
