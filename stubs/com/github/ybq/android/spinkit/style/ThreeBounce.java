// Stand-in for com.github.ybq:Android-SpinKit, which no registry serves:
// three dots side by side that grow and shrink one after another.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    @Override
    protected void drawSelf(@NonNull Canvas canvas, @NonNull Paint paint) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;
        float slot = bounds.width() / 3f;
        float maxRadius = Math.min(slot, bounds.height()) / 2f * 0.9f;
        for (int i = 0; i < 3; i++) {
            // Each dot runs the same pulse, a sixth of a round after the one before.
            float phase = (fraction - i / 6f + 1f) % 1f;
            float scale = phase < 0.4f ? phase / 0.4f : (phase < 0.8f ? (0.8f - phase) / 0.4f : 0f);
            canvas.drawCircle(bounds.left + slot * (i + 0.5f), bounds.exactCenterY(), maxRadius * scale, paint);
        }
    }
}
