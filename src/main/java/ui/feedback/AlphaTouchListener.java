/*
 * Dims a view while a finger is down and restores it on release or cancel, using short eased alpha
 * animations.
 */
package ui.feedback;

import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.util.AnimationUtils;

//realization of set alpha for clickable View
public final class AlphaTouchListener implements View.OnTouchListener {

    /**
     * This is the view that gets animated; it can differ from the view passed to onTouch, whose
     * state decides whether feedback runs.
     */
    public final View view;
    /**
     * Resting opacity; the pressed opacity is 60% of it, so 1.0 dims to 0.6.
     */
    public final float alpha;

    public AlphaTouchListener(float alpha, View view) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Feedback runs only for views that would react to a click, so disabled or listener-less
        // views stay unchanged.
        if (view.isEnabled() && view.isClickable() && view.hasOnClickListeners()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    TimeInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
                    this.view.animate().setDuration(100).setInterpolator(interpolator).alpha(alpha * 0.6f).start(); break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    TimeInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
                    this.view.animate().setDuration(100).setInterpolator(interpolator).alpha(alpha).start(); break;
                }
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs after
        // the fade starts.
        return false;

    }
}
