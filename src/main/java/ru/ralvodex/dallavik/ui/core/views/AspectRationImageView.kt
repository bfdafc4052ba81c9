/*
 * Image view whose height always follows its measured width times a ratio taken from an XML
 * attribute, with 0.495 as the default.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.ralvodex.dallavik.ui.core.R
import kotlin.math.roundToInt

class AspectRationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : AppCompatImageView(context, attrs, defStyleInt) {

    private var aspectRation = 0.495f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectRationImageView, defStyleInt, 0).also {

            aspectRation = it.getFloat(R.styleable.AspectRationImageView_aspectRatio, 0.495f)
            it.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Unit {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // The height from super.onMeasure is ignored; a width of 1000 px with the default ratio
        // gives round(495.0) = 495 px.
        val imageHeight = (width * aspectRation).roundToInt()

        setMeasuredDimension(width, imageHeight)
    }
}
