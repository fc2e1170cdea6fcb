package moxy.strategy;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Add all new commands to end of queue, but remove the first command that has the same value of tag
 */
public class AddToEndSingleStrategyByTag implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<View> command = iterator.next();
            // Only the first command with an equal tag is removed, then the loop stops. If a
            // queued command's getTag() returns null, this throws.
            if (command.getTag().equals(incomingCommand.getTag())) {
                iterator.remove();
                break;
            }
        }
        // The incoming command ends up last and stays in the list, because afterApply does
        // nothing.
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {

    }
}
