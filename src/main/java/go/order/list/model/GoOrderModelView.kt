/*
 * Renders one order card in an Epoxy list: the generated GoOrderModelViewModel_ calls each
 * annotated setter when binding, and each setter updates only its own part of the inflated layout.
 * The card styles itself once at construction with a rounded gray background and equal padding on
 * all sides. Text props go straight to their views. Optional props such as evaluation and status
 * color fall back to a hidden block or the default color on null. Click handlers are kept out of
 * the model's hash, so a new listener instance does not count as a change.
 */
package go.order.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderModelViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    /**
     * Inflated with this view as parent, so the layout's views are attached directly under the
     * card.
     */
    private val orderBinding = GoOrderModelViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must stay after orderBinding because property initializers run in order; it records the
     * layout's own status colors before any setStatusColor call overwrites them.
     */
    private val defaultStatusColors: ColorStateList = orderBinding.statusValue.textColors

    init {
        with(orderBinding) {
            setBackgroundResource(R.drawable.bg_rectangle_corners_16dp)
            backgroundTintList = ColorStateList.valueOf(context.toColor(R.color.primary_gray_bg))

            with(resources.getDimensionPixelSize(R.dimen.dp20)) {
                setPadding(this, this, this, this)
            }
        }
    }

    @ModelProp
    fun setCreationDate(creationDate: String) {
        orderBinding.orderDateTime.setText(creationDate)
    }

    @ModelProp
    fun setDelivery(delivery: String) {
        orderBinding.deliveryValue.setText(delivery)
    }

    @ModelProp
    fun setEvaluation(evaluation: Pair<Int, Int>?) {
        with(orderBinding) {
            // Example: Pair(5, 4) shows "5" as assembly quality and "4" as delivery quality, while
            // null hides the whole evaluation block.
            if (evaluation != null) {
                this.evaluation.setVisibility(View.VISIBLE)
                assemblyQuality.setText(evaluation.first.toString())
                deliveryQuality.setText(evaluation.second.toString())
            } else {
                this.evaluation.setVisibility(View.GONE)
            }
        }
    }

    @ModelProp
    fun setOrderNumber(orderNumber: String) {
        orderBinding.orderNum.setText(orderNumber)
    }

    @ModelProp
    fun setPayButtonVisible(isVisible: Boolean) {
        orderBinding.payButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @ModelProp
    fun setRateButtonVisible(isVisible: Boolean) {
        orderBinding.rateButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @ModelProp
    fun setService(shopId: MarketPlaceService.ServiceId) {
        // Only the go service id gets its own logo; every other id falls back to the online logo.
        val logo = when (shopId) {
            MarketPlaceService.ServiceId.go -> R.drawable.ic_history_go_logo
            else -> R.drawable.ic_history_online_logo
        }
        orderBinding.logo.setImageResource(logo)
    }

    @ModelProp
    fun setStatus(status: String) {
        orderBinding.statusValue.setText(status)
    }

    @ModelProp
    fun setStatusVisible(isVisible: Boolean) {
        with(orderBinding) {
            // Title and value are shown or hidden together, so a label never remains without its
            // value.
            statusValue.visibility = if (isVisible) View.VISIBLE else View.GONE
            statusTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Not hashed, so a fresh listener lambda does not force a rebind, and nulled on recycle, so a
     * reused view keeps no stale handler.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash, ModelProp.Option.NullOnRecycle])
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    @CallbackProp
    fun setPayButtonListener(listener: OnClickListener?) {
        orderBinding.payButton.setOnClickListener(listener)
    }

    @CallbackProp
    fun setRateButtonListener(listener: OnClickListener?) {
        orderBinding.rateButton.setOnClickListener(listener)
    }

    @ModelProp
    fun setStatusColor(@ColorInt integer: Int?) {
        // Null restores the layout's original status text color.
        integer?.let {
            orderBinding.statusValue.setTextColor(integer)
        } ?: orderBinding.statusValue.setTextColor(defaultStatusColors)
    }
}
