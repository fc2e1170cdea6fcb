package moxy.strategy;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Skip all incoming commands, if they have the same value of tag
 */
public class SkipStrategyByTag implements StateStrategy {

    @Override
    public <Moxy extends MvpView> void beforeApply(List<ViewCommand<Moxy>> currentState, ViewCommand<Moxy> incomingCommand) {
        // The incoming command is never added, and every queued command with an equal tag is
        // removed. A null getTag() on a queued command throws.
        Iterator<ViewCommand<Moxy>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<Moxy> command = iterator.next();
            if (command.getTag().equals(incomingCommand.getTag()))
                iterator.remove();
        }
    }

    /**
     * doesn't need, because we skipping all incoming commands
     */
    @Override
    public <Moxy extends MvpView> void afterApply(List<ViewCommand<Moxy>> currentState, ViewCommand<Moxy> incomingCommand) {
    }
}
