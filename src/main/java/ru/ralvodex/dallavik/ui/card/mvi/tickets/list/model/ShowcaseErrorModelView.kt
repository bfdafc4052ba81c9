/*
 * Full-width error card with a title and description, whose whole surface can take a click
 * listener. Its styling in init matches the empty-state card.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewShowcaseLayoutErrorBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ShowcaseErrorModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    private val binding = ViewShowcaseLayoutErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        radius = context.resources.getDimension(R.dimen.dp16)
        cardElevation = context.resources.getDimension(R.dimen.dp8)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
    }

    @ModelProp
    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    @ModelProp
    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    /**
     * NullOnRecycle clears the listener when the view is recycled. DoNotHash leaves the listener
     * out of model equality, so a new lambda instance on each build does not trigger a rebind by
     * itself.
     */
    @ModelProp(
        options = [
            ModelProp.Option.NullOnRecycle,
            ModelProp.Option.DoNotHash
        ]
    )
    /**
     * The listener is set on the card itself, so a tap anywhere on it triggers the listener, and
     * null removes it.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
