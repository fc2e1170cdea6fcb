/*
 * Each create call invokes method on target with type as its single argument and returns the
 * result, letting reflection exceptions pass to the caller; toString shows the class name.
 */
package com.rsa.accident.osago.sdk.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends Creator<Object> {

    public final Method method;
    public final Object target;
    public final Class type;

    public ReflectiveCall(Method method, Object target, Class type) {
        this.method = method;
        this.target = target;
        this.type = type;
    }

    @Override
    public Object create() throws IllegalAccessException, InvocationTargetException {
        return this.method.invoke(this.target, this.type);
    }

    @Override
    public String toString() {
        return this.type.getName();
    }

}
