/*
 * Sits between CurrentLocationPresenter and its views. Each View call becomes a command object,
 * passes through Moxy's command queue, and is then forwarded to every attached view. Both commands
 * use AddToEndSingleStrategy, which keeps only the newest command of each class. A view that
 * attaches later, for instance after a rotation, is therefore replayed the latest location and the
 * latest failure.
 */
package ru.alsano.app.logic;

import android.location.Location;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.alsano.app.data.model.AppError;

public class CurrentLocationPresenter$View$$State extends MvpViewState<CurrentLocationPresenter.View> implements CurrentLocationPresenter.View {
    @Override
    public void onCurrentLocationFailed(AppError error) {
        CurrentLocationPresenter$View$$State.OnCurrentLocationFailedCommand onCurrentLocationFailedCommand = new CurrentLocationPresenter$View$$State.OnCurrentLocationFailedCommand(error);
        // The strategy runs before delivery, so the command is queued even when no view is
        // attached.
        this.viewCommands.beforeApply(onCurrentLocationFailedCommand);
        // With no view attached nothing is delivered now; the queued command is replayed when a
        // view attaches.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while(iterator.hasNext()) {
                CurrentLocationPresenter.View view = (CurrentLocationPresenter.View)iterator.next();
                view.onCurrentLocationFailed(error);
            }
            // Under AddToEndSingleStrategy, afterApply leaves the delivered command in the queue
            // for later replay.
            this.viewCommands.afterApply(onCurrentLocationFailedCommand);
        }
    }

    public class OnCurrentLocationFailedCommand extends ViewCommand<CurrentLocationPresenter.View> {
        public final AppError error;

        OnCurrentLocationFailedCommand(AppError error3) {
            // The tag and strategy passed here decide how the queue treats this command; a newer
            // failure replaces this one.
            super("onCurrentLocationFailed", AddToEndSingleStrategy.class);
            this.error = error3;
        }

        public void apply(CurrentLocationPresenter.View view) {
            view.onCurrentLocationFailed(this.error);
        }
    }
    @Override
    public void onCurrentLocation(Location location) {
        CurrentLocationPresenter$View$$State.OnCurrentLocationCommand onCurrentLocationCommand = new CurrentLocationPresenter$View$$State.OnCurrentLocationCommand(location);
        // This follows the same order as the failure path: queue first, then forward only if a
        // view is attached.
        this.viewCommands.beforeApply(onCurrentLocationCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while(iterator.hasNext()) {
                CurrentLocationPresenter.View view = (CurrentLocationPresenter.View)iterator.next();
                view.onCurrentLocation(location);
            }
            this.viewCommands.afterApply(onCurrentLocationCommand);
        }
    }

        public class OnCurrentLocationCommand extends ViewCommand<CurrentLocationPresenter.View> {
        public final Location location;

        OnCurrentLocationCommand(Location location2) {
            // Queued under AddToEndSingleStrategy, so a newer location replaces this one rather
            // than stacking up.
            super("onCurrentLocation", AddToEndSingleStrategy.class);
            this.location = location2;
        }

        public void apply(CurrentLocationPresenter.View view) {
            view.onCurrentLocation(this.location);
        }
    }
}
