/*
 * Holds one mutable, process-wide string that any class can read or replace.
 */
package ru.alsano.app.util.taldavel;

/**
 * The pending SberPay (TaldaVel) payment: the bank invoice id of the payment handed to the bank's
 * app, kept until its result has been checked; empty when none is pending.
 */
public class TaldaVelData {
    public static String BANKINVOICEID = "";
}
