// Stand-in for the CC (bokecc) video SDK's com.bokecc.sdk.mobile.exception.DreamwinException (SDK not available).
package com.bokecc.sdk.mobile.exception;

/** A failure reported by the player, e.g. a video id that cannot be resolved to a source. */
public class DreamwinException extends Exception {

    public DreamwinException(String message, Throwable cause) {
        super(message, cause);
    }
}
