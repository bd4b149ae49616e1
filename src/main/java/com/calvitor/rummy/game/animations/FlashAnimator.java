/*
 * Fades the target view from fully opaque to fully transparent with a single alpha animator.
 */
package com.calvitor.rummy.game.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class FlashAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0)
        );
    }
}
