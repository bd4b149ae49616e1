/*
 * Slides the animated view by the on-screen distance to a destination view, over the set duration,
 * and tells the listener at start and end.
 */
package in.glg.rummy.anim;

import android.view.View;

/**
 * Moves a view onto the screen position of a destination view.
 */
public class TransferAnimation extends Animation {
    private View destinationView;

    public TransferAnimation(View view) {
        super(view);
    }

    public TransferAnimation setDestinationView(View destinationView) {
        this.destinationView = destinationView;
        return this;
    }

    @Override
    public void animate() {
        int[] from = new int[2];
        int[] to = new int[2];
        // Both positions are in screen coordinates, so the views may sit in different parents;
        // setDestinationView must have run first.
        view.getLocationOnScreen(from);
        destinationView.getLocationOnScreen(to);
        // The By calls add to the current translation, e.g. going from (100, 200) to (300, 50)
        // moves the view by 200 and -150.
        view.animate().translationXBy(to[0] - from[0]).translationYBy(to[1] - from[1]).setDuration(duration)
                .withStartAction(() -> {
                    if (listener != null) listener.onAnimationStart(this);
                })
                .withEndAction(() -> {
                    if (listener != null) listener.onAnimationEnd(this);
                });
    }
}
