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

import d.c.b.h_2;
import d.c.b.m;

import h.a.a.c.a_2;
import h.a.a.f_2;

import io.a.b.c_2;
import io.a.d.d_2;
import io.a.d.e_2;
import io.a.i;

import java.util.concurrent.Callable;

/**
 * Drives the rating screen. Once ratingSubmitted is true, further rating changes never submit
 * again.
 */
public final class RatingPresenter2 extends BasePresenter<RatingContract.View2>
{
  private float currentRating;
  private Uri mediaUri;
  private final Job ratingJob;
  private Feedback feedback;
  private boolean ratingSubmitted;
  /**
   * The constructor does not check router for null, so every use below is guarded.
   */
  private final f_2 router;
  private final DataRepository repository;
  private final EventLogger loggingHelper;
  public static final Companion Companion;
  static {

    Companion = new Companion((d.c.b.e_2) null);
  }

  /**
   * A rating of 0 is stored but otherwise ignored. Ratings at or below 3 ask the view for
   * confirmation first; for example 3.0 asks and 3.5 submits at once.
   */
  public void onRatingChanged(float paramFloat) {

    currentRating = paramFloat;
    if (!(paramFloat == 0.0F) && !ratingSubmitted) {
      // Mask 4 marks feedback as defaulted, so ratings above 3 are always submitted without
      // feedback.
      if (paramFloat <= 3) {
        RatingContract.View2 localRatingContract$View2 = this.c();
        if (localRatingContract$View2 != null)
          localRatingContract$View2.showLowRatingConfirmation();
      } else
        submitRating(this, ratingJob, paramFloat, null, 4, null);
    }
  }

  /**
   * The stored URI is what onPlaybackReady shares later.
   */
  public void onUriReceived(Uri paramUri) {

    mediaUri = paramUri;
    RatingContract.View2 localView2 = c();
    if (localView2 != null)
      localView2.showShareButton();
  }

  /**
   * Uses code 10, the same code the constructor registers its result listener under.
   */
  @Override
  public void f() {

    super.f();
    f_2 localRouter = router;
    if (localRouter != null)
      localRouter.a(Integer.valueOf(10));
  }

  /**
   * Shows progress, submits on the io scheduler, then handles the result on the main thread.
   */
  private void submitRating(Job paramJob, float paramFloat, Feedback paramFeedback) {

    final RatingPresenter2 localPresenter = this;

    RatingContract.View2 localView2 = localPresenter.c();
    if (localView2 != null) {
      localView2.showProgress(true);
    }
    // Holder for the canSubmit result. It is written in the io-side step and read in the
    // main-thread callback, and it is set only when the submit succeeded.
    m.a_2 localRef$BooleanRef = new m.a_2();
    localRef$BooleanRef.a = false;
    c_2 disposable =
        i.a((Callable) new Callable() {
          public final boolean submit() {

            // The rating is truncated to an int, so 4.9 is sent as 4.
            return RatingPresenter2.access$getRepository$p(RatingPresenter2.this).submitRating(paramJob.getId(), (int) paramFloat, paramFeedback);
          }

          @Override
          public Object call() throws Exception {
            return this.submit();
          }
        })
            .b(SchedulerProvider.INSTANCE.io())
            .d(new e_2() {
              public final Boolean checkSubmit(Boolean it) {
                h_2.b(it, "it");
                if (it) {
                  RatingPresenter2 localPresenter = RatingPresenter2.this;
                  float localCurrentRating = paramFloat;
                  String localId = paramJob.getId();
                  localRef$BooleanRef.a = localPresenter.canSubmit(localCurrentRating, localId);
                }
                return it;
              }

              @Override
              public Object a(Object o) {
                return checkSubmit((Boolean) o);
              }
            })
            .a(SchedulerProvider.INSTANCE.mainThread())
            .a(new d_2<Boolean>() {
              @Override
              public final void a(Boolean it) {
                h_2.b(it, "it");
                RatingContract.View2 localView2 = c();
                if (localView2 != null) {
                  localView2.showProgress(false);
                }
                // A false result is treated as a failure: the rating is reset to 0 and error 68 is
                // shown.
                if (it) {
                  EventLogger localEventLogger = RatingPresenter2.access$getLoggingHelper$p(RatingPresenter2.this);
                  localEventLogger.logEvent(EventType.RATING, Integer.valueOf((int) paramFloat));
                  localView2 = c();
                  if (localView2 != null) {
                    localView2.onSelectionCleared();
                  }
                  // Set before onMessageSent so that later rating changes no longer submit.
                  ratingSubmitted = true;
                  if (localRef$BooleanRef.a) {
                    localView2 = c();
                    if (localView2 != null) {
                      localView2.onMessageSent();
                    }
                    // Runs only when canSubmit returned true for this rating and job. The flag is
                    // then cleared.
                    RatingPresenter2.access$getRepository$p(RatingPresenter2.this).setVerified();
                    localRef$BooleanRef.a = false;
                  }
                } else {
                  localView2 = c();
                  if (localView2 != null) {
                    localView2.setRating(0.0F);
                  }
                  localView2 = c();
                  if (localView2 != null) {
                    localView2.showError(68);
                  }
                }
              }
            }, new d_2<Throwable>() {
              @Override
              public final void a(Throwable e) {
                h_2.b(e, "e");
                // After the error is handled, progress is hidden and the rating is reset to 0.
                // ratingSubmitted stays unchanged.
                RatingPresenter2.access$handleError(RatingPresenter2.this, e, 68);
                RatingContract.View2 localView2 = c();
                if (localView2 != null) {
                  localView2.showProgress(false);
                }
                localView2 = c();
                if (localView2 != null) {
                  localView2.setRating(0.0F);
                }
              }
            });

    h_2.a(disposable, "Observable.fromCallable \u2026                       })");
    localPresenter.addDisposable(disposable);
  }

