/*
 * Proxy between RegionChangeDetectorPresenter and its views. Each of the four View calls is
 * wrapped in its own command class, put through Moxy's command queue, and forwarded to every
 * attached view. All four use AddToEndSingleStrategy, which removes an older command of the same
 * class and appends the new one. The queue therefore holds at most one of each kind and replays
 * them, in order of latest arrival, to a view that attaches.
 */
package ru.alsano.app.logic;

import android.location.Location;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;

public class RegionChangeDetectorPresenter$View$$State extends MvpViewState<RegionChangeDetectorPresenter.View> implements RegionChangeDetectorPresenter.View {
    @Override
    public void onRegionChanged(RFSubject newRegion, Location location) {
        RegionChangeDetectorPresenter$View$$State.OnRegionChangedCommand onRegionChangedCommand = new RegionChangeDetectorPresenter$View$$State.OnRegionChangedCommand(newRegion, location);
        // Queued before the view check, so a region change reported while detached still reaches
        // the next attached view.
        this.viewCommands.beforeApply(onRegionChangedCommand);
        // hasNotView() is true when no view is attached; in that case both delivery and afterApply
        // are skipped.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                RegionChangeDetectorPresenter.View v = (RegionChangeDetectorPresenter.View) iterator.next();
                v.onRegionChanged(newRegion, location);
            }
            viewCommands.afterApply(onRegionChangedCommand);
        }
    }

    @Override
    public void onRegionChangeDetectionFailed(AppError error) {
        RegionChangeDetectorPresenter$View$$State.OnRegionChangeDetectionFailedCommand onRegionChangeDetectionFailedCommand = new RegionChangeDetectorPresenter$View$$State.OnRegionChangeDetectionFailedCommand(error);
        // Ordering example: a failure, then a region change, then another failure leaves the queue
        // as change then failure, and a reattaching view receives them in that order.
        this.viewCommands.beforeApply(onRegionChangeDetectionFailedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RegionChangeDetectorPresenter.View v = (RegionChangeDetectorPresenter.View) iterator.next();
                v.onRegionChangeDetectionFailed(error);
            }

            this.viewCommands.afterApply(onRegionChangeDetectionFailedCommand);
        }
    }

    /**
     * Carries the AppError so the failure can be replayed; a newer failure command replaces it.
     */
    public class OnRegionChangeDetectionFailedCommand extends ViewCommand<RegionChangeDetectorPresenter.View> {
        public final AppError error;

        OnRegionChangeDetectionFailedCommand(AppError error2) {
            super("onRegionChangeDetectionFailed", AddToEndSingleStrategy.class);
            this.error = error2;
        }

        public void apply(RegionChangeDetectorPresenter.View view) {
            view.onRegionChangeDetectionFailed(this.error);
        }
    }

    @Override
    public void onNoRegionChanged(Location location) {
        RegionChangeDetectorPresenter$View$$State.OnNoRegionChangedCommand onNoRegionChangedCommand = new RegionChangeDetectorPresenter$View$$State.OnNoRegionChangedCommand(location);
        // A no-change result is queued separately from a region change, so both can be replayed to
        // a new view.
        this.viewCommands.beforeApply(onNoRegionChangedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                RegionChangeDetectorPresenter.View v = (RegionChangeDetectorPresenter.View) iterator.next();
                v.onNoRegionChanged(location);
            }
            viewCommands.afterApply(onNoRegionChangedCommand);
        }
    }

    @Override
    public void onNoRegionDetected(Location location) {
        RegionChangeDetectorPresenter$View$$State.OnNoRegionDetectedCommand onNoRegionDetectedCommand = new RegionChangeDetectorPresenter$View$$State.OnNoRegionDetectedCommand(location);
        this.viewCommands.beforeApply(onNoRegionDetectedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                RegionChangeDetectorPresenter.View v = (RegionChangeDetectorPresenter.View) iterator.next();
                v.onNoRegionDetected(location);
            }
            this.viewCommands.afterApply(onNoRegionDetectedCommand);
        }
    }

    public class OnNoRegionDetectedCommand extends ViewCommand<RegionChangeDetectorPresenter.View> {
        public final Location location;

        OnNoRegionDetectedCommand(Location location2) {
            super("onNoRegionDetected", AddToEndSingleStrategy.class);
            this.location = location2;
        }

        public void apply(RegionChangeDetectorPresenter.View view) {
            view.onNoRegionDetected(this.location);
        }
    }

    /**
     * Holds both the detected region and the location it was detected for, replayed together as
     * one call.
     */
    public class OnRegionChangedCommand extends ViewCommand<RegionChangeDetectorPresenter.View> {
        public final RFSubject newRegion;
        public final Location location;

        OnRegionChangedCommand(RFSubject newRegion2, Location location2) {
            super("onRegionChanged", AddToEndSingleStrategy.class);
            this.newRegion = newRegion2;
            this.location = location2;
        }

        public void apply(RegionChangeDetectorPresenter.View view) {
            view.onRegionChanged(this.newRegion, this.location);
        }
    }

    public class OnNoRegionChangedCommand extends ViewCommand<RegionChangeDetectorPresenter.View> {
        public final Location location;

        OnNoRegionChangedCommand(Location location2) {
            super("onNoRegionChanged", AddToEndSingleStrategy.class);
            this.location = location2;
        }

        public void apply(RegionChangeDetectorPresenter.View view) {
            view.onNoRegionChanged(this.location);
        }
    }
}
