// Stand-in for Fresco's DraweeController: what SimpleDraweeView.setController takes; gives the loaded animation.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Animatable;

public interface DraweeController {

    /** The loaded picture if it is an animation, else null (also before it has loaded). */
    Animatable getAnimatable();
}
