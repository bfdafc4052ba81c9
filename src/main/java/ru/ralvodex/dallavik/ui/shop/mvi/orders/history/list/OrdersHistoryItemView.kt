/*
 * Renders one order row in an Epoxy order-history list: number, dates, a coloured status badge,
 * shipping details, item count, total, and cancel, pay and evaluate buttons. Epoxy calls setModel
 * and the listener setters on each bind. setModel copies the order into the inflated binding and
 * stores its id. The button handlers created once in init read that id and the current listeners
 * at click time. The rating area is chosen by sorting the order into one of three UserEvaluation
 * states, and every listener is cleared when the row is recycled.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedIdListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrdersHistoryBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrdersHistoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the row layout directly into this ConstraintLayout, so the view itself is the row.
     */
    private val binding = ItemOrdersHistoryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until the first setModel, so button taps before binding are ignored.
     */
    private var modelId: Int? = null
    private var payClickListener: KeyedIdListener? = null
    private var cancelClickListener: KeyedIdListener? = null
    private var evaluateClickListener: KeyedIdListener? = null

    init {
        val padding16 = context.resources.getDimensionPixelOffset(R.dimen.dp16)
        setPadding(padding16, padding16, padding16, padding16)
        isClickable = true
        binding.itemOrdersHistoryStatus.setBackgroundResource(R.drawable.bg_rectangle_corners_6dp)
        setBackgroundResource(R.drawable.bg_rectangle_corners_10dp)

        // These handlers are set once and look up modelId and the listener only when tapped, so
        // rebinding or recycling needs no new handlers; a null listener after recycle makes the
        // tap a no-op.
        binding.itemOrdersHistoryCancelBtn.setOnClickListener {
            modelId?.let { cancelClickListener?.invoke(it) }
        }
        binding.itemOrdersHistoryPayBtn.setOnClickListener {
            modelId?.let { payClickListener?.invoke(it) }
        }
        binding.itemOrdersHistoryEvaluateBtn.setOnClickListener {
            modelId?.let { evaluateClickListener?.invoke(it) }
        }
    }

    @ModelProp
    fun setModel(model: OrdersHistoryScreen.OrderUi) = with(binding) {
        modelId = model.id
        itemOrdersHistoryNumber.text = model.number
        itemOrdersHistoryCreateDateTime.text = model.createDateTime

        itemOrdersHistoryStatus.isVisible = model.statusVisible
        itemOrdersHistoryShippingStatusTitle.isVisible = model.statusVisible
        // statusColor and statusBackgroundColor are force-unwrapped only in this branch, so a
        // model with statusVisible true must carry both colours or binding throws.
        if (model.statusVisible) {
            itemOrdersHistoryStatus.text = model.status
            itemOrdersHistoryStatus.setTextColor(model.statusColor!!)
            // The tint recolours the rounded status background set in init, which gives each
            // status its own badge colour.
            itemOrdersHistoryStatus.backgroundTintList = ColorStateList.valueOf(model.statusBackgroundColor!!)
        }

        itemOrdersHistoryShippingAddress.text = model.shippingAddress
        itemOrdersHistoryShippingDateTime.text = model.shippingDateTime
        itemOrdersHistoryProductCount.text = resources.getString(R.string.orders_history_controller_product_count, model.itemsCount)
        itemOrdersHistoryTotal.text = model.total

        // The label and visibility are set on every bind because a recycled row may still hold
        // another order's state.
        itemOrdersHistoryCancelBtn.text = resources.getString(R.string.orders_history_controller_cancel)
        itemOrdersHistoryCancelBtn.isVisible = model.cancelButtonVisible
        itemOrdersHistoryCancelBtn.showProgress = model.isLoading

        itemOrdersHistoryPayBtn.isVisible = model.isNotPaid

        // Decide whether the order can be rated, is already rated or has no rating at all
        when (
            when {
                // The branches are tried in order, and orderEstimationType NONE always ends in
                // NON_EVALUATED. With type DELIVERED and buildQuality null, the first branch gives
                // NOT_EVALUATED even if deliveryQuality is 4. With buildQuality 5 and any type
                // other than NONE, the result is EVALUATED.
                model.buildQuality.isNull() && model.orderEstimationType != OrderEstimationType.NONE -> UserEvaluation.NOT_EVALUATED
                (model.buildQuality.isNotNull() || model.deliveryQuality.isNotNull()) && model.orderEstimationType != OrderEstimationType.NONE -> UserEvaluation.EVALUATED
                else -> UserEvaluation.NON_EVALUATED
            }
        ) {
            // Hides the divider, the evaluate button and the whole rating block, so the row ends
            // at the order details.
            UserEvaluation.NON_EVALUATED -> {
                itemOrdersHistoryLowerDivider.isVisible = false
                itemOrdersHistoryEvaluateBtn.isVisible = false
                itemOrdersHistoryRatingView.isVisible = false
            }
            UserEvaluation.NOT_EVALUATED -> {
                itemOrdersHistoryLowerDivider.isVisible = true
                itemOrdersHistoryEvaluateBtn.isVisible = true
                itemOrdersHistoryRatingView.isVisible = false
                // SELF shipping shows the build-only label; every other shipping method shows the
                // delivery-and-build label.
                itemOrdersHistoryEvaluateBtn.text = when (model.shippingMethodType) {
                    ShippingMethodType.SELF -> resources.getString(R.string.orders_history_controller_evaluate_build)
                    else -> resources.getString(R.string.orders_history_controller_evaluate_delivery_build)
                }
            }
            // Each mark's visibility is set in both branches so a recycled row never shows an
            // older order's mark.
            UserEvaluation.EVALUATED -> {
                itemOrdersHistoryLowerDivider.isVisible = true
                itemOrdersHistoryEvaluateBtn.isVisible = false
                itemOrdersHistoryRatingView.isVisible = true
                if (model.buildQuality.isNotNull()) {
                    itemOrdersHistoryBuildRatingView.isVisible = true
                    itemOrdersHistoryBuildRatingMark.text = model.buildQuality.toString()
                } else {
                    itemOrdersHistoryBuildRatingView.isVisible = false
                }
                // The delivery mark appears only for DELIVERED orders, so a delivery rating on any
                // other estimation type stays hidden.
                if (model.deliveryQuality.isNotNull() && model.orderEstimationType == OrderEstimationType.DELIVERED) {
                    itemOrdersHistoryDeliveryRatingView.isVisible = true
                    itemOrdersHistoryDeliveryRatingMark.text = model.deliveryQuality.toString()
                } else {
                    itemOrdersHistoryDeliveryRatingView.isVisible = false
                }
            }
        }
    }

    /**
     * NullOnRecycle makes Epoxy pass null when the row is recycled, clearing the whole-row click.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setItemClickListener(listener: KeyedClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setCancelClickListener(listener: KeyedIdListener?) {
        cancelClickListener = listener
    }

    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setPayClickListener(listener: KeyedIdListener?) {
        payClickListener = listener
    }

    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setEvaluateClickListener(listener: KeyedIdListener?) {
        evaluateClickListener = listener
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * NON_EVALUATED hides all rating UI, NOT_EVALUATED offers the evaluate button, and EVALUATED
     * shows the stored build and delivery marks.
     */
    enum class UserEvaluation {
        NON_EVALUATED,
        NOT_EVALUATED,
        EVALUATED
    }
}
