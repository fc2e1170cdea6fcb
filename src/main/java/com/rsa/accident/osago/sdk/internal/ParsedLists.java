package com.rsa.accident.osago.sdk.internal;

import java.util.ArrayList;

/**
 * Gives the names and the values of a parse result as separate lists.
 */
public interface ParsedLists {
    ArrayList getNames();

    ArrayList getValues();
}
