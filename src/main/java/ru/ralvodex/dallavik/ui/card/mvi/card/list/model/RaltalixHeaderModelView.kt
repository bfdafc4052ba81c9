/*
 * An Epoxy row that spans the full width and holds a header laid out from a binding, with a button
 * whose label and tap handling come from the model.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewRaltalixHeaderModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RaltalixHeaderModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleInt) {
    private val binding: ViewRaltalixHeaderModelBinding
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewRaltalixHeaderModelBinding.inflate(layoutInflater, this)
        // The inflated children are attached to this layout, so horizontal orientation places them
        // side by side in one row.
        orientation = HORIZONTAL
    }

    @ModelProp
    fun setButtonText(text: String) {
        binding.newsHeaderButton.text = text
    }

    @CallbackProp
    fun setButtonClickListener(clickListener: OnClickListener?) {
        binding.newsHeaderButton.setOnClickListener(clickListener)

    }
}
