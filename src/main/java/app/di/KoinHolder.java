package app.di;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.koin.core.KoinApplication;

/**
 * The fields are public and mutable, and stay null until assigned. The context is held weakly, so
 * this holder does not keep it alive.
 */
public final class KoinHolder {
    public static WeakReference<Context> appContextRef;
    public static KoinApplication koinApplication;
}
