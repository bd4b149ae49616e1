/*
 * Scales the target view up from normal size to 110% on both axes while alpha is pinned at 1, so a
 * transparent view turns opaque at once.
 */
package com.calvitor.rummy.game.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomInAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 1.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 1.1f),
                ObjectAnimator.ofFloat(target, "alpha", 1, 1)
        );
    }
}
