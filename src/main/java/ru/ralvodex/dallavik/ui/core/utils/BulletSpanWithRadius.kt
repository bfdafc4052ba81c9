/*
 * Draws a filled circle in the leading margin of a spanned paragraph, with an adjustable radius,
 * gap and optional color. The margin width is the bullet's diameter plus the gap. The bullet is
 * drawn once per span, and the shared Paint is restored afterwards.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpanWithRadius : LeadingMarginSpan {

    private val gapWidth: Int
    private val bulletRadius: Int
    /**
     * hasColor keeps "no color given" apart from color 0, so only the four-argument constructor
     * overrides the paint color.
     */
    private val hasColor: Boolean
    private val color: Int

    constructor() {
        this.gapWidth = STANDARD_GAP_WIDTH
        this.bulletRadius = STANDARD_BULLET_RADIUS
        this.color = 0
        this.hasColor = false
    }

    constructor(gapWidth: Int) {
        this.gapWidth = gapWidth
        this.bulletRadius = STANDARD_BULLET_RADIUS
        this.color = 0
        this.hasColor = false
    }

    constructor(bulletRadius: Int, gapWidth: Int) {
        this.gapWidth = gapWidth
        this.bulletRadius = bulletRadius
        this.color = 0
        this.hasColor = false
    }

    constructor(bulletRadius: Int, gapWidth: Int, color: Int) {
        this.gapWidth = gapWidth
        this.bulletRadius = bulletRadius
        this.color = color
        this.hasColor = true
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With the defaults (radius 4, gap 2) every line gets 10 px.
        return 2 * bulletRadius + gapWidth
    }

    @SuppressLint("NewApi")
    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout) {
        // Only the line where the span begins gets a bullet, so a wrapped paragraph shows a single
        // bullet.
        if ((text as Spanned).getSpanStart(this) == start) {
            // The paint is shared with text drawing, so its style, and its color when changed, are
            // saved and put back after the circle is drawn.
            val style = p.style
            var oldColor = 0

            if (hasColor) {
                oldColor = p.color
                p.color = color
            }

            p.style = Paint.Style.FILL
            // The center sits radius + 1 from x in the direction of dir. With the defaults, x 0
            // and dir 1, the center is at 5 and the circle spans 1 to 9, inside the 10 px margin;
            // dir -1 mirrors this for right-to-left text.
            c.drawCircle(x + dir * (bulletRadius + 1).toFloat(), (top + bottom) / 2.0f, bulletRadius.toFloat(), p)

            if (hasColor) {
                p.color = oldColor
            }

            p.style = style
        }
    }

    companion object {
        const val STANDARD_GAP_WIDTH = 2
        const val STANDARD_BULLET_RADIUS = 4
    }
}
