/*
 * Runs the same three animators as ZoomInAnimator: width and height grow from 100% to 110%
 * together while alpha is held at 1.
 */
package com.calvitor.rummy.game.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomInAnimatornew extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 1.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 1.1f),
                ObjectAnimator.ofFloat(target, "alpha", 1, 1)
        );
    }
}
