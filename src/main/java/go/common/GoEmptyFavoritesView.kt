/*
 * Shows an empty-favorites layout, inflated into this ConstraintLayout on construction, with a
 * themed background colour and a way to set the layout's button click handler.
 */
package go.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoEmptyFavoritesBinding

class GoEmptyFavoritesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent attaches the inflated layout's views directly under it.
     */
    private val binding =
        GoEmptyFavoritesBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(context.toColor(R.color.colorBackground))
    }

    /**
     * A null listener removes any listener set earlier.
     */
    fun setButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
