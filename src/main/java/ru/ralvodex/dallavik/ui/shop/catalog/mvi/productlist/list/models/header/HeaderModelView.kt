/*
 * Shows a vertical product-list header with a title and an optional subtitle, both inflated into
 * this layout through one binding. Epoxy sets the texts and the title style through its props.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductListHeaderBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class HeaderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This init block is declared before binding, so it runs first and the orientation is already
     * vertical when the inflated children are attached.
     */
    init {
        orientation = VERTICAL
    }

    private val binding = ViewProductListHeaderBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setParentName(name: String?) {
        // A null, empty or whitespace-only name hides the subtitle, while any visible text shows
        // it.
        binding.subtitle.isVisible = !name.isNullOrBlank()
        binding.subtitle.text = name
    }

    @ModelProp
    fun titleTextAppearance(@StyleRes textAppearanceRes: Int?) {
        // A null style leaves the title's current appearance as it is.
        textAppearanceRes?.let { binding.title.setTextAppearance(it) }
    }

    @ModelProp
    fun setName(name: String?) {
        binding.title.text = name
    }
}
