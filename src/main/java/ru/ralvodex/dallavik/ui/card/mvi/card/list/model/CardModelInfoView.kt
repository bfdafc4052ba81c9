/*
 * A static, full-width information row whose content comes entirely from its inflated layout, so
 * the generated model carries no props and binding changes nothing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardInfoLayoutBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardModelInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent attaches the inflated children directly to the view; the returned
        // binding is not kept because nothing is updated later.
        CardInfoLayoutBinding.inflate(inflater, this)
    }

}
