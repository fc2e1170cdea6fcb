/*
 * Models one reflective adapter method: the type and qualifiers it converts, the object it is
 * called on, and the JsonAdapter arguments it needs. The constructor sizes the adapter slots, bind
 * fills them from Moshi, and invoke passes a value plus those adapters to the method. Because of
 * that, bind must run first or the extra arguments are null. The base handle and read throw
 * AssertionError, so a subclass must override whichever one it is used through.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Methods of an adapter object that convert one type: the parameters after the first
 * adaptersOffset ones are JsonAdapters, bound from Moshi before the method is called.
 */
public final class AdapterMethods {

    public abstract static class AdapterMethod {
        public final Type type;
        public final Set annotations;
        public final Object target;
        public final Method method;
        public final int adaptersOffset;
        public final JsonAdapter<?>[] boundAdapters;
        public final boolean nullable;

        public AdapterMethod(Type type, Set annotations, Object target, Method method, int parameterCount, int adaptersOffset, boolean nullable) {
            // Canonicalized once, so the Types.equals check in bind compares against Moshi's
            // normalized form of the type.
            this.type = Util.canonicalize(type);
            this.annotations = annotations;
            this.target = target;
            this.method = method;
            this.adaptersOffset = adaptersOffset;
            // parameterCount counts every parameter: a method with 2 parameters and adaptersOffset
            // 1 gets one adapter slot. An offset above parameterCount throws
            // NegativeArraySizeException.
            this.boundAdapters = new JsonAdapter[parameterCount - adaptersOffset];
            this.nullable = nullable;
        }

        /**
         * Looks up the adapter of each JsonAdapter parameter; one of this method's own type and
         * qualifiers is looked up past skipPast, so it does not resolve to this method again.
         */
        public void bind(Moshi moshi, JsonAdapter.Factory skipPast) {
            if (boundAdapters.length > 0) {
                Type[] parameterTypes = method.getGenericParameterTypes();
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                for (int i = adaptersOffset; i < parameterTypes.length; i++) {
                    // Each adapter parameter must be declared as a parameterized JsonAdapter<X>; a
                    // raw JsonAdapter fails this cast, and X is the type looked up.
                    Type adapterType = ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
                    Set<? extends Annotation> qualifiers = Util.jsonAnnotations(parameterAnnotations[i]);
                    // Take a method converting Event that also takes JsonAdapter<Event> with the
                    // same qualifiers: that slot gets the next factory's adapter, while a
                    // JsonAdapter<String> parameter comes from moshi.adapter as usual.
                    boundAdapters[i - adaptersOffset] =
                            Types.equals(this.type, adapterType) && annotations.equals(qualifiers)
                                    ? moshi.nextAdapter(skipPast, adapterType, qualifiers)
                                    : moshi.adapter(adapterType, qualifiers);
                }
            }
        }

        public void handle(JsonWriter writer, @Nullable Object value) throws IOException, InvocationTargetException {
            throw new AssertionError();
        }

        public @Nullable Object read(JsonReader reader) throws IOException, InvocationTargetException {
            throw new AssertionError();
        }

        /**
         * Calls the method with the given value followed by the bound adapters.
         */
        protected @Nullable Object invoke(@Nullable Object value) throws InvocationTargetException {
            Object[] args = new Object[1 + boundAdapters.length];
            args[0] = value;
            System.arraycopy(boundAdapters, 0, args, 1, boundAdapters.length);
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                // Exceptions thrown by the method itself leave wrapped in
                // InvocationTargetException; only an access failure becomes AssertionError.
                throw new AssertionError();
            }
        }
    }
}
