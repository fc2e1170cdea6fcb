/*
 * Wraps a reflective method that takes a JSON-decoded argument. bind must run before read, because
 * it resolves the adapter that read uses to decode the JSON before passing the value to the
 * method.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class TypedParameterAdapter extends AdapterMethods.AdapterMethod {

    public JsonAdapter<Object> adapter;
    public final Type[] parameterTypes;
    public final Type type;
    public final Set annotations;
    public final Set extraAnnotations;

    public TypedParameterAdapter(Type ownerType, Set ownerAnnotations, Object target, Method method, int parameterCount, boolean nullable, Type[] parameterTypes, Type parameterType, Set parameterAnnotations, Set qualifierAnnotations) {
        super(ownerType, ownerAnnotations, target, method, parameterCount, 1, nullable);
        this.parameterTypes = parameterTypes;
        this.type = parameterType;
        this.annotations = parameterAnnotations;
        this.extraAnnotations = qualifierAnnotations;
    }

    @Override
    public final void bind(Moshi moshi, JsonAdapter.Factory skipPast) {
        super.bind(moshi, skipPast);
        // If the parameter has the same type and annotations as the type this method handles, a
        // plain lookup could resolve back to this same adapter. nextAdapter skips past the current
        // factory to avoid that loop.
        if (Types.equals(this.parameterTypes[0], this.type) && this.annotations.equals(this.extraAnnotations)) {
            this.adapter = moshi.nextAdapter(skipPast, this.parameterTypes[0], this.annotations);
        } else {
            this.adapter = moshi.adapter(this.parameterTypes[0], this.annotations, null);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException, InvocationTargetException {
        // The decoded value goes to invoke. Errors from the method surface as
        // InvocationTargetException.
        return invoke(adapter.fromJson(reader));
    }
}
