/*
 * Epoxy row that inflates a selectable text item layout into this FrameLayout and shows one text
 * prop in its value view. The binding is kept so the prop setter can reach that view. Epoxy builds
 * the view at match-parent width and wrap-content height.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.databinding.SelectableTextItemBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class SelectableModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: SelectableTextItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SelectableTextItemBinding.inflate(inflater, this)
    }

    @ModelProp
    fun setText(text: CharSequence?) {
        // A null value clears the text shown.
        binding.selectableTextItemValue.text = text
    }
}
