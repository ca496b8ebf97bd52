// Stand-in for FlycoAnimation (com.flyco.animation), which no registry serves: the view drops in
// from above and settles with a small bounce.
package com.flyco.animation.BounceEnter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view) {
        float from = -250 * view.getResources().getDisplayMetrics().density;
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.setInterpolator(new OvershootInterpolator());
    }
}
