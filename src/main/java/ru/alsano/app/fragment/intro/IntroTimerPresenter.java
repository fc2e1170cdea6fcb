/*
 * Schedules one trigger on the main thread and delivers it to the view through the presenter's
 * view state. start and cancel share a single Runnable, so at most one trigger is ever pending.
 */
package ru.alsano.app.fragment.intro;

import android.os.Handler;
import android.os.Looper;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * One-shot timer of the intro carousel: start(delay) fires onTimerTriggered once on the main
 * thread after the delay; a new start replaces a pending one, cancel drops it.
 */
public class IntroTimerPresenter extends MvpPresenter<IntroTimerPresenter.View> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is used every time, which lets removeCallbacks find and drop the pending
     * post.
     */
    private final Runnable trigger = new Runnable() {
        @Override
        public void run() {
            getViewState().onTimerTriggered();
        }
    };

    public void start(long delayMs) {
        // Dropping the pending trigger first means start(3000) followed by start(1000) half a
        // second later fires once, at about 1.5 s, not twice.
        handler.removeCallbacks(trigger);
        handler.postDelayed(trigger, delayMs);
    }

    public void cancel() {
        handler.removeCallbacks(trigger);
    }

    @Override
    public void onDestroy() {
        // Without this, a trigger still pending would run after the presenter is destroyed.
        cancel();
        super.onDestroy();
    }

    /**
     * Skip strategy: a tick that fires while no view is attached is dropped, not replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    public interface View extends MvpView {
        void onTimerTriggered();
    }
}
