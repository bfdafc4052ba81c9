/*
 * Fixed-icon image view used as a wrap-size Epoxy list item, whose only prop is an optional click
 * listener passed straight to the view.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class GotoShowcaseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : AppCompatImageView(context, attrs, defStyleInt) {

    init {
        // The icon is set as the background, not the image source, so it is sized to fit the
        // view's bounds.
        setBackgroundResource(R.drawable.ic_goto_showcase_button)
    }

    /**
     * As a callback prop, the listener may be omitted or null, and Epoxy clears it when the view
     * is recycled.
     */
    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
}
