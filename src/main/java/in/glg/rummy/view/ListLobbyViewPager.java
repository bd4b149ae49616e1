/*
 * A ViewPager whose height follows the measured height of the current page's fragment view. Each
 * measure pass measures that view with unbounded height and raises the result to the minimum
 * height. It then either applies that height as an exact spec or animates the layout-params height
 * toward it. mAnimStarted, shared with the animation listener, stops new sizing while the
 * animation's own requestLayout calls cause more measure passes. reMeasureCurrentPage only
 * requests a new pass.
 */
package in.glg.rummy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ListLobbyViewPager extends ViewPager {

    private int mCurrentPagePosition = 0;
    /**
     * It is set true right after startAnimation, and again on start. It is cleared when the
     * animation ends.
     */
    private Boolean mAnimStarted = false;

    public ListLobbyViewPager(Context context) {
        super(context);
    }

    public ListLobbyViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!mAnimStarted) {
            if(getAdapter() != null) {
                try {
                    // This assumes a FragmentPagerAdapter. Any other adapter throws
                    // ClassCastException, which the catch below logs, and sizing is skipped. A
                    // fragment with no view yet leaves h at 0.
                    View child = ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem()).getView();
                    int h = 0;

                    if (child != null) {
                        // An UNSPECIFIED height lets the page report its full natural height,
                        // while the width keeps the pager's own spec.
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        h = child.getMeasuredHeight();
                        if (h < getMinimumHeight()) {
                            h = getMinimumHeight();
                        }
                    }

                    int updatedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                    // With no height set yet, or when the target is already the current spec, the
                    // new height applies at once without animation.
                    if (getLayoutParams().height == 0 || heightMeasureSpec == updatedHeightMeasureSpec) {
                        heightMeasureSpec = updatedHeightMeasureSpec;
                    } else {
                        final int targetHeight = h;
                        final int currentHeight = getLayoutParams().height;
                        // Example: layout height 400 and content 600 give a change of 200. At
                        // interpolated time 0.5 the step sets the height to 500.
                        final int heightChange = targetHeight - currentHeight;

                        Animation a = new Animation() {
                            @Override
                            protected void applyTransformation(float interpolatedTime, Transformation t) {
                                if (interpolatedTime >= 1) {
                                    getLayoutParams().height = targetHeight;
                                } else {
                                    int stepHeight = (int) (heightChange * interpolatedTime);
                                    getLayoutParams().height = currentHeight + stepHeight;
                                }
                                requestLayout();
                            }

                            @Override
                            public boolean willChangeBounds() {
                                return true;
                            }
                        };

                        a.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                mAnimStarted = true;
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mAnimStarted = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        // A 1 ms duration makes the resize almost immediate, while still going
                        // through the layout-params path.
                        a.setDuration(1);
                        startAnimation(a);
                        mAnimStarted = true;
                    }
                } catch (Exception exp){
                    exp.printStackTrace();
                }
            }
        }

        // On the animation path the original spec is measured here, and the layout-params height
        // carries the change. Otherwise the EXACTLY spec is used.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        // The requested layout runs onMeasure again, which resizes to the adapter's current item.
        requestLayout();
    }

}
