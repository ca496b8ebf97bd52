// Stand-in for FlycoAnimation (com.flyco.animation), which no registry serves: an animation that a
// dialog plays on its content view.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;

    /** The animators for this view, added to the set. */
    protected abstract void setAnimation(AnimatorSet set, View view);

    public void playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view);
        set.setDuration(duration);
        set.start();
    }
}
