package com.facebook.ads.internal.j;

/**
 * A timed debug event: what happened (a_2), since when, and with which detail.
 */
public class a {
    public enum a_2 {
        // The time an ad was displayed.
        c
    }

    private final long start;
    private final long end;
    private final a_2 kind;
    private final String detail;

    private a(long start, long end, a_2 kind, String detail) {
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.detail = detail;
    }

    /**
     * An event of the given kind that started at start (ms) and ends now.
     */
    public static a a(long start, a_2 kind, String detail) {
        return new a(start, System.currentTimeMillis(), kind, detail);
    }

    @Override
    public String toString() {
        return kind + " " + (end - start) + " ms " + detail;
    }
}
