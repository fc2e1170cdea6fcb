/*
 * Lets only the newest command exist, and only while it is applied. beforeApply empties the state
 * and stores the incoming command, and afterApply removes it again, so nothing is kept for later
 * replay.
 */
package moxy.strategy;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Add last command and remove all previous
 */
public class OneExecuteSingleStateStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.clear();
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.remove(incomingCommand);
    }
}
