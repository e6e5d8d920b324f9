/*
 * Runs a feedback screen. On first attach it loads options on the io scheduler, clears their
 * selection, colours each with a slice of a gradient, and shows them on the main thread. Toggles
 * collect option names in selectedNames, and setComment stores the text. submit requires a
 * selection or a long enough comment, then exits with code 10 and a Feedback built from both. The
 * loading indicator is shown before the request and hidden after both success and failure.
 */
package com.zentevo.miku.screens.feedback

import android.animation.ArgbEvaluator
import com.zentevo.miku.common.SchedulerProvider
import com.zentevo.miku.common.ThemeColors
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.model.Feedback
import com.zentevo.miku.model.FeedbackOption
import com.zentevo.miku.screens.base.BasePresenter
import ru.terrakok.cicerone.Router
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.LinkedHashSet
import java.util.concurrent.Callable

class FeedbackPresenter(
    private val router: Router?,
    private val repository: DataRepository
) : BasePresenter<FeedbackContract.FeedbackView>(router, repository) {

    /**
     * Only setComment changes this value, and submit reads it, so text counts only if the view has
     * called setComment before submit.
     */
    private var comment: String = ""

    /**
     * Keyed by option name and keeps insertion order, so Feedback receives names in the order they
     * were first selected.
     */
    private val selectedNames: LinkedHashSet<String> = LinkedHashSet()

    // Each item gets its own slice of the accent-to-primary gradient.
    private fun setGradientColors(list: List<FeedbackOption>): List<FeedbackOption> {
        if (!list.isEmpty()) {
            val evaluator = ArgbEvaluator()
            list.forEachIndexed { index, feedback ->
                val fraction = (index) / list.size.toFloat()
                // Top uses index/size and bottom uses (index+1)/size, so each item's bottom colour
                // matches the next item's top. With 4 items, item 1 runs from 0.25 to 0.5, and the
                // last ends at 1.0, fully primary.
                feedback.colorGradientTop = evaluator.evaluate(fraction, ThemeColors.INSTANCE.accentColor, ThemeColors.INSTANCE.primaryColor) as? Int?: ThemeColors.INSTANCE.accentColor
                feedback.colorGradientBottom = evaluator.evaluate(fraction + 1f/list.size, ThemeColors.INSTANCE.accentColor, ThemeColors.INSTANCE.primaryColor) as? Int?: ThemeColors.INSTANCE.primaryColor
            }
        }
        return list
    }

    // Valid when at least one option is selected or the text is longer than 15 characters.
    private fun validateInput(text: String): Boolean {
        // Length is counted after trimming, so whitespace-only text counts as empty. This 15 must
        // stay in step with the 15 passed to showRequiredOptionsError.
        if (selectedNames.isEmpty() && text.trim().length <= 15)
            return false
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadItems()
    }

    fun toggleSelection(item: FeedbackOption) {
        // The flag and the set membership change in the same call. They stay matched for an item
        // that starts unselected with its name absent, which is how loaded items start.
        item.isSelected = !item.isSelected
        // Membership is tested by name, so two options that share a name toggle the same entry.
        if (!selectedNames.contains(item.name))
            selectedNames.add(item.name)
        else
            selectedNames.remove(item.name)
    }

    fun setComment(text: String) {
        comment = text
    }

    fun loadItems() {
        view?.showProgress(true)
        // The list is split into single options so ItemDeselector can clear each one. toList then
        // gathers them back in source order into one list for colouring and display.
        val disposable = Observable.fromCallable(Callable { repository.getFeedbackOptions() })
            .subscribeOn(SchedulerProvider.INSTANCE.io())
            .flatMap(ItemsFlattener::flatten)
            .map(ItemDeselector::deselect)
            .toList()
            .map(Function<List<FeedbackOption>, List<FeedbackOption>> { this.setGradientColors(it) })
            .observeOn(SchedulerProvider.INSTANCE.mainThread())
            .subscribe(
                Consumer<List<FeedbackOption>> { onSuccess(it) },
                Consumer<Throwable> {
                    super.handleError(it, 67)
                    // onSuccess is not reached on failure, so the loading indicator is hidden here
                    // as well.
                    view?.showProgress(false)
                }
            )
        addDisposable(disposable)
    }

    private fun onSuccess(list: List<FeedbackOption>) {
        view?.showProgress(false)
        view?.showFeedbackOptions(list)
    }

    fun submit() {
        if (!validateInput(comment)) {
            view?.showRequiredOptionsError(15)
            return
        }
        // This method passes the presenter's own selectedNames to Feedback without copying it.
        router?.exitWithResult(10, Feedback(selectedNames, comment))
    }

    override fun goBack() {
        // Uses the same code 10 as submit, but with a null payload.
        router?.exitWithResult(10, null)
    }

    private object ItemsFlattener {
        fun flatten(it: List<FeedbackOption>): Observable<FeedbackOption> = Observable.fromIterable<FeedbackOption>(it)
    }

    private object ItemDeselector {
        fun deselect(it: FeedbackOption): FeedbackOption {
            // Every loaded option starts unselected.
            it.isSelected = false
            return it
        }
    }
}
