/*
 * Moxy view state for JobView: presenters call it in place of the real view. It relays each call
 * to the views currently attached, while mViewCommands, inherited from MvpViewState together with
 * mViews, decides which calls to keep. Every JobView method has one nested event class that
 * carries its arguments and can play them back on a single view through apply. Whether a call is
 * kept for views that attach later depends only on the strategy class each event passes to its
 * super constructor.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Revision;
import com.zentevo.miku.model.Message;
import com.zentevo.miku.model.RetouchablePhoto;
import com.zentevo.miku.screens.job.JobContract.JobView;

import java.util.Iterator;
import java.util.List;

/**
 * Each JobView call is wrapped in a new event, and the event is handed to mViewCommands.beforeApply even when no view is
 * attached. The call is then repeated on every view in mViews. Only when mViews holds at least one view is
 * the same event handed to mViewCommands.afterApply, after all views have received the call. A new JobView method needs
 * these steps and a matching event class.
 */
public class JobViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<JobView> implements JobView {
    /**
     * The same construct, beforeApply, forward, afterApply sequence is repeated in every method below. Keep them
     * in step when changing one.
     */
    @Override
    public void showTooShortComment(int commentLength) {
        JobViewProxy.TooShortCommentEvent event = new JobViewProxy.TooShortCommentEvent(commentLength);
        // beforeApply comes before the view check, so under AddToEndStrategy an event enters the
        // queue even when no view is attached; this one uses SkipStrategy, so with no view the
        // call is simply lost.
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // The iterator walks mViews as it stands now; views attaching later get only what
            // mViewCommands kept.
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                // mViews is iterated raw, so each element is cast to JobView before the call.
                JobView view = (JobView) iterator.next();
                view.showTooShortComment(commentLength);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showReferencePhoto(RetouchablePhoto referencePhoto) {
        // ReferencePhotoEvent uses SkipStrategy: a photo sent while no view is attached does not
        // reach a view that attaches later.
        JobViewProxy.ReferencePhotoEvent event = new JobViewProxy.ReferencePhotoEvent(referencePhoto);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showReferencePhoto(referencePhoto);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showRevisions(List<Revision> revisionItems) {
        // RevisionsEvent uses AddToEndStrategy, so every list sent is kept; a view that attaches
        // later receives each stored list in the order they were sent, ending with the latest.
        JobViewProxy.RevisionsEvent event = new JobViewProxy.RevisionsEvent(revisionItems);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showRevisions(revisionItems);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showMessages(List<Message> messages, boolean animated) {
        // Both arguments are stored, so a replayed call keeps the same animated flag, e.g. a later
        // view receives showMessages(list, true) again with animation.
        JobViewProxy.MessagesEvent event = new JobViewProxy.MessagesEvent(messages, animated);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showMessages(messages, animated);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showProgress(boolean isLoading) {
        // Worked case: showProgress(true) then showProgress(false) while detached are both queued
        // under AddToEndStrategy, so a view attaching afterwards is shown progress and then has it
        // hidden, ending hidden.
        JobViewProxy.ProgressEvent event = new JobViewProxy.ProgressEvent(isLoading);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showProgress(isLoading);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void navigateToLogin() {
        // Kept under AddToEndStrategy, so a login request made while no view is attached still
        // reaches the next view that attaches.
        JobViewProxy.NavigateToLoginEvent event = new JobViewProxy.NavigateToLoginEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.navigateToLogin();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onMessageSent() {
        // AddToEndStrategy again: a view attaching after a message was sent still receives
        // onMessageSent, once per earlier call.
        JobViewProxy.MessageSentEvent event = new JobViewProxy.MessageSentEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.onMessageSent();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showError(int errorCode) {
        // ErrorEvent uses SkipStrategy, so an error raised while no view is attached is dropped
        // rather than shown later.
        JobViewProxy.ErrorEvent event = new JobViewProxy.ErrorEvent(errorCode);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showError(errorCode);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showDeleteConfirmation() {
        // Confirmation requests are not kept; with no view attached the request has no effect.
        JobViewProxy.ShowDeleteConfirmationEvent event = new JobViewProxy.ShowDeleteConfirmationEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showDeleteConfirmation();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onJobDeleted() {
        // Job deletion is queued, so a view attaching later still receives onJobDeleted.
        JobViewProxy.JobDeletedEvent event = new JobViewProxy.JobDeletedEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.onJobDeleted();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onCompletedJob() {
        // Queued like JobDeletedEvent; repeated calls are each replayed.
        JobViewProxy.CompletedJobEvent event = new JobViewProxy.CompletedJobEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.onCompletedJob();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void switchToRetouchTab() {
        // SkipStrategy: the tab switch only affects views attached at the time of the call.
        JobViewProxy.SwitchToRetouchEvent event = new JobViewProxy.SwitchToRetouchEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.switchToRetouchTab();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showInput() {
        // showInput, like switchToRetouchTab, reaches attached views only.
        JobViewProxy.ShowInputEvent event = new JobViewProxy.ShowInputEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.showInput();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onDownloadStarted() {
        // onDownloadStarted is not kept for later views.
        JobViewProxy.DownloadStartedEvent event = new JobViewProxy.DownloadStartedEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                JobView view = (JobView) iterator.next();
                view.onDownloadStarted();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * An event's apply repeats the stored arguments on one view. The string passed to super is its
     * tag, and tags do not always match the method name: showMessages uses "onMessages",
     * navigateToLogin uses "navigateToLoginScreen", showDeleteConfirmation uses
     * "showDeleteConfirmationDialog".
     */
    public class MessagesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * Held as the same list reference that was passed in, so changes made to that list
         * afterwards are seen on replay.
         */
        public final List<Message> messages;
        public final boolean animated;

        /**
         * Package-private constructor, so events are built only from code in this package; as a
         * non-static inner class each event also holds a reference to its JobViewProxy.
         */
        MessagesEvent(List<Message> messages, boolean animated) {
            // AddToEndStrategy keeps every messages call, so a newly attached view receives each
            // list in turn, not just the most recent.
            super("onMessages", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.messages = messages;
            this.animated = animated;
        }

        @Override
        public void apply(JobView view) {
            view.showMessages(this.messages, this.animated);
        }
    }

    public class ErrorEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * Stored as given; apply passes it unchanged to showError.
         */
        public final int errorCode;

        ErrorEvent(int errorCode) {
            // MessagesEvent, RevisionsEvent, ProgressEvent, MessageSentEvent,
            // NavigateToLoginEvent, JobDeletedEvent and CompletedJobEvent pass AddToEndStrategy.
            // The others, including this one, pass SkipStrategy. The class is chosen separately
            // for each event.
            super("onError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(JobView view) {
            // apply only forwards the stored code; the view decides what to show for it.
            view.showError(this.errorCode);
        }
    }

    public class RevisionsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * The field is named revisions while the proxy method's parameter is revisionItems; both
         * refer to the same list.
         */
        public final List<Revision> revisions;

        RevisionsEvent(List<Revision> revisions) {
            super("onRevisions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.revisions = revisions;
        }

        @Override
        public void apply(JobView view) {
            view.showRevisions(this.revisions);
        }
    }

    public class ReferencePhotoEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * Lives only for this one dispatch, since SkipStrategy does not queue the event.
         */
        public final RetouchablePhoto referencePhoto;

        ReferencePhotoEvent(RetouchablePhoto referencePhoto) {
            super("onReferencePhoto", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.referencePhoto = referencePhoto;
        }

        @Override
        public void apply(JobView view) {
            view.showReferencePhoto(this.referencePhoto);
        }
    }

    public class TooShortCommentEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * commentLength goes unchanged to the view; no length rule is checked here.
         */
        public final int commentLength;

        TooShortCommentEvent(int commentLength) {
            super("onTooShortComment", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.commentLength = commentLength;
        }

        @Override
        public void apply(JobView view) {
            view.showTooShortComment(this.commentLength);
        }
    }

    public class DownloadStartedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        DownloadStartedEvent() {
            // The tag matches the method name; SkipStrategy means no trace of the download start
            // is kept.
            super("onDownloadStarted", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.onDownloadStarted();
        }
    }

    public class SwitchToRetouchEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        SwitchToRetouchEvent() {
            // Tag equals the method name, unlike the tags listed on MessagesEvent.
            super("switchToRetouchTab", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.switchToRetouchTab();
        }
    }

    public class ShowInputEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        ShowInputEvent() {
            // Neither showInput nor switchToRetouchTab carries data, so their event classes hold
            // no fields.
            super("showInput", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.showInput();
        }
    }

    public class ShowDeleteConfirmationEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        ShowDeleteConfirmationEvent() {
            super("showDeleteConfirmationDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.showDeleteConfirmation();
        }
    }

    public class ProgressEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        /**
         * visible holds the isLoading argument of showProgress; true and false calls are queued
         * alike, and replay applies them in order.
         */
        public final boolean visible;

        ProgressEvent(boolean visible) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(JobView view) {
            view.showProgress(this.visible);
        }
    }

    public class MessageSentEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        MessageSentEvent() {
            // No arguments, so every queued instance replays the same onMessageSent call.
            super("onMessageSent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.onMessageSent();
        }
    }

    public class NavigateToLoginEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        NavigateToLoginEvent() {
            // apply calls navigateToLogin on the view it is given, so replay triggers the same
            // login navigation on a view that attaches after the request.
            super("navigateToLoginScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.navigateToLogin();
        }
    }

    public class JobDeletedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        JobDeletedEvent() {
            // Each call adds one more queued entry.
            super("onJobDeleted", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.onJobDeleted();
        }
    }

    public class CompletedJobEvent extends com.arellomobile.mvp.viewstate.ViewCommand<JobView> {
        CompletedJobEvent() {
            // Last event class; it is queued under AddToEndStrategy like the ones above it, and
            // apply replays onCompletedJob.
            super("onCompletedJob", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(JobView view) {
            view.onCompletedJob();
        }
    }
}