  // Bit 2 of the mask means the feedback argument was left at its default (null).
  static void submitRating(RatingPresenter2 paramRatingPresenter2, Job paramJob, float paramFloat,
                           Feedback paramFeedback, int paramInt, Object paramObject) {

    if ((paramInt & 0x4) != 0)
      paramFeedback = (Feedback) null;
    paramRatingPresenter2.submitRating(paramJob, paramFloat, paramFeedback);
  }
  @Override
  public void goBack() {

    // After a successful submission, leaves through code 15 with true instead of a plain back.
    if (!ratingSubmitted) {
      f_2 localRouter = router;
      if (localRouter != null)
        localRouter.b();
    } else {
      f_2 localRouter = router;
      if (localRouter != null)
        localRouter.b(Integer.valueOf(15), Boolean.valueOf(true));
    }
  }
  public void onFeedbackRequested() {

    f_2 localRouter = router;
    if (localRouter != null)
      localRouter.b(Integer.valueOf(16), Boolean.valueOf(true));
  }

  /**
   * Loads the content size of the job's current image URL off the main thread and passes it to
   * showDownloadStarted. On failure it reports error 74.
   */
  public void loadLastRatingTime() {

    final RatingPresenter2 localPresenter = this;

    c_2 disposable =
        io.a.m.a((Callable) new Callable() {
          public final long load() {
            return RatingPresenter2.access$getRepository$p(localPresenter).getContentSize(RatingPresenter2.access$getRatingJob$p(localPresenter).getCurrentImageUrl());
          }

          @Override
          public Object call() throws Exception {
            return this.load();
          }
        })
            .b(SchedulerProvider.INSTANCE.io())
            .a(SchedulerProvider.INSTANCE.mainThread())
            .a(new d_2<Long>() {
              @Override
              public final void a(Long it) {
                h_2.b(it, "it");
                RatingContract.View2 localView2 = c();
                if (localView2 != null) {
                  localView2.showDownloadStarted(it.longValue());
                }
              }
            }, new d_2<Throwable>() {
              @Override
              public final void a(Throwable it) {
                h_2.b(it, "it");
                it.printStackTrace();
                access$handleError(localPresenter, (Throwable) it, 74);
              }
            });

    h_2.a(disposable, "Single.fromCallable { re\u2026                        )");
    localPresenter.addDisposable(disposable);
  }

