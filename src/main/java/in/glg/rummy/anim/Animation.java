package in.glg.rummy.anim;

import android.view.View;

/**
 * A view animation with a duration and a listener told when it starts and ends.
 */
public abstract class Animation {
    protected final View view;
    protected long duration = 300;
    protected AnimationListener listener;

    protected Animation(View view) {
        this.view = view;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public abstract void animate();
}
