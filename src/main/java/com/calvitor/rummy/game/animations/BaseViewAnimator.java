/*
 * Runs a subclass-defined animation on a view: animate has prepare fill the single AnimatorSet,
 * then starts that set.
 */
package com.calvitor.rummy.game.animations;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return animatorSet;
    }

    public void animate(View target) {
        // prepare must add the animators before start runs, or the set starts with nothing to
        // play.
        prepare(target);
        animatorSet.start();
    }
}
