/*
 * Each constant carries a label that a(View, j) writes into the view's content description, where
 * it can be found later.
 */
package com.facebook.ads.internal.q.a;

import android.view.View;

/**
 * Labels that mark the SDK's views, so that they can be told apart from the host's.
 */
public enum j {
    m("AdChoices");

    private final String label;

    j(String label) {
        this.label = label;
    }

    public static void a(View view, j label) {
        view.setContentDescription(label.label);
    }
}
