/*
 * Proxy between RegionsPresenter and its views. Each of the four View calls becomes a command,
 * passes through Moxy's command queue, and is forwarded to every attached view. Every command here
 * uses SkipStrategy, so none is kept in the queue. A view attached after a result was sent never
 * sees it, and a region list or phone list must then be requested again.
 */
package ru.alsano.app.logic;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;

public class RegionsPresenter$View$$State extends MvpViewState<RegionsPresenter.View> implements RegionsPresenter.View {
    @Override
    public void onRegionsLoadingError(AppError error) {
        RegionsPresenter$View$$State.OnRegionsLoadingErrorCommand onRegionsLoadingErrorCommand = new RegionsPresenter$View$$State.OnRegionsLoadingErrorCommand(error);
        // With SkipStrategy, beforeApply does not store the command, so this call is the only
        // chance to deliver it.
        this.viewCommands.beforeApply(onRegionsLoadingErrorCommand);
        // If no view is attached the error is dropped for good, unlike the AddToEndSingleStrategy
        // view states in this package.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                RegionsPresenter.View view = (RegionsPresenter.View) iterator.next();
                view.onRegionsLoadingError(error);
            }
            // Nothing remains queued after delivery under SkipStrategy.
            viewCommands.afterApply(onRegionsLoadingErrorCommand);
        }
    }

    /**
     * The command object exists for the strategy to inspect; with SkipStrategy it is never
     * replayed.
     */
    public class OnRegionsLoadingErrorCommand extends ViewCommand<RegionsPresenter.View> {
        public final AppError error;

        OnRegionsLoadingErrorCommand(AppError error2) {
            super("onRegionsLoadingError", SkipStrategy.class);
            this.error = error2;
        }

        public void apply(RegionsPresenter.View view) {
            view.onRegionsLoadingError(this.error);
        }
    }
    @Override
    public void onRegionsLoaded(List<RFSubject> subjects) {
        RegionsPresenter$View$$State.OnRegionsLoadedCommand onRegionsLoadedCommand = new RegionsPresenter$View$$State.OnRegionsLoadedCommand(subjects);
        // Example: a regions load that finishes while the screen is being recreated reaches no
        // view, and the new view starts without the list.
        this.viewCommands.beforeApply(onRegionsLoadedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                RegionsPresenter.View view = (RegionsPresenter.View) iterator.next();
                // Each attached view gets the same list instance, so a view that changes it
                // affects what the others see.
                view.onRegionsLoaded(subjects);
            }
            this.viewCommands.afterApply(onRegionsLoadedCommand);
        }
    }

    public class OnRegionsLoadedCommand extends ViewCommand<RegionsPresenter.View> {
        public final List<RFSubject> regions;

        OnRegionsLoadedCommand(List<RFSubject> regions2) {
            super("onRegionsLoaded", SkipStrategy.class);
            // Holds a reference to the list passed in, not a copy.
            this.regions = regions2;
        }

        public void apply(RegionsPresenter.View view) {
            view.onRegionsLoaded(this.regions);
        }
    }
    @Override
    public void onCallphonesForCurrentRegionPrefetchError(AppError error) {
        RegionsPresenter$View$$State.OnCallphonesForCurrentRegionPrefetchErrorCommand onCallphonesForCurrentRegionPrefetchErrorCommand = new RegionsPresenter$View$$State.OnCallphonesForCurrentRegionPrefetchErrorCommand(error);
        // This follows the same flow as the other methods: the command is offered to the strategy,
        // then delivered only to views attached now.
        this.viewCommands.beforeApply(onCallphonesForCurrentRegionPrefetchErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RegionsPresenter.View view = (RegionsPresenter.View) iterator.next();
                view.onCallphonesForCurrentRegionPrefetchError(error);
            }

            this.viewCommands.afterApply(onCallphonesForCurrentRegionPrefetchErrorCommand);
        }
    }

    /**
     * Carries the prefetch error; like every other command here, it is dropped if no view is
     * attached.
     */
    public class OnCallphonesForCurrentRegionPrefetchErrorCommand extends ViewCommand<RegionsPresenter.View> {
        public final AppError error;

        OnCallphonesForCurrentRegionPrefetchErrorCommand(AppError error2) {
            super("onCallphonesForCurrentRegionPrefetchError", SkipStrategy.class);
            this.error = error2;
        }

        public void apply(RegionsPresenter.View view) {
            view.onCallphonesForCurrentRegionPrefetchError(this.error);
        }
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetched(List<CallPhone> list) {
        RegionsPresenter$View$$State.OnCallphonesForCurrentRegionPrefetchedCommand onCallphonesForCurrentRegionPrefetchedCommand = new RegionsPresenter$View$$State.OnCallphonesForCurrentRegionPrefetchedCommand(list);
        // The phones are passed through unchanged to each attached view.
        this.viewCommands.beforeApply(onCallphonesForCurrentRegionPrefetchedCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RegionsPresenter.View view = (RegionsPresenter.View) iterator.next();
                view.onCallphonesForCurrentRegionPrefetched(list);
            }

            this.viewCommands.afterApply(onCallphonesForCurrentRegionPrefetchedCommand);
        }
    }

    public class OnCallphonesForCurrentRegionPrefetchedCommand extends ViewCommand<RegionsPresenter.View> {
        public final List<CallPhone> phones;

        OnCallphonesForCurrentRegionPrefetchedCommand(List<CallPhone> list2) {
            super("onCallphonesForCurrentRegionPrefetched", SkipStrategy.class);
            this.phones = list2;
        }

        public void apply(RegionsPresenter.View view) {
            view.onCallphonesForCurrentRegionPrefetched(this.phones);
        }
    }
}
