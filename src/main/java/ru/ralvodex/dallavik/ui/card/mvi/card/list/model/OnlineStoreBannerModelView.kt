/*
 * Shows a fixed banner inflated from a layout resource into this constraint layout. It takes no
 * data props, and its one callback prop makes the whole banner clickable, while a null listener
 * clears the handler.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OnlineStoreBannerModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_online_store_banner, this)
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
