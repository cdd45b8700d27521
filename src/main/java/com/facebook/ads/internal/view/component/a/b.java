/*
 * Abstract vertical layout that builds, from a d bundle and the ad's colours, the parts every
 * media layout shares: a title-and-description block and a filled call-to-action button.
 * Subclasses place these parts through the protected getters and report through a() whether they
 * show media alone. The button gets the ad event manager, listener, viewability and touch data
 * straight from d.
 */
package com.facebook.ads.internal.view.component.a;

import android.widget.LinearLayout;

import com.facebook.ads.internal.m.c;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.h;
import com.facebook.ads.internal.view.f.b.z;

/**
 * Base of the media views: holds the ad's title and description and its call-to-action button,
 * which a subclass lays out with its media.
 */
public abstract class b extends LinearLayout {
    private final c adEventManager;
    private final h titleDescContainer;
    private final a_2 ctaButton;
    /**
     * Kept so subclasses can read the choice back through e().
     */
    private final boolean largeText;

    /**
     * @param largeText uses the larger text size for the title and description
     */
    public b(d params, com.facebook.ads.internal.adapters.a.d colors, boolean largeText) {
        super(params.a());
        setOrientation(VERTICAL);
        this.largeText = largeText;
        this.adEventManager = params.b();
        // The title is bold and the description is shown; largeText selects the 18 and 16 sp sizes
        // instead of 16 and 14.
        this.titleDescContainer = new h(params.a(), colors, true, true, largeText);
        // The button is filled and not all caps; its clicks report z.e's name to d's listener.
        this.ctaButton = new a_2(params.a(), true, false, z.e.a(), colors, params.b(), params.c(),
                params.d(), params.e());
    }

    /** Whether the view shows its media alone, without title and button. */
    public abstract boolean a();

    /** Whether the title and description use the larger text. */
    protected boolean e() {
        return largeText;
    }

    protected h getTitleDescContainer() {
        return titleDescContainer;
    }

    protected a_2 getCtaButton() {
        return ctaButton;
    }

    protected c getAdEventManager() {
        return adEventManager;
    }
}
