package moxy.strategy;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Add all new commands to end of queue, but remove the first command that has the same value of tag
 */
public class OneExecutionAddToEndSingleStrategyByTag implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<View> command = iterator.next();
            // Only the first command with an equal tag is removed. A null getTag() on a queued
            // command throws here.
            if (command.getTag().equals(incomingCommand.getTag())) {
                iterator.remove();
                break;
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        // The command is removed once applied, and the same-tag command removed earlier is gone
        // too, so neither is kept.
        currentState.remove(incomingCommand);
    }
}
