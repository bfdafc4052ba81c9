/*
 * An Epoxy model view that shows one text in a styled card of fixed size and passes taps to a
 * listener. The card look is set once in the constructor, so each bind through the annotated
 * setters only changes the text and the click listener.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewRaltalixAllModelBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RaltalixAllView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    CardView(context, attributeSet, defStyleInt) {
    private val binding: ViewRaltalixAllModelBinding

    init {
        binding = ViewRaltalixAllModelBinding.inflate(LayoutInflater.from(context), this)
        // These values are raw pixels, not scaled by screen density, so the card's size in dp
        // differs between devices.
        layoutParams = LayoutParams(500, 500)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
        radius = resources.getDimension(R.dimen.dp12)
        cardElevation = resources.getDimension(R.dimen.dp8)
    }

    @ModelProp
    fun setContent(content: String) {
        binding.newsContent.text = content
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
