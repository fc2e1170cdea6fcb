/*
 * Calls a reflected adapter method with the JsonWriter and the value as its first two arguments,
 * followed by every entry of boundAdapters in order. An IllegalAccessException becomes an
 * AssertionError, while an InvocationTargetException from the called method passes up to the
 * caller.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.JsonWriter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.Nullable;

public final class MethodEventSubscriber extends AdapterMethods.AdapterMethod {

    public MethodEventSubscriber(Type eventType, Set annotations, Object target, Method method, int priority) {
        super(eventType, annotations, target, method, priority, 2, true);
    }

    @Override
    public void handle(JsonWriter subscriber, @Nullable Object event) throws InvocationTargetException {
        // Example: with three bound adapters the argument array holds five entries.
        Object[] adapters = new Object[2 + this.boundAdapters.length];
        adapters[0] = subscriber;
        adapters[1] = event;
        System.arraycopy(this.boundAdapters, 0, adapters, 2, this.boundAdapters.length);

        try {
            this.method.invoke(this.target, adapters);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }
}
