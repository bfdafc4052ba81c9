/*
 * Renders one message notification as an Epoxy row and reports its button taps through a shared
 * relay. Epoxy passes an INotification to setModel and a PublishRelay to setCallbackRelay.
 * setModel fills the title, text, timestamp and action button, and installs listeners that push
 * pairs of an event code and a payload. The action button sends the whole notification, and delete
 * sends only its id.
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
import ru.ralvodex.dallavik.domain.entities.notifications.MessageAction
import ru.ralvodex.dallavik.domain.entities.notifications.toMessageNotification
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemMessageBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMessageBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemMessageBinding.inflate(layoutInflater,this)
        setBackgroundResource(R.color.white)
    }

    /**
     * Epoxy passes null when no model is set. A null model, or one that
     * toMessageNotification maps to null, leaves every field from the previous bind in place.
     */
    @ModelProp
    fun setModel(model: INotification?) {
        if (model != null) {
            model.toMessageNotification()?.let { messageNotification ->
                binding.itemMessageHeader.setText(messageNotification.title)
                binding.itemMessageText.setText(messageNotification.message)
                // Date and time are formatted separately from the same at value and passed as two
                // arguments to invitation_at; HH:mm is 24-hour, so a time of 2:05 pm prints as
                // 14:05.
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                val dateString = formatter.format(model.at)
                val formatTime2 = DateTimeFormatter.ofPattern("HH:mm")
                val timeString = formatTime2.format(model.at)
                binding.itemMessageTime.setText(context.getString(R.string.invitation_at, dateString, timeString))
                // The button shows only when the action is not NONE and the label is non-blank, so
                // a NONE action or a label of spaces hides it; its text and listener are still set
                // either way.
                binding.itemMessageAction.isVisible =
                    messageNotification.action != MessageAction.NONE && !messageNotification.buttonName.isNullOrBlank()
                binding.itemMessageAction.setText(messageNotification.buttonName)
                // Listeners read relay at click time, not at bind time, so a relay set after
                // setModel still gets the event.
                binding.itemMessageAction.setOnClickListener {
                    relay?.accept(
                        Pair(EVENT_NOTIFICATION_MESSAGE_ACTION, model)
                    )
                }
                binding.itemMessageDelete.setOnClickListener {
                    relay?.accept(
                        Pair(EVENT_MESSAGE_DELETE, model.id)
                    )
                }
                binding.itemMessageRoot.close(false)
                val constraintSet: ConstraintSet = ConstraintSet()
                // clone copies itemMessageLayout's current constraints and applyTo writes that
                // same set back, so it re-applies unchanged constraints after the children are
                // updated.
                constraintSet.clone(binding.itemMessageLayout)
                constraintSet.applyTo(binding.itemMessageLayout)
            }
        }
    }

    @CallbackProp
    fun setCallbackRelay(relay: PublishRelay<Pair<Int, Any>>?) {
        this.relay = relay
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    var relay: PublishRelay<Pair<Int, Any>>? = null

}
