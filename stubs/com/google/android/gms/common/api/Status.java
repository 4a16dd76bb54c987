// Google Play services: Status, the outcome of a call. Small working replacement.
package com.google.android.gms.common.api;

/**
 * Has no resolution PendingIntent and no isSuccess, unlike Play services' Status.
 */
public final class Status {
    /** 0 is success. */
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
