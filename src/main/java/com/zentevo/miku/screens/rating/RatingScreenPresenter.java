/*
 * Presents the rating screen for one Job. It takes the user's rating and asks for confirmation on
 * low values. It then submits the rating through DataRepository on the io scheduler and reports
 * the outcome to the view on the main thread. A result listener registered under code 10 in the
 * constructor receives feedback and resubmits with it, and onDestroy removes that listener. The
 * fields currentRating, ratingSubmitted, mediaUri and feedback carry state between calls, while
 * exit codes 15 and 16 report how the screen was left.
 */
package com.zentevo.miku.screens.rating;

import android.net.Uri;
import android.util.Log;

import com.zentevo.miku.common.SchedulerProvider;
import com.zentevo.miku.common.analytics.EventLogger;
import com.zentevo.miku.common.analytics.EventType;
import com.zentevo.miku.data.DataRepository;
import com.zentevo.miku.model.Feedback;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.screens.base.BasePresenter;
import com.zentevo.miku.screens.products.ProductsContract;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.terrakok.cicerone.result.ResultListener;
import ru.terrakok.cicerone.Router;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * Drives the rating screen. Once ratingSubmitted is true, further rating changes never submit
 * again.
 */
public final class RatingScreenPresenter extends BasePresenter<RatingContract.RatingView>
{
  /**
   * Holds the latest value from onRatingChanged and is set to 0 by the feedback listener when no
   * feedback arrives. openFeedbackScreen passes it on, and the listener resubmits it.
   */
  private float currentRating;
  private Uri mediaUri;
  private final Job ratingJob;
  /**
   * Holds the last result delivered to the code-10 listener, or null if that result was not a
   * Feedback.
   */
  private Feedback feedback;
  /**
   * Set to true only in submitRating's success branch, and otherwise changed only through
   * setRatingSubmitted. goBack reads it to choose between a plain exit and an exit with result.
   */
  private boolean ratingSubmitted;
  /**
   * The constructor does not check router for null, so every use below is guarded.
   */
  private final Router router;
  private final DataRepository repository;
  private final EventLogger loggingHelper;
  public static final Companion Companion;
  static {

    Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
  }

  /**
   * A rating of 0 is stored but otherwise ignored. Ratings at or below 3 ask the view for
   * confirmation first; for example 3.0 asks and 3.5 submits at once.
   */
  public void onRatingChanged(float paramFloat) {

    currentRating = paramFloat;
    // Both conditions must hold. For example, 4.5 with ratingSubmitted false submits, while 4.5
    // after a successful submit only updates currentRating. The comparison is exact, so 0.1 still
    // goes on.
    if (!(paramFloat == 0.0F) && !ratingSubmitted) {
      // Mask 4 marks feedback as defaulted, so ratings above 3 are always submitted without
      // feedback.
      if (paramFloat <= 3) {
        RatingContract.RatingView view = this.getViewState();
        if (view != null)
          view.showLowRatingConfirmation();
      } else
        submitRating(this, ratingJob, paramFloat, null, 4, null);
    }
  }

  /**
   * The stored URI is what shareImage shares later.
   */
  public void onUriReceived(Uri paramUri) {

    mediaUri = paramUri;
    RatingContract.RatingView localView2 = getViewState();
    if (localView2 != null)
      localView2.showShareButton();
  }

  /**
   * Uses code 10, the same code the constructor registers its result listener under.
   */
  @Override
  public void onDestroy() {

    // After this removal, results sent under code 10 no longer reach this presenter's listener.
    super.onDestroy();
    Router localRouter = router;
    if (localRouter != null)
      localRouter.removeResultListener(Integer.valueOf(10));
  }

