/*
 * Removes from the saved state every command whose reflectively read "tag" field equals the
 * incoming command's. The incoming command itself is never added, so views that attach later
 * receive none of these commands.
 */
package moxy.strategy;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Skip all the same commands by tag field.
 */
public class SkipStrategyByDynamicTag implements StateStrategy {
    @Override
    public <Moxy extends MvpView> void beforeApply(List<ViewCommand<Moxy>> currentState, ViewCommand<Moxy> incomingCommand) {
        // A missing field or a null tag leaves the state unchanged.
        Object tag = getFieldValue(incomingCommand, "tag");
        if (tag != null) {
            Iterator<ViewCommand<Moxy>> iterator = currentState.iterator();
            while (iterator.hasNext()) {
                ViewCommand<Moxy> command = iterator.next();
                Object curTag = getFieldValue(command, "tag");
                if (tag.equals(curTag))
                    iterator.remove();
            }
        }
    }

    /**
     * doesn't need, because we skipping all incoming commands
     */
    @Override
    public <Moxy extends MvpView> void afterApply(List<ViewCommand<Moxy>> currentState, ViewCommand<Moxy> incomingCommand) {
    }

    /**
     * Returns null on any reflection failure, such as a missing field or refused access, so such
     * commands behave as untagged. Only fields declared on the object's own class are found.
     */
    private Object getFieldValue(Object obj, String fieldName) {
        try {
            Field tagField = obj.getClass().getDeclaredField(fieldName);
            tagField.setAccessible(true);
            return tagField.get(obj);
        } catch (Exception e) {
            return null;
        }
    }
}