  /**
   * Shares only a URI set by onUriReceived. Without one, error 74 is shown.
   */
  public void onPlaybackReady() {

    if (mediaUri != null) {
      RatingContract.View2 localView2 = c();
      if (localView2 != null) {
        Uri localUri = mediaUri;
        if (localUri == null) {
          h_2.a();
        }
        localView2.shareImage(localUri);
      }
    } else {
      RatingContract.View2 localView2 = c();
      if (localView2 != null) {
        localView2.showError(74);
      }
    }
  }

  /**
   * Returns whatever repository.shouldShowThankYouOffer gives for this rating and job id.
   */
  private boolean canSubmit(float currentRating, String id) {

    return repository.shouldShowThankYouOffer(currentRating, id);
  }

  public void openFeedbackScreen() {

    f_2 localRouter = router;
    if (localRouter != null)
      localRouter.a("RATING_FEEDBACK_SCREEN", Float.valueOf(currentRating));
  }

  public void openProductsScreen() {

    f_2 localRouter = router;
    if (localRouter != null)
      localRouter.a("PRODUCTS_SCREEN", new ProductsContract.Params(true, false, false, 4, null));
  }
  /**
   * ratingJob, repository and loggingHelper are null-checked here; router is not.
   */
  public RatingPresenter2(f_2 router, Job ratingJob, DataRepository repository, EventLogger loggingHelper) {

    super(router, repository);
    h_2.b(ratingJob, "job");
    h_2.b(repository, "repository");
    h_2.b(loggingHelper, "loggingHelper");
    final RatingPresenter2 localPresenter = this;
    this.router = router;
    this.ratingJob = ratingJob;
    this.repository = repository;
    this.loggingHelper = loggingHelper;
    f_2 localRouter = this.router;
    if (localRouter != null)
      localRouter.a(Integer.valueOf(10), new a_2() {
        @Override
        public final void a(Object it) {

          // Anything other than a Feedback, including null, counts as no feedback.
          feedback = (Feedback) (!(it instanceof Feedback) ? null : it);
          if (localPresenter.feedback != null) {
            Log.d("RatingPresenter", "RESULT_CODE_RATING_FEEDBACK: ");
            // Resubmits the current rating together with the returned feedback.
            submitRating(localPresenter, localPresenter.ratingJob, currentRating, feedback);
          } else {
            // Without feedback, the rating is cleared both here and in the view.
            currentRating = 0.0F;
            RatingContract.View2 localView2 = c();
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

    public Companion(d.c.b.e_2 marker) {
      this();
    }
  }

  /**
   * Static accessors to private state, usable from the inner callbacks.
   */
  public static final float access$getCurrentRating$p(RatingPresenter2 localPresenter) {
    return localPresenter.currentRating;
  }

  public static final Feedback access$getFeedback$p(RatingPresenter2 localPresenter) {
    return localPresenter.feedback;
  }

  public static final Job access$getRatingJob$p(RatingPresenter2 localPresenter) {
    return localPresenter.ratingJob;
  }

  public static final DataRepository access$getRepository$p(RatingPresenter2 localPresenter) {
    return localPresenter.repository;
  }

  public static final boolean access$canSubmit(RatingPresenter2 localPresenter, float paramFloat, String paramString) {
    return localPresenter.canSubmit(paramFloat, paramString);
  }

  public static final void access$handleError(RatingPresenter2 paramView2, Throwable paramBasePresenter, int paramInt) {
    paramView2.handleError(paramBasePresenter, paramInt);
  }
  public static final EventLogger access$getLoggingHelper$p(RatingPresenter2 localPresenter) {
    return localPresenter.loggingHelper;
  }

  /**
   * Static setters that write private fields directly, without any checks.
   */
  public static final void setCurrentRating(RatingPresenter2 presenter, float rating) {

    presenter.currentRating = rating;
  }

  public static final void setFeedback(RatingPresenter2 presenter, Feedback feedback) {

    presenter.feedback = feedback;
  }

  public static final void setRatingSubmitted(RatingPresenter2 presenter, boolean ratingSubmitted) {

    presenter.ratingSubmitted = ratingSubmitted;
  }
  /**
   * Four-argument form that passes feedback explicitly, as used by the constructor's result
   * listener.
   */
  public static final void submitRating(RatingPresenter2 paramRatingPresenter2, Job paramJob, float paramFloat, Feedback paramFeedback) {
    paramRatingPresenter2.submitRating(paramJob, paramFloat, paramFeedback);
  }
}
