package app.di;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

/**
 * The fields are public and mutable, and stay null until assigned. The context is held weakly, so
 * this holder does not keep it alive. The factory builds koinApplication from the context.
 */
public final class KoinHolder {
    public static Function1<Context, KoinApplication> factory;
    public static WeakReference<Context> appContextRef;
    public static KoinApplication koinApplication;
}
