/*
 * One call fills every injected field of the given object in place and returns nothing.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Fills the injected fields of SdkComponents from the graph.
 */
public interface Injector {
    void inject(SdkComponents build);
}
