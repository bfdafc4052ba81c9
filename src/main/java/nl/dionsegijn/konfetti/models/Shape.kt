package nl.dionsegijn.konfetti.models

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Shape model used to determine what shape a particle has.
 *
 * Circle [Shape]
 * Square [Shape]
 * DrawableShape [Shape]
 * Rectangle [Shape]
 */
interface Shape {
    /**
     * Draw a [Shape] to the canvas.
     *
     * @param canvas - canvas to draw on
     * @param paint - paint to paint on the canvas
     * @param size - size of the shape to draw
     */
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    object Circle : Shape {
        // Circle is a single object, so this one RectF is reused across every draw.
        private val bounds = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            bounds.set(0f, 0f, size, size)
            canvas.drawOval(bounds, paint)
        }
    }

    object Square : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    /**
     * Use a Drawable as a shape.
     * Set tint true when the image should be embedded with the same color as the paint
     */
    data class DrawableShape(val drawable: Drawable, private val tint: Boolean = true) :
        Shape {
        /**
         * Height over width, where -1 means no intrinsic size. Both unknown gives 1, a square.
         * Only one unknown gives 0, a zero-height drawable. For example, 40 high by 80 wide gives
         * 0.5.
         */
        private val aspectRatio: Float =
            if (drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1) {
                1f
            } else if (drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1) {
                0f
            } else {
                drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
            }

        /**
         * The tint or alpha is applied before drawing so each particle takes the paint's current
         * color or alpha.
         */
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            val set: () -> Unit = {
                if (tint) {
                    drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable.alpha = paint.alpha
                }
            }
            // Centres the drawable vertically. For example, size 20 and ratio 0.5 give height 10,
            // top 5, and bounds 0,5,20,15.
            val scaledHeight = (size * aspectRatio).toInt()
            val scaledTop = (size - scaledHeight) / 2
            set()
            drawable.setBounds(0, scaledTop.toInt(), size.toInt(), scaledTop.toInt() + scaledHeight)
            drawable.draw(canvas)
        }
    }

    /**
     * Use a Rectangle as shape with ratio [0, 1]
     */
    class Rectangle(val heightRatio: Float) : Shape {
        init {
            // A ratio outside 0..1, or NaN, throws IllegalArgumentException.
            require(heightRatio in 0f..1f)
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            val height = heightRatio * size
            // For example, size 10 and ratio 0.4 give height 4 and y 3, so the rectangle is
            // centred vertically.
            val y = (size - height) / 2f
            canvas.drawRect(0f, y, size, y + height, paint)
        }
    }

    companion object {
        @Deprecated("Use Circle class, instead.", ReplaceWith("Shape.Circle"))
        @JvmField
        val CIRCLE: Circle = Circle

        @Deprecated("Use Square class, instead.", ReplaceWith("Shape.Square"))
        @JvmField
        val RECT: Square = Square
    }
}
