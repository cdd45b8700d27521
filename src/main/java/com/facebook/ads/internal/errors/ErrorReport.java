/*
 * Pairs a throwable with a message. The fields are package-visible so ErrorReporter can read them
 * directly, and create() is the only way to build one.
 */
package com.facebook.ads.internal.errors;

/**
 * An error with a message telling where it happened.
 */
public class ErrorReport {
    final Throwable throwable;
    final String message;

    private ErrorReport(Throwable throwable, String message) {
        this.throwable = throwable;
        this.message = message;
    }

    public static ErrorReport create(Throwable throwable, String message) {
        return new ErrorReport(throwable, message);
    }
}
