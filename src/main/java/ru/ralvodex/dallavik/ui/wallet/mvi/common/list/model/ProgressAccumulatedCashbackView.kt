/*
 * A full-width, wrap-height Epoxy row that shows a title and a value side by side, centered in a
 * horizontal LinearLayout. Each @ModelProp setter writes its string straight into the matching
 * text view of the layout inflated into this row.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelAccumulatedCashbackBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressAccumulatedCashbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    /**
     * Inflated with this view as parent, so the layout's views become children of the row.
     */
    val binding = ModelAccumulatedCashbackBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    @ModelProp
    fun setValue(text: String) {
        binding.value.text = text
    }

    @ModelProp
    fun setTitle(text: String) {
        binding.title.text = text
    }

}
