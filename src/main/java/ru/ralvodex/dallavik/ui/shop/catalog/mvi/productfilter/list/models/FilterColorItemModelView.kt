/*
 * Circular color swatch used as one item of the color filter list. It sizes itself as a square of
 * the dp48 dimension with dp6 padding. Epoxy calls the prop setters on bind: the color becomes a
 * shadowed oval, checked adds a stroke background, and the listener handles clicks.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class FilterColorItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    private val circleSize: Int = context.resources.getDimension(R.dimen.dp36).toInt()
    private val circleRadius: Int = circleSize / 2

    init {
        val smallSize = context.resources.getDimension(R.dimen.dp48).toInt()
        val padding = context.resources.getDimension(R.dimen.dp6).toInt()
        layoutParams = ViewGroup.LayoutParams(smallSize, smallSize)
        setPadding(padding, padding, padding, padding)
    }

    @ModelProp
    fun setChecked(checked: Boolean) {
        // The background is cleared on false so that a reused view does not keep the stroke from
        // an earlier bind.
        if (checked) setBackgroundResource(R.drawable.bg_filter_color_stroke)
        else background = null
    }

    @ModelProp
    fun setColor(@ColorInt color: Int) {
        val bubble = ShapeDrawable(OvalShape())
        bubble.intrinsicHeight = circleSize
        bubble.intrinsicWidth = circleSize
        bubble.bounds = Rect(circleRadius, circleRadius, circleRadius, circleRadius)
        // Older hardware-accelerated pipelines draw Paint shadow layers only for text, so this
        // view uses a software layer to make the oval's shadow visible.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        bubble.paint.color = color
        bubble.paint.setShadowLayer(
            context.resources.getDimension(R.dimen.dp6),
            0f,
            0f,
            ContextCompat.getColor(context, R.color.shadowColor)
        );
        setImageDrawable(bubble)
    }

    /**
     * NullOnRecycle makes Epoxy pass null on recycle, which removes the click listener and
     * anything it captures.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setItemSelectedListener(listener: KeyedClickListener?) {
        setOnClickListener(listener)
    }

}
