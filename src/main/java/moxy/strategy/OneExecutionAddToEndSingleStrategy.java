/*
 * Before a command is applied, drops the first stored command of exactly the same runtime class
 * and appends the incoming one. After it is applied, the incoming command is removed from the
 * state, so it runs once and is not replayed.
 */
package moxy.strategy;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Add all new commands to end of queue, but remove the first command of the same command class
 */
public class OneExecutionAddToEndSingleStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<View> command = iterator.next();
            // Class objects are compared with ==, so a subclass counts as a different command
            // type.
            if (command.getClass() == incomingCommand.getClass()) {
                iterator.remove();
                // The loop stops at the first match, so any later stored commands of the same
                // class stay in the state.
                break;
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.remove(incomingCommand);
    }
}
