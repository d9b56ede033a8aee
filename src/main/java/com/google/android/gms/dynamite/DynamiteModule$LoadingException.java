package com.google.android.gms.dynamite;

import access.AccessMarker;

/* Thrown when a dynamite module fails to load. */
@SuppressWarnings("serial")
public class DynamiteModule$LoadingException extends Exception {

    /* The marker argument only restricts who can call these constructors; its value is ignored. */
    public DynamiteModule$LoadingException(String message, AccessMarker marker) {
        // No cause is recorded here, so getCause() returns null.
        super(message);
    }

    /**
     * Keeps the underlying failure available through getCause().
     */
    public DynamiteModule$LoadingException(String message, Throwable cause, AccessMarker marker) {
        super(message, cause);
    }
}
