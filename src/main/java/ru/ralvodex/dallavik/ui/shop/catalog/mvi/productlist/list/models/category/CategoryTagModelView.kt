/*
 * Draws one category tag as a single-line, centered, wrap-sized text chip with a rounded gray
 * background. Epoxy sets its name and click listener through the two props. When the view is
 * recycled, it clears the listener so that a reused view keeps no click handler from an earlier
 * tag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
)
class CategoryTagModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        // dp38 sets a floor on the tag's height. The padding below is horizontal only, so the
        // vertical size comes from this minimum and the text.
        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.dp38)
        val paddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.dp12)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        isSingleLine = true
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H14)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER
        isSelected = true
        isFocusable = true
        setBackgroundResource(R.drawable.bg_rectangle_light_gray_corners_20dp)
    }

    @ModelProp
    fun setName(name: String) {
        text = name
    }

    @OnViewRecycled
    fun clear() {
        // Sending null through the same prop setter drops the previous tag's listener from the
        // view before it is reused.
        setKeyedListener(null)
    }

    @ModelProp
    fun setKeyedListener(keyedListener: KeyedClickListener?) {
        setOnClickListener(keyedListener)
    }
}
