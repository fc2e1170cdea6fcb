/*
 * Loads the native tool-checker library once, when the class initializes, and exposes its two
 * native methods.
 */
package com.rsa.accident.osago.sdk.internal.data.service.root_check;

import com.rsa.accident.osago.sdk.internal.ErrorLogger;

public class NativeRootChecker {

    public static boolean libraryLoaded;

    static {
        try {
            System.loadLibrary("tool-checker");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            ErrorLogger.log(e);
        }
    }

    public native int checkForRoot(Object[] pathsArray);

    public native int setLogDebugMessages(boolean logDebugMessages);
}
