/*
 * An empty-state card with an image, a title and a description, which the controller fills when
 * the preferred list is empty. Its three setters write straight into views held by a binding that
 * init creates once, and init also pads the card by dp24 on every side.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.ViewSalesEmptyBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class SalesEmptyModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    /**
     * Assigned exactly once in init, so every setter can use it directly.
     */
    private val binding: ViewSalesEmptyBinding

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dp24)
        binding = ViewSalesEmptyBinding.inflate(LayoutInflater.from(context), this)
        setPadding(padding, padding, padding, padding)
    }

    @TextProp
    fun setDescriptionText(description: CharSequence?) {
        binding.description.text = description
    }

    @ModelProp
    fun setImage(@DrawableRes imageRes: Int) {
        binding.image.setImageResource(imageRes)
    }

    @TextProp
    fun setTitleText(title: CharSequence?) {
        binding.title.text = title
    }
}
