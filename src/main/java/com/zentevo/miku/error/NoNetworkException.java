/*
 * Checked exception with no fields or messages of its own, used as a type for code to throw and
 * catch.
 */
package com.zentevo.miku.error;

public final class NoNetworkException extends Exception {
}
