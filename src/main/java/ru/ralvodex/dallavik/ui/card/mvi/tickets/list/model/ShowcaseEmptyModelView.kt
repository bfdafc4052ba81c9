/*
 * Full-width card showing an empty-state title and description, both bound as required Epoxy
 * props. The corner radius, elevation and background color are applied once in init, so every
 * instance looks the same and none of these are props.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewShowcaseLayoutEmptyBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ShowcaseEmptyModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    private val binding = ViewShowcaseLayoutEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        // getDimension returns pixels as a float, which is the unit CardView expects here.
        radius = context.resources.getDimension(R.dimen.dp16)
        cardElevation = context.resources.getDimension(R.dimen.dp8)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
    }

    /**
     * The parameter is non-null, so the model must be given a title before it is built, and
     * likewise a description.
     */
    @ModelProp
    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    @ModelProp
    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }
}
