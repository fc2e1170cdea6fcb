/*
 * Keeps a command queue in which each incoming command first removes every stored command whose
 * reflectively read "tag" field equals its own, then goes to the end. If the incoming command has
 * no such field, or its tag is null, it is appended and nothing is removed. afterApply leaves the
 * state untouched, so the command stays for replay.
 */
package moxy.strategy;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Add all new commands to end of queue, but remove all commands whose "tag" field has the same value
 */
public class AddToEndSingleStrategyByDynamicTag implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        // getDeclaredField looks only at the command's own runtime class. A "tag" field declared
        // in a superclass is not found, and the lookup yields null.
        Object cmdTag = getFieldValue(incomingCommand, "tag");
        if (cmdTag != null) {
            Iterator<ViewCommand<View>> iterator = currentState.iterator();
            while (iterator.hasNext()) {
                ViewCommand<View> command = iterator.next();
                Object existTag = getFieldValue(command, "tag");
                // The comparison calls equals on the incoming tag, so stored commands whose lookup
                // gave null never match.
                if (cmdTag.equals(existTag))
                    iterator.remove();
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {

    }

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
