/*
 * Base for factories that build a T, possibly through reflection, whose errors create may throw.
 */
package com.rsa.accident.osago.sdk.internal;

import java.lang.reflect.InvocationTargetException;

public abstract class Creator<T> {
    public Creator() {}

    public abstract T create() throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
