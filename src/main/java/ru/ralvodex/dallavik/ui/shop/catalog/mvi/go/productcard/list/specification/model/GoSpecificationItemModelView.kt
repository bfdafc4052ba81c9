/*
 * A full-width, wrap-height LinearLayout row that inflates its specification layout at
 * construction. It exposes title and content as model properties, so generated Epoxy models push
 * those strings straight into the bound text views.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewProductCardSpecificationBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoSpecificationItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This row is passed as the parent, so the inflated title and content views belong to it from
     * construction.
     */
    val binding = GoViewProductCardSpecificationBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @ModelProp
    fun setContent(content: String) {
        binding.content.text = content
    }

}
