/*
 * Base for click actions; subclasses put all of their work in b().
 */
package com.facebook.ads.internal.a;

/**
 * An action that an ad's click runs.
 */
public abstract class b {
    public abstract void b();
}
