// Stand-in for com.github.ybq:Android-SpinKit, which no registry serves:
// an indeterminate ProgressBar whose drawable is an animated Sprite (three bouncing dots).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.ThreeBounce;

public class SpinKitView extends ProgressBar {
    private int color;
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue accent = new TypedValue();
        // The colour ignores any colour attribute in attrs and comes from the theme's colorAccent,
        // else grey; the library reads SpinKit_Color, white by default.
        color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFF888888;
        setIndeterminate(true);
        // Always a ThreeBounce here, whereas the library picks the sprite from the layout's
        // SpinKit_Style attribute.
        setIndeterminateDrawable(new ThreeBounce());
    }

    /** The colour of the sprite. */
    public void setColor(int color) {
        this.color = color;
        if (sprite != null) sprite.setColor(color);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        if (d instanceof Sprite) {
            setIndeterminateDrawable((Sprite) d);
        } else {
            // ProgressBar's own constructor sets the theme's drawable; the Sprite replaces it.
            super.setIndeterminateDrawable(d);
            sprite = null;
        }
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        sprite.setColor(color);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        if (getVisibility() == VISIBLE) sprite.start();
    }

    @Override
    public Sprite getIndeterminateDrawable() {
        return sprite;
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (sprite == null) return;
        if (visibility == VISIBLE && isShown()) sprite.start(); else sprite.stop();
    }
}
