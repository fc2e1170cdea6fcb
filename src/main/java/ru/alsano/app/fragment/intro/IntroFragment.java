/*
 * Runs a paged intro where each page shows an image from intro_screens and a title and subtitle
 * from intro_titles and intro_subtitles. A swipe or tap on introTopRoot, or the auto-advance timer
 * of IntroTimerPresenter, starts a chained transition: the screen slides out, and the text follows
 * 150 ms later. When the text slide-out ends, the page index and content change, the screen slides
 * in, and the text slides in 150 ms after that. The animationRunning flag, shared with the touch
 * listener, blocks new gestures and transitions until the chain ends. Skipping, or moving past the
 * last page, reports to the Callback, or calls finish() when none is set.
 */
package ru.alsano.app.fragment.intro;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentIntroBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.util.CrashlyticsHelper;

public class IntroFragment extends BaseFragment implements IntroTimerPresenter.View {

    /**
     * Delay handed to the timer presenter before an automatic page change. It is re-armed after
     * each backward transition and after each forward one, except a forward one that lands on the
     * last page.
     */
    private static final int AUTOSWITCH_TIMER_MS = 5000;
    /**
     * Gap between starting a screen animation and starting its text animation, so the text trails
     * the image.
     */
    private static final int ANIMATION_TEXT_DELAY_MS = 150;
    /**
     * Duration of every slide. With the 150 ms gap, a page change runs the screen out at 0–300 ms
     * and the text out at 150–450 ms, then the screen in at 450–750 ms and the text in at 600–900
     * ms.
     */
    private static final int ANIMATION_DURATION_MS = 300;

