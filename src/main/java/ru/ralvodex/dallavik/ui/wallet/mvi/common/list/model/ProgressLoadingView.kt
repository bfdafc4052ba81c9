/*
 * Shows a static loading card with no Epoxy props, so its content comes only from the inflated
 * layout. It uses the same 8dp elevation, 12dp radius and background color as
 * PurchaseAmountProgressView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelProgressLoadingBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {
    init {
        cardElevation = resources.getDimension(R.dimen.dp8)
        radius = resources.getDimension(R.dimen.dp12)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
        ModelProgressLoadingBinding.inflate(LayoutInflater.from(context), this)
    }
}
