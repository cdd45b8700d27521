/*
 * Subscribers are filed under the class that a() returns, so it must equal the exact runtime class
 * of the events they should receive.
 */
package com.facebook.ads.internal.j;

/**
 * A subscriber: a() names the event class it takes, a(E) receives each such event.
 */
public abstract class f<E extends d> {
    public abstract Class<E> a();

    public abstract void a(E event);
}