    /**
     * Filled by Moxy through IntroFragment$$PresentersBinder, which creates a new
     * IntroTimerPresenter for this field.
     */
    @InjectPresenter
    IntroTimerPresenter timerPresenter;
    FragmentIntroBinding binding;
    Callback callback;
    /**
     * Index of the page on screen. It equals the number of titles only at the moment a forward
     * transition ends the intro.
     */
    int currentSlide = 0;
    /**
     * True from the start of a page transition until its text slide-in ends. While it is set,
     * onNextPage and onPreviousPage do nothing, and the touch listener returns false without
     * tracking the gesture.
     */
    boolean animationRunning = false;
    private ValueAnimator screenAnimator;
    private ValueAnimator textAnimator;
    /**
     * Offset of a drag that is currently moving the views, written by the touch listener. It is
     * reset to 0 on down, up and outside events, and onTimerTriggered skips auto-advance while it
     * is non-zero.
     */
    private float lastUsedDx;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; every animation and content update goes
        // through this binding.
        binding = FragmentIntroBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view and the binding already exist when listeners and the timer
        // are set up.
        configure();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the update listeners from setting translations on views of a binding
        // whose view is being destroyed.
        if(screenAnimator!=null && screenAnimator.isRunning())
            screenAnimator.cancel();
        if(textAnimator!=null && textAnimator.isRunning())
            textAnimator.cancel();
        super.onDestroyView();
    }

    /**
     * Optional; when no callback is set, skip and the end of the last page call finish() instead.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void configure() {
        // The indicator's page count comes from intro_screens, while paging bounds use
        // intro_titles, so both arrays and intro_subtitles need the same length.
        binding.introIndicator.setPagesCount(App.getContext().getResources().getIntArray(R.array.intro_screens).length);
        showScreenForPage(0);
        showTextForPage(0);
        // Overrides the two no-op hooks: a rightward release goes back, and any other release,
        // including a tap, goes forward.
        binding.introTopRoot.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            public void onSwipeRight(float dargDx) {
                onPreviousPage(dargDx);
            }

            public void onSwipeLeft(float dargDx) {
                onNextPage(dargDx);
            }
        });
        binding.introBtnSkip.setOnClickListener(view -> onSkipClicked());
        // Arms auto-advance. When the timer fires, onTimerTriggered moves to the next page unless
        // a drag is moving the views.
        timerPresenter.start(AUTOSWITCH_TIMER_MS);
    }

    private void showScreenForPage(int page) {
        // The entry at page falls back to art_intro_1 when it has no resource id, and the
        // TypedArray is recycled right after the lookup.
        TypedArray images = App.getContext().getResources().obtainTypedArray(R.array.intro_screens);
        binding.introPager.setImageResource(images.getResourceId(page, R.drawable.art_intro_1));
        images.recycle();
    }

    private void showTextForPage(int page) {
        // Indexes the title and subtitle arrays directly, so page must lie in 0..length-1, or an
        // ArrayIndexOutOfBoundsException is thrown.
        binding.introPageTitle.setText(App.getContext().getResources().getStringArray(R.array.intro_titles)[page]);
        binding.introPageDetails.setText(App.getContext().getResources().getStringArray(R.array.intro_subtitles)[page]);
        // Uses currentSlide rather than page, so callers set currentSlide first. With three
        // titles, slides 0 and 1 show skip and slide 2 shows close.
        binding.introBtnSkip.setText(currentSlide < (App.getContext().getResources().getStringArray(R.array.intro_titles).length - 1) ? R.string.skip : R.string.close);
    }

    void onSkipClicked() {
        // Reports true, meaning the user skipped.
        if (callback != null)
            callback.onIntroFinished(true);
        else
            finish();
    }

    /**
     * Starts the forward chain: the timer is cancelled, the screen slides out from the drag
     * offset, and 150 ms later the text slides out. Only the text animation's end drives the
     * remaining steps, because the screen animations get a null listener.
     */
    void onNextPage(float dargDx) {
        if (!animationRunning) {
            timerPresenter.cancel();
            animationRunning = true;
            slideOutScreen(dargDx, null);
            binding.introTopRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideOutText(new IntroTransitionEndListener() {
                        @Override
                        public void onTransitionCompleted() {
                            // Moving past the last index is how the intro ends. With three titles,
                            // leaving slide 2 makes currentSlide 3 and takes the else branch.
                            currentSlide++;
                            if (currentSlide < App.getContext().getResources().getStringArray(R.array.intro_titles).length) {
                                binding.introIndicator.setCurrentPage(currentSlide);
                                showScreenForPage(currentSlide);
                                showTextForPage(currentSlide);
                                // The slide-in starts from its own off-screen offset to the right,
                                // replacing whatever translation the slide-out left.
                                slideInScreen(null);
                                binding.introTopRoot.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        slideInText(new IntroTransitionEndListener() {
                                            @Override
                                            public void onTransitionCompleted() {
                                                animationRunning = false;
                                                // The timer restarts only when the new page is not
                                                // the last, so the last page stays until the user
                                                // swipes, taps or presses close.
                                                if(currentSlide<App.getContext().getResources().getStringArray(R.array.intro_titles).length-1)
                                                    timerPresenter.start(AUTOSWITCH_TIMER_MS);
                                            }
                                        });
                                    }
                                }, ANIMATION_TEXT_DELAY_MS);
                            } else {
                                // Reports false, meaning the last page was passed.
                                // animationRunning stays true here and the timer was cancelled, so
                                // no further gesture or tick starts another transition.
                                if (callback != null)
                                    callback.onIntroFinished(false);
                                else
                                    finish();
                            }
                        }
                    });
                }
            }, ANIMATION_TEXT_DELAY_MS);

        }
    }

    void onPreviousPage(float dargDx) {
        // This guard makes a rightward swipe on the first page do nothing, so the clamp below
        // never sees currentSlide 0.
        if (!animationRunning && currentSlide > 0) {
            timerPresenter.cancel();
            animationRunning = true;
            slideOutScreenRev(dargDx, null);
            binding.introTopRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideOutTextRev(new IntroTransitionEndListener() {
                        @Override
                        public void onTransitionCompleted() {
                            currentSlide = currentSlide > 0 ? currentSlide - 1 : 0;
                            binding.introIndicator.setCurrentPage(currentSlide);
                            showScreenForPage(currentSlide);
                            showTextForPage(currentSlide);
                            slideInScreenRev(null);
                            binding.introTopRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    slideInTextRev(new IntroTransitionEndListener() {
                                        @Override
                                        public void onTransitionCompleted() {
                                                // Going back always lands before the last page, so
                                                // the timer restarts unconditionally.
                                                timerPresenter.start(AUTOSWITCH_TIMER_MS);
                                                animationRunning = false;
                                        }
                                    });
                                }
                            }, ANIMATION_TEXT_DELAY_MS);
                        }
                    });
                }
            }, ANIMATION_TEXT_DELAY_MS);
        }
    }

    /**
     * Slides pager and phone left. getX already contains the drag translation, so the end value
     * works out to -(left + width). Example: left 20, width 300, drag -100 gives getX -80 and
     * dragEnd 220, animating -100 to -320 and leaving the pager at x -300.
     */
    private void slideOutScreen(float dargDx, IntroTransitionEndListener listener) {
        try {
            final int dragOffset = (int) dargDx;
            final int dragEnd = (int) (binding.introPagerRoot.getX() + binding.introPagerRoot.getWidth());
            // Re-applies the drag offset so the views start where the finger left them. With
            // dargDx 0 from the timer, they start at rest.
            binding.introPagerRoot.setTranslationX(dargDx);
            binding.introPhone.setTranslationX(dargDx);
            screenAnimator = ValueAnimator.ofInt(dragOffset, dragOffset - dragEnd).setDuration(ANIMATION_DURATION_MS);
            screenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    binding.introPagerRoot.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                    binding.introPhone.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                }
            });
            screenAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            screenAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * Slides pager and phone right. Subtracting dargDx removes the drag translation contained in
     * getX, so the end value is left + width. Example: left 20, width 300, drag 100 gives getX 120
     * and dragEnd 320, animating 100 to 320.
     */
    private void slideOutScreenRev(float dargDx, IntroTransitionEndListener listener) {
        try {
            final int dragOffset = (int) dargDx;
            final int dragEnd =  (int) (binding.introPagerRoot.getX() + binding.introPagerRoot.getWidth() - dargDx);
            binding.introPagerRoot.setTranslationX(dargDx);
            binding.introPhone.setTranslationX(dargDx);
            screenAnimator = ValueAnimator.ofInt(dragOffset, dragEnd).setDuration(ANIMATION_DURATION_MS);
            screenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    binding.introPagerRoot.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                    binding.introPhone.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                }
            });
            screenAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            screenAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * Both views jump to the start offset before the animator starts, so the new image is placed
     * off to the right before the first update.
     */
    private void slideInScreen(IntroTransitionEndListener listener) {
        try {
            // The new page starts one full container width to the right, measured from the pager's
            // layout left, and slides in to translation 0.
            final int dragEnd = (int) (binding.introPagerRoot.getLeft() + binding.introTopRoot.getWidth());
            binding.introPagerRoot.setTranslationX(dragEnd);
            binding.introPhone.setTranslationX(dragEnd);
            screenAnimator = ValueAnimator.ofInt(dragEnd, 0).setDuration(ANIMATION_DURATION_MS);
            screenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    binding.introPagerRoot.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                    binding.introPhone.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                }
            });
            screenAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            screenAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    private void slideInScreenRev(IntroTransitionEndListener listener) {
        try {
            // Mirror of slideInScreen: the page starts the pager's layout left plus one container
            // width to the left and slides in to 0.
            final int dragOffset = (int) (binding.introPagerRoot.getLeft() + binding.introTopRoot.getWidth());
            binding.introPagerRoot.setTranslationX(-dragOffset);
            binding.introPhone.setTranslationX(-dragOffset);
            screenAnimator = ValueAnimator.ofInt(-dragOffset, 0).setDuration(ANIMATION_DURATION_MS);
            screenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    binding.introPagerRoot.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                    binding.introPhone.setTranslationX((Integer) valueAnimator.getAnimatedValue());
                }
            });
            screenAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            screenAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * Title and details slide left with a lag of half a width. With a container width W of 1000,
     * the value runs 0 to -1500 and the title ends at -1500. Details stay at 0 until the value
     * passes -500, then end at -1000.
     */
    private void slideOutText(IntroTransitionEndListener listener) {
        try {
            final int dragDelta = binding.introTopRoot.getWidth() / 2;
            binding.introPageTitle.setTranslationX(0);
            binding.introPageDetails.setTranslationX(0);
            textAnimator = ValueAnimator.ofInt(0, -(binding.introTopRoot.getWidth() + dragDelta)).setDuration(ANIMATION_DURATION_MS);
            textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final int dragTitleOff = (int) valueAnimator.getAnimatedValue();
                    final int dragSubtitleOff = (int) valueAnimator.getAnimatedValue() + dragDelta;
                    binding.introPageTitle.setTranslationX(dragTitleOff);
                    // Clamping at 0 keeps details in place while the half-width lag is used up.
                    binding.introPageDetails.setTranslationX(Math.min(dragSubtitleOff, 0));
                }
            });
            textAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            textAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * Mirror of slideOutText to the right. With W 1000, the title goes from 0 to 1500, while
     * details are held at 0 until the value passes 500 and end at 1000.
     */
    private void slideOutTextRev(IntroTransitionEndListener listener) {
        try {
            final int dragDelta = binding.introTopRoot.getWidth() / 2;
            binding.introPageTitle.setTranslationX(0);
            binding.introPageDetails.setTranslationX(0);
            textAnimator = ValueAnimator.ofInt(0, (binding.introTopRoot.getWidth() + dragDelta)).setDuration(ANIMATION_DURATION_MS);
            textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final int dragTitleOff = (int) valueAnimator.getAnimatedValue();
                    final int dragSubtitleOff = (int) valueAnimator.getAnimatedValue() - dragDelta;
                    binding.introPageTitle.setTranslationX(dragTitleOff);
                    binding.introPageDetails.setTranslationX(Math.max(dragSubtitleOff, 0));
                }
            });
            textAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            textAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * The value drives details directly from 1.5W to 0, while the title runs half a width behind
     * and is clamped at 0, so the title settles first. With W 1000, the title starts at 1000 and
     * reaches 0 when the value hits 500, and details go from 1500 to 0.
     */
    private void slideInText(IntroTransitionEndListener listener) {
        try {
            final int dragDelta = binding.introTopRoot.getWidth() / 2;
            // Starting translations are set before the animator starts, so the new text is off to
            // the right before the first update.
            binding.introPageTitle.setTranslationX(binding.introTopRoot.getWidth());
            binding.introPageDetails.setTranslationX(binding.introTopRoot.getWidth() + dragDelta);
            textAnimator = ValueAnimator.ofInt(binding.introTopRoot.getWidth() + dragDelta, 0).setDuration(ANIMATION_DURATION_MS);
            textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final int dragSubtitleOff = (int) valueAnimator.getAnimatedValue() - dragDelta;
                    final int dragTitleOff = (int) valueAnimator.getAnimatedValue();
                    binding.introPageTitle.setTranslationX(Math.max(dragSubtitleOff, 0));
                    binding.introPageDetails.setTranslationX(dragTitleOff);
                }
            });
            textAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            textAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    /**
     * Mirror from the left: with W 1000, the title starts at -1000 and reaches 0 when the value
     * hits -500, while details go from -1500 to 0.
     */
    private void slideInTextRev(IntroTransitionEndListener listener) {
        try {
            final int dragDelta = binding.introTopRoot.getWidth() / 2;
            binding.introPageTitle.setTranslationX(-binding.introTopRoot.getWidth());
            binding.introPageDetails.setTranslationX(-(binding.introTopRoot.getWidth() + dragDelta));
            textAnimator = ValueAnimator.ofInt(-(binding.introTopRoot.getWidth() + dragDelta), 0).setDuration(ANIMATION_DURATION_MS);
            textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final int dragSubtitleOff = (int) valueAnimator.getAnimatedValue() + dragDelta;
                    final int dragTitleOff = (int) valueAnimator.getAnimatedValue();
                    binding.introPageTitle.setTranslationX(Math.min(dragSubtitleOff, 0));
                    binding.introPageDetails.setTranslationX(dragTitleOff);
                }
            });
            textAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null)
                        listener.onTransitionCompleted();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            textAnimator.start();
        } catch (Throwable th) {
            CrashlyticsHelper.logException(th);
        }
    }

    @Override
    public void onTimerTriggered() {
        // A tick during a drag that moved the views is dropped, and nothing here re-arms the
        // timer. onNextPage itself also ignores the tick while a transition runs.
        if(lastUsedDx==0)
            onNextPage(0);
    }

    /**
     * Receives the end of the intro, either from the skip button or from moving past the last
     * page.
     */
    public interface Callback {
        /**
         * @param cancelled - true when the intro was skipped by the user,
         *                  false when it ended after the last page
         */
        void onIntroFinished(boolean cancelled);
    }

    /**
     * Called from an animator's onAnimationEnd; the transition methods use it to chain their next
     * step.
     */
    public interface IntroTransitionEndListener {
        void onTransitionCompleted();
    }

    /**
     * Tracks one horizontal drag on introTopRoot and moves pager and phone with the finger. On
     * release it calls onSwipeLeft or onSwipeRight, which are no-ops here and overridden in
     * configure.
     */
    class OnSwipeTouchListener implements View.OnTouchListener {

        private float dargOrigin = 0;
        private float lastDraggedDx;
        private boolean dragActive = false;
        private final int pagesCount = App.getContext().getResources().getStringArray(R.array.intro_titles).length;

        OnSwipeTouchListener(Context ctx) {

        }

        public void onSwipeRight(float dargDx) {
        }

        public void onSwipeLeft(float dargDx) {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // While a transition runs, events are not consumed and no drag state changes.
            if (!animationRunning) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dragActive = true;
                    lastUsedDx = 0;
                    lastDraggedDx = 0f;
                    dargOrigin = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragActive = false;
                    lastUsedDx = 0;
                    // A release with no movement leaves lastDraggedDx at 0 and counts as a left
                    // swipe, so a tap advances the page.
                    if (lastDraggedDx <= 0)
                        onSwipeLeft(lastDraggedDx);
                    else if (lastDraggedDx > 0)
                        onSwipeRight(lastDraggedDx);
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // Ends the drag without a page change; the views keep the translation the last
                    // move gave them.
                    dragActive = false;
                    lastUsedDx = 0;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (dragActive) {
                        lastDraggedDx = event.getX() - dargOrigin;
                        // The views follow any leftward drag, and a rightward drag only when a
                        // previous page exists. lastUsedDx is set only in that case, so only a
                        // drag that moves the views blocks auto-advance.
                        if ((lastDraggedDx > 0 && currentSlide > 0) || lastDraggedDx < 0) {
                            lastUsedDx = lastDraggedDx;
                            binding.introPhone.setTranslationX(lastDraggedDx);
                            binding.introPagerRoot.setTranslationX(lastDraggedDx);
                        }
                    }
                }
                return true;
            } else
                return false;
        }
    }
}
