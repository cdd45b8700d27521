package com.facebook.ads.internal.j;

/**
 * An event that an event bus (e) delivers to the subscribers of its class.
 */
public abstract class d {
}
