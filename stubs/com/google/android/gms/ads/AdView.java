// Stand-in for the Google Mobile Ads banner view. There is no ad network here: the view shows a
// plain light-grey box reading "AD" where the banner goes and keeps the request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the SDK's AdView, a ViewGroup, this is a TextView.
 */
public class AdView extends TextView {

    /** The request last loaded, null when none or after a(). */
    public s2.d_2 c;
    /** Set once a() has destroyed the banner. */
    public boolean d;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AD");
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /** Destroys the banner: the loaded request is dropped. */
    public void a() {
        c = null;
        d = true;
    }

    /** Loads the banner for the request. */
    public void b(s2.d_2 request) {
        // Unlike the SDK, which fetches an ad, this only keeps the request.
        c = request;
    }
}
