/*
 * Fades the target view in while scaling it on both axes from 30% up to an overshoot of 105%, down
 * to 90% and finally to 100%.
 */
package com.calvitor.rummy.game.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInAnimator extends BaseViewAnimator {

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(target, "scaleX", .3f, 1.05f, 0.90f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", .3f, 1.05f, 0.90f, 1)
        );
    }
}
