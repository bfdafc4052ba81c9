/*
 * Shows a titled, vertically stacked filter section whose inner list is filled from Epoxy models
 * supplied by the parent controller. Layout, orientation and padding are fixed at construction.
 * Each model prop is forwarded straight to the inflated binding, so the props can arrive in any
 * order.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewFilterColorsModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FilterColorListModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    val binding: ViewFilterColorsModelBinding = ViewFilterColorsModelBinding.inflate(LayoutInflater.from(context), this)

    init {
        val paddingHorizontal = context.resources.getDimension(R.dimen.dp16).toInt()
        val paddingVertical = context.resources.getDimension(R.dimen.dp12).toInt()
        orientation = VERTICAL
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    /**
     * Replaces the inner list's models on every bind, so the section shows exactly the models
     * passed in this time.
     */
    @ModelProp
    fun setModels(models: List<EpoxyModel<*>>) = binding.list.setModels(models)

    @ModelProp
    fun setTitle(text: String) {
        with(binding) {
            title.text = text
            list
        }
    }

    @ModelProp
    fun setItemSpacingRes(@DimenRes itemSpacingRes: Int) = binding.list.setItemSpacingRes(itemSpacingRes)
}
