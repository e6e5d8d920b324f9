/*
 * No constructor or setter assigns message here, so getMessage returns null until the field is
 * filled from outside this code.
 */
package com.zentevo.miku.data.storage;

/**
 * Error body of the upload endpoint: {"message": "..."}.
 */
public final class Error {
    private String message;

    public final String getMessage() {
        return this.message;
    }
}
