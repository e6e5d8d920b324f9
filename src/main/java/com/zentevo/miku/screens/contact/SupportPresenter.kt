/*
 * Handles a support contact form. sendMessage validates the input, disables it, and sends the
 * email on the io scheduler; the result is handled on the main thread. A true result shows a
 * confirmation and goes back. A false result or an error shows code 57 and enables input again.
 * View calls use viewState?, so they are skipped while it is null.
 */
package com.zentevo.miku.screens.contact

import android.util.Patterns
import com.zentevo.miku.common.SchedulerProvider
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.screens.base.BasePresenter
import com.zentevo.miku.screens.contact.SupportContract
import ru.terrakok.cicerone.Router
import io.reactivex.Single
import java.util.concurrent.Callable

class SupportPresenter(router: Router?, private val repository: DataRepository) : BasePresenter<SupportContract.SupportView>(router, repository) {

    // region contract

    fun sendMessage(email: String, message: String) {
        // Invalid input returns before input is disabled, so the form stays usable after a
        // validation callback.
        if (!validateInput(email, message)) {
            return
        }

        // Input stays disabled until the request finishes, so repeated taps cannot send twice; the
        // success path leaves the screen rather than re-enabling it.
        viewState?.setInputEnabled(false)

        // fromCallable turns an exception thrown by sendEmail into the error branch below, so it
        // is not thrown to the caller.
        val subscription = Single.fromCallable(Callable { repository.sendEmail(email, message) })
                .subscribeOn(SchedulerProvider.INSTANCE.io())
                .observeOn(SchedulerProvider.INSTANCE.mainThread())
                .subscribe({ feedbackSent: Boolean ->
                    if (feedbackSent) {
                        viewState?.showFeedbackSent()
                        goBack()
                    } else {
                        // A false result uses the same code 57 as a failure but skips handleError.
                        viewState?.showError(57)
                        viewState?.setInputEnabled(true)
                    }
                }, { error: Throwable ->
                    handleError(error, 57)
                    viewState?.setInputEnabled(true)
                })
        // Registered so the request is disposed together with the presenter.
        addDisposable(subscription)
    }

    // endregion

    // region internal

    private fun validateInput(email: String, message: String): Boolean {
        // Example: a 25-character message with 6 spaces at its ends trims to 19, below 20, and
        // fails.
        var result = true

        // The message is checked only once the email matches. Each failure makes one view callback
        // and returns false without sending.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewState?.onInvalidEmail()
            result = false
        } else if (message.trim().length < MESSAGE_MIN_LENGTH) {
            viewState?.onInvalidMessage()
            result = false
        }

        return result
    }

    // endregion

    companion object {
        /**
         * Counted after trimming, so leading and trailing whitespace does not count toward these
         * 20 characters.
         */
        private const val MESSAGE_MIN_LENGTH = 20
    }

}
