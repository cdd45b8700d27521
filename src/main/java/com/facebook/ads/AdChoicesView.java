/*
 * Builds an AdChoices badge for a native ad: a RelativeLayout holding a text label and, when dark
 * colors are requested and the ad supplies a non-null h value, an icon beside it. The constructor
 * sets the starting state. With the icon, the label starts at zero width and `expanded` is false;
 * without it, the label is fully shown and `expanded` is true. A touch-down either opens the ad's
 * AdChoices link (when expanded) or widens the view by the measured label width, and a delayed
 * task shrinks it back three seconds later. Constructors and animation entry points are wrapped in
 * SafeDK checks and timing calls, and when the SDK is disabled the view skips setup and measures
 * to zero size.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.n.f;
import com.facebook.ads.internal.n.h;
import com.facebook.ads.internal.q.a.j;
import com.facebook.ads.internal.q.a.x;
import com.facebook.ads.internal.q.c.g;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdChoicesView extends RelativeLayout {
	/**
	 * Read from x.b in the constructor; every size constant below (4, 2 and the h dimensions) is
	 * multiplied by it and rounded.
	 */
	private float density;
    /**
     * Chooses the touch action: true makes a tap open the link, false makes it expand. It turns
     * true as soon as expansion starts and false only when the collapse animation ends.
     */
    private boolean expanded;
    private TextView textView;
    private NativeAdBase nativeAd;
    private String adChoicesText;
    
    public AdChoicesView(Context context, NativeAdBase nativeAd) {
        // The measure-start call runs as an argument of this(...), so it happens before the
        // chained constructor, and the matching stop runs after that constructor returns.
        this(startConstructorMeasure("Lcom/facebook/ads/AdChoicesView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdBase;)V"),
                context, nativeAd);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/AdChoicesView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdBase;)V");
    }

    // Whether SafeDK has the SDK enabled or not, this goes on to the three-argument constructor
    private AdChoicesView(boolean sdkEnabled, Context context, NativeAdBase nativeAd) {
        this(context, nativeAd, false);
    }

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean darkColors) {
        this(startConstructorMeasure("Lcom/facebook/ads/AdChoicesView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdBase;Z)V"),
                context, nativeAd, darkColors);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/AdChoicesView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdBase;Z)V");
    }

    private AdChoicesView(boolean sdkEnabled, Context context, final NativeAdBase nativeAd, boolean darkColors) {
        super(context);
        // With the SDK disabled only the RelativeLayout itself is built: fields stay at their
        // defaults, no listener or children are added, and onMeasure keeps the view at 0x0.
        if (!sdkEnabled) {
            return;
        }
        this.expanded = false;
        this.nativeAd = nativeAd;
        this.density = x.b;
        
        // A loaded ad for which nativeAd.h().g() is false gets no badge; the view is hidden and
        // nothing else is set up.
        if (nativeAd.isAdLoaded() && !nativeAd.h().g()) {
            setVisibility(View.GONE);
            return;
        }
        
        adChoicesText = nativeAd.getAdChoicesText();
    	// A null or empty label falls back to the fixed text, so the width measurements in the
    	// animations always have a non-empty string.
    	if (TextUtils.isEmpty(adChoicesText)) {
			adChoicesText = "AdChoices";
		}
        
    	h nativeAdImage = nativeAd.g().y();
    	boolean hasToCollapse = true;
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT);

    	setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean wasTouched = false;
				// Only ACTION_DOWN is consumed (returns true); move and up events return false.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wasTouched = true;
					if (expanded) {
						// In the expanded state a tap passes the parsed AdChoices URL to g.a,
						// skipping it when the URL is null or empty. In the collapsed state the
						// tap starts the expand animation instead.
						if(!TextUtils.isEmpty(nativeAd.getAdChoicesLinkUrl())) {
							g.a(new g(), getContext(),
									Uri.parse(nativeAd.getAdChoicesLinkUrl()), nativeAd.i());
						}
					} else {
						expand();
					}
				}
				
				return wasTouched;
			}
		});
    	
        textView = new TextView(getContext());
        
        if (textView != null) {
			addView(textView);
		}
        
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        // Applies only with darkColors and a non-null image. createIcon adds the ImageView to this
        // layout before the text rule is built, the label starts at width 0, and the view starts
        // collapsed. Example: b() 16, c() 16 and density 2 give a 40 by 36 view.
        if (darkColors && nativeAdImage != null) {
        	textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, createIcon(nativeAdImage).getId());
        	textLayoutParams.width = 0;
        	hasToCollapse = false;
        	layoutParams.width = Math.round((nativeAdImage.b() + 4) * this.density);
	        layoutParams.height = Math.round((nativeAdImage.c()+ 2) * this.density);
        }
        
        // Outside the icon branch the label is fully shown from the start, so marking it expanded
        // makes the first tap open the link rather than animate.
        expanded = hasToCollapse;
        setLayoutParams(layoutParams);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textView.setLayoutParams(textLayoutParams);
        textView.setSingleLine();
        textView.setText(adChoicesText);
        textView.setTextSize(10.0f);
        textView.setTextColor(0xffbdc1c9);
        
        j.a(this, j.m);
		j.a(textView, j.m);
    }

    // Logs a constructor call and starts SafeDK's time measurement if the SDK is enabled
    private static boolean startConstructorMeasure(String signature) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> " + signature);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> " + signature);
        // The returned flag becomes the sdkEnabled argument of the private constructors.
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|" + signature);
    }
    
    /**
     * When the SDK is disabled, this returns a new ImageView on the application context that is
     * never added to this layout. Otherwise it times buildIcon, which does add the icon.
     */
    private ImageView createIcon(h nativeAdImage) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdChoicesView;->a(Lcom/facebook/ads/internal/n/h;)Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/AdChoicesView;->a(Lcom/facebook/ads/internal/n/h;)Landroid/widget/ImageView;");
        ImageView adChoicesIconImageView = buildIcon(nativeAdImage);
        stats.stopMeasure("Lcom/facebook/ads/AdChoicesView;->a(Lcom/facebook/ads/internal/n/h;)Landroid/widget/ImageView;");
        return adChoicesIconImageView;
    }
    
    /**
     * Does nothing when the SDK is disabled, leaving expanded unchanged and the view unwidened.
     */
    private void expand() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdChoicesView;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/AdChoicesView;->a()V");
        animateExpand();
        stats.stopMeasure("Lcom/facebook/ads/AdChoicesView;->a()V");
    }

	/**
	 * Only the delayed task posted by animateExpand calls this.
	 */
	private void collapse() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdChoicesView;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/AdChoicesView;->b()V");
        animateCollapse();
        stats.stopMeasure("Lcom/facebook/ads/AdChoicesView;->b()V");
    }

    private void animateExpand() {
        Paint paint = new Paint(); 
        
        paint.setTextSize(textView.getTextSize());
        
        // The width added on expansion is the label width at the TextView's current text size plus
        // 4 scaled units. Example: a label measuring 50 px at density 2 gives 50 + 8 = 58 px.
        int expandedSize = Math.round(paint.measureText(adChoicesText) + (4.0f * density));
        
        final int width = getWidth();
        final int newWidth = width +  expandedSize;
        // Set before the animation starts, so a tap during the 300 ms grow already opens the link
        // instead of starting a second expansion.
        expanded = true;
        
        Animation flipAnimation = new AdChoicesView.ResizeAnimation(this, width, newWidth);
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted on a Handler for the current thread once the grow finishes. Three seconds
                // later it collapses the view unless expanded has already gone false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
						if (!expanded) {
							return;
						}
						collapse();
                    }
                }, 3000);
            }
        });
        
        flipAnimation.setDuration(300);
        flipAnimation.setFillAfter(true);
        this.startAnimation(flipAnimation);
    }
    
    private ImageView buildIcon(h nativeAdImage) {
        ImageView adChoicesIconImageView = new ImageView(getContext());
        
        if (adChoicesIconImageView != null) {
			addView(adChoicesIconImageView);
		}
        
        // The icon is b() by c() scaled by density, with margins of 4 on the left and 2 elsewhere,
        // also scaled; it is pinned left and centered vertically.
        RelativeLayout.LayoutParams adChoicesIconImageViewLayoutParams  = new RelativeLayout.LayoutParams(
        		Math.round(nativeAdImage.b() * this.density), Math.round((nativeAdImage.c() * this.density)));
        adChoicesIconImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adChoicesIconImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        int leftMargin = Math.round(4.0f * this.density);
        int topMargin = Math.round(2.0f * this.density);
        int rightMargin = Math.round(2.0f * this.density);
        int buttomMargin = Math.round(2.0f * this.density);
        adChoicesIconImageViewLayoutParams.setMargins(leftMargin, topMargin, rightMargin, buttomMargin);
        adChoicesIconImageView.setLayoutParams(adChoicesIconImageViewLayoutParams);
        f.a(nativeAdImage, adChoicesIconImageView);
        return adChoicesIconImageView;
    }
    
    private void animateCollapse() {
        Paint paint = new Paint(); 
        
        paint.setTextSize(textView.getTextSize());
        
        // Recomputes the same delta as animateExpand, so the view shrinks by exactly what it grew,
        // as long as the text size has not changed in between.
        int expandedSize = Math.round(paint.measureText(adChoicesText) + (4.0f * density));
        
        final int width = getWidth();
        final int newWidth = width -  expandedSize;
        
        Animation flipAnimation = new Animation() {
			
			@Override
			public boolean willChangeBounds() {
				return true;
			}
			
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				
				// Runs from the current width down to width minus the delta, while the label width
				// (newWidthTmp - newWidth) runs from the delta to 0. Example: width 98 and delta
				// 58 give a 69 px view and a 29 px label at 0.5.
				final int newWidthTmp = (int) (width + (newWidth - width) * interpolatedTime);
                
                AdChoicesView.this.getLayoutParams().width = newWidthTmp;
                AdChoicesView.this.requestLayout();

                AdChoicesView.this.textView.getLayoutParams().width = newWidthTmp - newWidth;
                AdChoicesView.this.textView.requestLayout();
			}
		};
        
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
               // Cleared only when the shrink ends, so a tap during the collapse still opens the
               // link.
               expanded = false;
            }
        });
        
        flipAnimation.setDuration(300);
        flipAnimation.setFillAfter(true);
        this.startAnimation(flipAnimation);
    }
    
    /**
     * Grows a view from one width to another while keeping the label's width equal to the growth
     * so far. As an inner class it reads the enclosing view's textView.
     */
    private class ResizeAnimation extends Animation {
        private View mView;
        private int mToWidth;
        private int mFromWidth;

        public ResizeAnimation(View v, int fromWidth, int toWidth) {
            mToWidth = toWidth;
            mFromWidth = fromWidth;
            mView = v;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: from 40 to 98 at interpolatedTime 0.5 gives 40 + 29 = 69 for the view and
            // 29 for the label; at 1.0 the label gets the full 58.
            int newWidth = mFromWidth + (int) ((mToWidth - mFromWidth) * interpolatedTime);
                
            mView.getLayoutParams().width = newWidth;
            mView.requestLayout();

            textView.getLayoutParams().width = newWidth - mFromWidth;
            textView.requestLayout();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes no space while SafeDK has the SDK disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Otherwise ordinary RelativeLayout measuring applies, using the widths the animations
        // write into the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
