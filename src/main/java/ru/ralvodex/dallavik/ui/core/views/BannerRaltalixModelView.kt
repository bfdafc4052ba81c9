/*
 * Epoxy model view for a banner card that inflates its own content, fixes its height and corner
 * radius, sets a green background and exposes only a click listener.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannerRaltalixModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : CardView(context, attributeSet, defStyleInt) {

    init {
        View.inflate(context, R.layout.view_raltalix_banner, this)
        // The layout params fix the height at the dp106 dimension, with width matching the parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp106)
        )
        radius = context.resources.getDimension(R.dimen.dp12)
        setCardBackgroundColor(context.toColor(R.color.green))
    }

    /**
     * As a CallbackProp the listener may be null, in which case the card's click listener is
     * cleared.
     */
    @CallbackProp
    fun setClickListener(listener: OnClickListener?): Unit {
        setOnClickListener(listener)
    }
}
