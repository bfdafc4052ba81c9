// Stand-in for com.github.ybq:Android-SpinKit, which no registry serves:
// an animated drawable drawn in one colour; it runs while started.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Sprite extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFFFFFFFF;
    private int alpha = 255;
    private ValueAnimator animator;
    /** The animation's progress, 0..1, repeating. */
    protected float fraction;

    /** One round of the animation, in milliseconds. */
    protected long getDurationMillis() {
        // Any sprite that does not override this runs 1400 ms rounds on one linear, endlessly
        // repeating animator, while the library lets each style build its own animation.
        return 1400;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(getDurationMillis());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.end();
        fraction = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(@NonNull android.graphics.Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(Math.round(alpha * (android.graphics.Color.alpha(color) / 255f)));
        drawSelf(canvas, paint);
    }

    /** Draws the current frame ([fraction]) inside getBounds(). */
    protected abstract void drawSelf(@NonNull android.graphics.Canvas canvas, @NonNull Paint paint);

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
