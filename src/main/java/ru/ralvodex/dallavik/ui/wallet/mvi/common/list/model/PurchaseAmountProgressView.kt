/*
 * Shows an elevated, rounded card that hosts a nested Epoxy list for purchase amount progress. The
 * card owns one PurchaseAmountProgressEpoxyController for its whole lifetime. setData passes each
 * new PurchaseAmountProgressUi to that controller. The cashback button and month-change callbacks
 * are also forwarded to it, so click handling lives in the controller and not in this view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelSecondaryColor_
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.PurchaseAmountProgressEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelPurchaseAmountProgressBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseAmountProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    /**
     * The controller is declared above the init block, so it already exists when init attaches it
     * to the inner list.
     */
    val epoxyController = PurchaseAmountProgressEpoxyController()

    init {
        val binding = ModelPurchaseAmountProgressBinding.inflate(LayoutInflater.from(context), this)
        cardElevation = resources.getDimension(R.dimen.dp8)
        radius = resources.getDimension(R.dimen.dp12)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
        // The controller is attached once at construction, so later setData calls only rebuild the
        // list's models.
        binding.list.setController(epoxyController)
        // The decorator receives a 12dp margin together with the divider model class
        // Divider1ModelSecondaryColor_.
        binding.list.addItemDecoration(
            MarginIgnoreDecorator(
                resources.getDimensionPixelSize(R.dimen.dp12),
                Divider1ModelSecondaryColor_::class
            )
        )
    }

    @ModelProp
    fun setData(data: PurchaseAmountProgressUi) {
        epoxyController.setData(data)
    }

    @CallbackProp
    fun onCashbackButtonClicked(callback: (() -> Unit)?) {
        // A null callback is also forwarded, so when Epoxy clears this prop, the controller's
        // handler is cleared too.
        epoxyController.onButtonListener(callback)
    }

    @CallbackProp
    fun onChangeMonthClicked(callback: (() -> Unit)?) {
        epoxyController.onChangeMonthClicked(callback)
    }
}
