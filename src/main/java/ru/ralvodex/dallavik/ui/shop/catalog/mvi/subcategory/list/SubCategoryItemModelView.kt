/*
 * Epoxy model view for one clickable sub-category row, laid out horizontally with a name and
 * product count. Each constructor runs inflateBinding, which inflates the content and sets height,
 * padding, focus and ripple foreground before any prop setter runs. The click listener is a prop
 * and is cleared when the view is recycled.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.setSelectableItemBackground
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSubcategoryListItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class SubCategoryItemModelView
    : LinearLayout {

    lateinit var binding: ViewSubcategoryListItemBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewSubcategoryListItemBinding.inflate(inflater, this)
        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.dp60)
        orientation = HORIZONTAL
        // Clickable and focusable are needed for the selectable background and ripple foreground
        // to respond to presses.
        isClickable = true
        isFocusable = true
        setSelectableItemBackground()
        // Applies the dp16 dimension as left and right padding only; top and bottom stay zero.
        context.resources
            .getDimensionPixelOffset(R.dimen.dp16)
            .apply { setPadding(this, 0, this, 0) }
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rectangle_gray_light_60)
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @ModelProp
    fun setProductCount(productCount: Int) {
        // Shown as the plain integer, with no formatting or pluralisation.
        binding.productCount.text = productCount.toString()
    }

    @OnViewRecycled
    fun clear() {
        setClickItemListener(null)
    }

    @ModelProp
    fun setClickItemListener(listener: KeyedClickListener?) {
        setOnClickListener(listener)
    }
}
