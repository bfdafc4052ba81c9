/*
 * Renders one transactional notification as an Epoxy row with a title, text, button, sum and
 * timestamp. setModel binds only when toTransactionalNotification returns a value whose model is
 * non-null; otherwise the previous content stays. Button taps push the whole notification with
 * EVENT_TRANSACTION_ACTION, and delete taps push its id with EVENT_TRANSACTION_DELETE into the
 * relay stored by setCallbackRelay.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.jakewharton.rxrelay2.PublishRelay
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.toTransactionalNotification
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemTransactionMessageBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransactionalNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemTransactionMessageBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemTransactionMessageBinding.inflate(layoutInflater,this)
        setBackgroundResource(R.color.white)
    }

    @CallbackProp
    fun setModel(model: INotification?) {
        if (model != null) {
            model.toTransactionalNotification()?.let { transactionalNotification ->
                transactionalNotification.model?.let { transactionModel ->
                    binding.itemTransactionalNotificationHeader.setText(transactionModel.title)

                    binding.itemTransactionalNotificationText.setText(transactionModel.message)

                    // The label falls back when buttonName is null or blank: with no couponInfo it
                    // becomes purchase_details, otherwise see_present. For example, an empty label
                    // on a notification with a coupon shows see_present.
                    binding.itemTransactionalNotificationAction.setText(
                        transactionModel.buttonName.takeIf { !it.isNullOrBlank() } ?: context.getString(
                            if (transactionModel.couponInfo == null) R.string.purchase_details else R.string.see_present
                        )
                    )

                    // The sum is always shown, unlike ShopView's price, which is hidden when the
                    // value is missing or not in rubles.
                    binding.itemTransactionalNotificationPrice.setText(
                        context.getString(R.string.ruble_sum, transactionModel.summ.formatAsMoney())
                    )

                    val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    val dateString = formatter.format(model.at)
                    val formatTime2 = DateTimeFormatter.ofPattern("HH:mm")
                    val timeString = formatTime2.format(model.at)
                    binding.itemTransactionalNotificationTime.setText(context.getString(R.string.invitation_at, dateString, timeString))

                    // Called with true, where the other rows pass false, and before the listeners
                    // are installed.
                    binding.itemTransactionalNotificationRoot.close(true)

                    // Both listeners capture this bind's model and read relay only at click time,
                    // so a null relay at that moment discards the tap.
                    binding.itemTransactionalNotificationAction.setOnClickListener {
                        relay?.accept(Pair(EVENT_TRANSACTION_ACTION, model))
                    }
                    binding.itemTransactionalNotificationDelete.setOnClickListener {
                        relay?.accept(Pair(EVENT_TRANSACTION_DELETE, model.id))
                    }

                    // Re-applies itemTransactionalNotificationLayout's own constraints, unchanged,
                    // after its children get new content.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.itemTransactionalNotificationLayout)
                    constraintSet.applyTo(binding.itemTransactionalNotificationLayout)
                }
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
