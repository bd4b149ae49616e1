/*
 * Shrinks the target view on both axes from 110% back to normal size, undoing the zoom-in scale,
 * with alpha held at 1.
 */
package com.calvitor.rummy.game.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomOutAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1.1f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1.1f, 1f),
                ObjectAnimator.ofFloat(target, "alpha", 1, 1)
        );
    }
}
