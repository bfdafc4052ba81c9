/*
 * Renders one shop notification as an Epoxy row with a title, text, timestamp, an optional action
 * button and an optional ruble price. setModel converts the INotification with toShopNotification
 * and skips the bind when that yields null. setCallbackRelay stores the relay that the click
 * listeners use. Action taps send the whole notification with EVENT_SHOP_ACTION.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.jakewharton.rxrelay2.PublishRelay
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.ShopActionType
import ru.ralvodex.dallavik.domain.entities.notifications.ShopCurrencyType
import ru.ralvodex.dallavik.domain.entities.notifications.toShopNotification
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemShopBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemShopBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemShopBinding.inflate(layoutInflater, this)
        setBackgroundResource(R.color.white)
    }

    /**
     * A null model, or a model that is not a shop notification, leaves the previous
     * bind's content in place.
     */
    @ModelProp
    fun setModel(model: INotification?) {
        if (model != null) {
            model.toShopNotification()?.let { shopNotification ->
                binding.itemShopHeader.setText(shopNotification.title)
                binding.itemShopText.setText(shopNotification.message)
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                val dateString = formatter.format(model.at)
                val formatTime2 = DateTimeFormatter.ofPattern("HH:mm")
                val timeString = formatTime2.format(model.at)
                binding.itemShopTime.setText(context.getString(R.string.invitation_at, dateString, timeString))
                // Shown only when the action type is not NONE and its button label is non-blank;
                // the label and listener are set even while the button is hidden.
                binding.itemShopAction.isVisible =
                    shopNotification.action.type != ShopActionType.NONE && !shopNotification.action.buttonName.isNullOrBlank()
                binding.itemShopAction.setText(shopNotification.action.buttonName)
                binding.itemShopAction.setOnClickListener { relay?.accept(Pair(EVENT_SHOP_ACTION, model)) }
                // The price shows only for a non-null value in RUB. Any other currency, or no
                // value, hides it and leaves the old text in place, since text is written only
                // when visible.
                binding.itemShopPrice.apply {
                    val value = shopNotification.price.value
                    isVisible = value != null && shopNotification.price.currency == ShopCurrencyType.RUB
                    // isVisible reads back the visibility just set, so this branch runs only when
                    // value was non-null, which the !! relies on.
                    if (isVisible) text =
                        context.getString(R.string.ruble_sum, value!!.formatAsMoney())
                }
                // Delete sends EVENT_CATALOG_DELETE with the notification id. The relay is read
                // at click time, so a null relay drops the click.
                binding.itemShopDelete.setOnClickListener { relay?.accept(Pair(EVENT_CATALOG_DELETE, model.id)) }
                // Closing the root and re-applying the constraints come last, after every field
                // and listener has been updated.
                binding.itemMessageRoot.close(false)
                val constraintSet = ConstraintSet()
                // clone copies itemShopLayout's current constraints and applyTo writes the same
                // set back, so no constraint changes; it only re-applies them to the updated
                // children.
                constraintSet.clone(binding.itemShopLayout)
                constraintSet.applyTo(binding.itemShopLayout)
            }
        }
    }

    @CallbackProp
    fun setCallbackRelay(relay: PublishRelay<Pair<Int, Any>>?) {
        this.relay = relay
    }

    var relay: PublishRelay<Pair<Int, Any>>? = null

    companion object {
        const val INITIAL_STATE = 0
    }
}
