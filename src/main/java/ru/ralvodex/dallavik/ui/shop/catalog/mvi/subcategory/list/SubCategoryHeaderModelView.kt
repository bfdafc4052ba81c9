/*
 * Epoxy model view for the list header, a FrameLayout whose props set the title text. Every
 * constructor calls inflateBinding, so binding exists before Epoxy calls setName.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSubcategoryHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class SubCategoryHeaderModelView
    : FrameLayout {
    lateinit var binding: ViewSubcategoryHeaderBinding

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
        // The two-argument binding inflate attaches the layout's children directly to this view.
        binding = ViewSubcategoryHeaderBinding.inflate(inflater, this)
        // Keeps the header at least the dp58 dimension tall even when the name is empty.
        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.dp58)
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }
}
