package com.zentevo.miku.screens.contact

import android.util.Patterns
import com.zentevo.miku.R
import com.zentevo.miku.common.SchedulerProvider
import com.zentevo.miku.data.DataRepository
import com.zentevo.miku.screens.base.BasePresenter
import com.zentevo.miku.screens.contact.SupportContract
import h.a.a.f_2
import io.a.m
import java.util.concurrent.Callable

class ContactPresenter(router: f_2, private val repository: DataRepository) : BasePresenter<SupportContract.View>(router, repository) {

    // region contract

    fun sendMessage(email: String, message: String) {
        if (!validateInput(email, message)) {
            return
        }

        // Input stays disabled until the request finishes, so repeated taps cannot send twice; the
        // success path leaves the screen rather than re-enabling it.
        view()?.setInputEnabled(false)

        val subscription = m.a(Callable { repository.sendMessage(email, message) })
                .b(SchedulerProvider.io())
                .a(SchedulerProvider.mainThread())
                .a({ feedbackSent: Boolean ->
                    if (feedbackSent) {
                        view()?.showFeedbackSent()
                        goBack()
                    } else {
                        view()?.showError(R.string.feedback_unknown_error)
                        view()?.setInputEnabled(true)
                    }
                }, { error: Throwable ->
                    handleError(error, R.string.feedback_unknown_error)
                    view()?.setInputEnabled(true)
                })
        // Registered so the request is disposed together with the presenter.
        addDisposable(subscription)
    }

    // endregion

    // region internal

    private fun validateInput(email: String, message: String): Boolean {
        var result = true

        // The message is checked only once the email matches. Each failure makes one view callback
        // and returns false without sending.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view()?.onSelectionCleared()
            result = false
        } else if (message.trim().length < MESSAGE_MIN_LENGTH) {
            view()?.onMessageSent()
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