  /**
   * Shows progress, submits on the io scheduler, then handles the result on the main thread.
   */
  private void submitRating(Job paramJob, float paramFloat, Feedback paramFeedback) {

    final RatingScreenPresenter localPresenter = this;

    RatingContract.RatingView localView2 = localPresenter.getViewState();
    if (localView2 != null) {
      localView2.showProgress(true);
    }
    // Holder for the shouldShowThankYouOffer result. It is written in the io-side step and read in the
    // main-thread callback, and it is set only when the submit succeeded.
    Ref.BooleanRef localRef$BooleanRef = new Ref.BooleanRef();
    localRef$BooleanRef.element = false;
    Disposable disposable =
        Observable.fromCallable((Callable) new Callable() {
          public final boolean submit() {

            // The rating is truncated to an int, so 4.9 is sent as 4.
            return RatingScreenPresenter.access$getRepository$p(RatingScreenPresenter.this).submitRating(paramJob.getId(), (int) paramFloat, paramFeedback);
          }

          @Override
          public Object call() throws Exception {
            return this.submit();
          }
        })
            .subscribeOn(SchedulerProvider.INSTANCE.io())
            .map(new Function() {
              public final Boolean checkSubmit(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only a true result asks for the thank-you decision. The Boolean itself passes
                // through unchanged either way.
                if (it) {
                  RatingScreenPresenter localPresenter = RatingScreenPresenter.this;
                  // This is the rating passed into this submit, which can differ from the
                  // currentRating field if that field has changed since.
                  float localCurrentRating = paramFloat;
                  String localId = paramJob.getId();
                  localRef$BooleanRef.element = localPresenter.shouldShowThankYouOffer(localCurrentRating, localId);
                }
                return it;
              }

              @Override
              public Object apply(Object o) {
                return checkSubmit((Boolean) o);
              }
            })
            .observeOn(SchedulerProvider.INSTANCE.mainThread())
            .subscribe(new Consumer<Boolean>() {
              @Override
              public final void accept(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                RatingContract.RatingView localView2 = getViewState();
                if (localView2 != null) {
                  localView2.showProgress(false);
                }
                // A false result is treated as a failure: the rating is reset to 0 and error 68 is
                // shown.
                if (it) {
                  EventLogger localEventLogger = RatingScreenPresenter.access$getLoggingHelper$p(RatingScreenPresenter.this);
                  // The logged value is truncated the same way as the submitted one, so 3.5 logs
                  // 3.
                  localEventLogger.logEvent(EventType.RATING, Integer.valueOf((int) paramFloat));
                  localView2 = getViewState();
                  if (localView2 != null) {
                    localView2.onJobApproved();
                  }
                  // Set before showThankYouOfferDialog so that later rating changes no longer submit.
                  ratingSubmitted = true;
                  if (localRef$BooleanRef.element) {
                    localView2 = getViewState();
                    if (localView2 != null) {
                      localView2.showThankYouOfferDialog();
                    }
                    // Runs only when shouldShowThankYouOffer returned true for this rating and job. The flag is
                    // then cleared.
                    RatingScreenPresenter.access$getRepository$p(RatingScreenPresenter.this).setThankYouOfferShown();
                    localRef$BooleanRef.element = false;
                  }
                } else {
                  localView2 = getViewState();
                  if (localView2 != null) {
                    localView2.setRating(0.0F);
                  }
                  localView2 = getViewState();
                  if (localView2 != null) {
                    localView2.showError(68);
                  }
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // After the error is handled, progress is hidden and the rating is reset to 0.
                // ratingSubmitted stays unchanged.
                RatingScreenPresenter.access$handleError(RatingScreenPresenter.this, e, 68);
                RatingContract.RatingView localView2 = getViewState();
                if (localView2 != null) {
                  localView2.showProgress(false);
                }
                localView2 = getViewState();
                if (localView2 != null) {
                  localView2.setRating(0.0F);
                }
              }
            });

    // The check throws if subscribe returned null. The message string only labels that error.
    Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.fromCallable \u2026                       })");
    localPresenter.addDisposable(disposable);
  }

  // Bit 2 of the mask means the feedback argument was left at its default (null).
  static void submitRating(RatingScreenPresenter paramRatingPresenter2, Job paramJob, float paramFloat,
                           Feedback paramFeedback, int paramInt, Object paramObject) {

    // onRatingChanged passes mask 4, so its null feedback stays null. Any call whose mask has bit
    // 2 clear keeps the feedback it was given.
    if ((paramInt & 0x4) != 0)
      paramFeedback = (Feedback) null;
    paramRatingPresenter2.submitRating(paramJob, paramFloat, paramFeedback);
  }
  @Override
  public void goBack() {

    // After a successful submission, leaves through code 15 with true instead of a plain back.
    if (!ratingSubmitted) {
      Router localRouter = router;
      if (localRouter != null)
        localRouter.exit();
    } else {
      Router localRouter = router;
      if (localRouter != null)
        localRouter.exitWithResult(Integer.valueOf(15), Boolean.valueOf(true));
    }
  }
  /**
   * Leaves with code 16 and true regardless of ratingSubmitted.
   */
  public void makeMoreChanges() {

    Router localRouter = router;
    if (localRouter != null)
      localRouter.exitWithResult(Integer.valueOf(16), Boolean.valueOf(true));
  }

  /**
   * Starts the file download of the job's current image off the main thread and passes its id to
   * onDownloadStarted. On failure it reports error 74.
   */
  public void downloadImage() {

    final RatingScreenPresenter localPresenter = this;

    Disposable disposable =
        io.reactivex.Single.fromCallable((Callable) new Callable() {
          public final long load() {
            // The current image URL is read when the callable runs on the io thread, not when
            // downloadImage is called.
            return RatingScreenPresenter.access$getRepository$p(localPresenter).enqueueDownload(RatingScreenPresenter.access$getRatingJob$p(localPresenter).getCurrentImageUrl());
          }

          @Override
          public Object call() throws Exception {
            return this.load();
          }
        })
            .subscribeOn(SchedulerProvider.INSTANCE.io())
            .observeOn(SchedulerProvider.INSTANCE.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public final void accept(Long it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                RatingContract.RatingView localView2 = getViewState();
                if (localView2 != null) {
                  localView2.onDownloadStarted(it.longValue());
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // No progress was shown for the download, so unlike submitRating's error path
                // there is nothing to hide here.
                it.printStackTrace();
                access$handleError(localPresenter, (Throwable) it, 74);
              }
            });

    Intrinsics.checkExpressionValueIsNotNull(disposable, "Single.fromCallable { re\u2026                        )");
    localPresenter.addDisposable(disposable);
  }

  /**
   * Shares only a URI set by onUriReceived. Without one, error 74 is shown.
   */
  public void shareImage() {

    if (mediaUri != null) {
      RatingContract.RatingView localView2 = getViewState();
      if (localView2 != null) {
        Uri localUri = mediaUri;
        if (localUri == null) {
          Intrinsics.throwNpe();
        }
        localView2.shareImageFileUri(localUri);
      }
    } else {
      RatingContract.RatingView localView2 = getViewState();
      if (localView2 != null) {
        localView2.showError(74);
      }
    }
  }

  /**
   * Returns whatever repository.shouldShowThankYouOffer gives for this rating and job id.
   */
  private boolean shouldShowThankYouOffer(float currentRating, String id) {

    return repository.shouldShowThankYouOffer(currentRating, id);
  }

  public void openFeedbackScreen() {

    Router localRouter = router;
    if (localRouter != null)
      localRouter.navigateTo("RATING_FEEDBACK_SCREEN", Float.valueOf(currentRating));
  }

  public void openProductsScreen() {

    Router localRouter = router;
    if (localRouter != null)
      localRouter.navigateTo("PRODUCTS_SCREEN", new ProductsContract.LoadOptions(true, false, false, 4, null));
  }
  /**
   * ratingJob, repository and loggingHelper are null-checked here; router is not.
   */
  public RatingScreenPresenter(Router router, Job ratingJob, DataRepository repository, EventLogger loggingHelper) {

    // Java requires super to run first, so the null checks on job, repository and loggingHelper
    // only run after it returns. router reaches super unchecked.
    super(router, repository);
    Intrinsics.checkParameterIsNotNull(ratingJob, "job");
    Intrinsics.checkParameterIsNotNull(repository, "repository");
    Intrinsics.checkParameterIsNotNull(loggingHelper, "loggingHelper");
    final RatingScreenPresenter localPresenter = this;
    this.router = router;
    this.ratingJob = ratingJob;
    this.repository = repository;
    this.loggingHelper = loggingHelper;
    Router localRouter = this.router;
    // The listener is registered under code 10, the same code onDestroy removes.
    if (localRouter != null)
      localRouter.setResultListener(Integer.valueOf(10), new ResultListener() {
        @Override
        public final void onResult(Object it) {

          // Anything other than a Feedback, including null, counts as no feedback.
          feedback = (Feedback) (!(it instanceof Feedback) ? null : it);
          if (localPresenter.feedback != null) {
            Log.d("RatingPresenter", "RESULT_CODE_RATING_FEEDBACK: ");
            // Resubmits the current rating together with the returned feedback.
            submitRating(localPresenter, localPresenter.ratingJob, currentRating, feedback);
          } else {
            // Without feedback, the rating is cleared both here and in the view.
            currentRating = 0.0F;
            RatingContract.RatingView localView2 = getViewState();
            if (localView2 != null) {
              localView2.setRating(currentRating);
            }
          }
        }
      });
  }

  /**
   * Has no state; only the marker constructor is public.
   */
  public static final class Companion {

    private Companion() {}

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Static accessors to private state, usable from the inner callbacks.
   */
  public static final float access$getCurrentRating$p(RatingScreenPresenter localPresenter) {
    return localPresenter.currentRating;
  }

  public static final Feedback access$getFeedback$p(RatingScreenPresenter localPresenter) {
    return localPresenter.feedback;
  }

  public static final Job access$getRatingJob$p(RatingScreenPresenter localPresenter) {
    return localPresenter.ratingJob;
  }

  public static final DataRepository access$getRepository$p(RatingScreenPresenter localPresenter) {
    return localPresenter.repository;
  }

  /**
   * Gives the same result as calling the private shouldShowThankYouOffer, which the submit's map
   * step calls directly.
   */
  public static final boolean access$shouldShowThankYouOffer(RatingScreenPresenter localPresenter, float paramFloat, String paramString) {
    return localPresenter.shouldShowThankYouOffer(paramFloat, paramString);
  }

  public static final void access$handleError(RatingScreenPresenter presenter, Throwable error, int errorCode) {
    presenter.handleError(error, errorCode);
  }
  public static final EventLogger access$getLoggingHelper$p(RatingScreenPresenter localPresenter) {
    return localPresenter.loggingHelper;
  }

  /**
   * Static setters that write private fields directly, without any checks.
   */
  public static final void setCurrentRating(RatingScreenPresenter presenter, float rating) {

    presenter.currentRating = rating;
  }

  public static final void setFeedback(RatingScreenPresenter presenter, Feedback feedback) {

    presenter.feedback = feedback;
  }

  public static final void setRatingSubmitted(RatingScreenPresenter presenter, boolean ratingSubmitted) {

    presenter.ratingSubmitted = ratingSubmitted;
  }
  /**
   * Four-argument form that passes feedback explicitly, as used by the constructor's result
   * listener.
   */
  public static final void submitRating(RatingScreenPresenter paramRatingPresenter2, Job paramJob, float paramFloat, Feedback paramFeedback) {
    paramRatingPresenter2.submitRating(paramJob, paramFloat, paramFeedback);
  }
}
