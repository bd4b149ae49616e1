/*
 * Callbacks an Animation makes to its listener when it starts and when it ends.
 */
package in.glg.rummy.anim;

public interface AnimationListener {
    void onAnimationStart(Animation animation);

    void onAnimationEnd(Animation animation);
}
