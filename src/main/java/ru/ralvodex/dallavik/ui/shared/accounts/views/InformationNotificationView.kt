/*
 * Shows one information notification as a list row with a title, message, timestamp, action button
 * and delete button. Epoxy hands the relay to setCallbackRelay and the notification to setModel.
 * The click handlers read the relay only when tapped, so they use whichever relay is set at that
 * moment. setModel ignores null, and also ignores a notification that does not convert into an
 * information notification; in both cases the row keeps its earlier content.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.jakewharton.rxrelay2.PublishRelay
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.toInformationNotification
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemInformationMessageBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InformationNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {



    private val binding: ItemInformationMessageBinding
    var relay: PublishRelay<Pair<Int, Any>>? = null

    @CallbackProp
    fun setCallbackRelay(relay: PublishRelay<Pair<Int, Any>>?) {
        this.relay = relay
    }


    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemInformationMessageBinding.inflate(inflater, this)
        setBackgroundResource(R.color.white)
    }



    @ModelProp
    fun setModel(model: INotification?) {
        if (model == null) return
        val data = model.toInformationNotification()?.model
        if (data != null) {
            binding.itemInformationHeader.setText(data?.notificationTitle)
            binding.itemInformationText.setText(data?.notificationMessage)
            // Date and time are formatted separately and passed as the two arguments of the
            // invitation_at string.
            val dateF = DateTimeFormatter.ofPattern("dd.MM.yyyy").format(data?.at)
            val timeF = DateTimeFormatter.ofPattern("HH:mm").format(data?.at)
            binding.itemInformationTime.setText(context.getString(R.string.invitation_at, dateF, timeF))

            // A null, empty or blank button name falls back to the action_more string.
            binding.itemInformationAction.setText(data?.notificationButtonName?.takeIf { !it.isNullOrBlank() } ?: context.getString(R.string.action_more))
            // The action sends the notification, the delete its id, under the codes the centre reads.
            binding.itemInformationAction.setOnClickListener { relay?.accept(EVENT_MESSAGE_ACTION to model) }
            binding.itemInformationDelete.setOnClickListener { relay?.accept(EVENT_MESSAGE_DELETE to model.id) }

            // Epoxy reuses views, so each bind closes the row again instead of keeping what the
            // previous item left.
            binding.itemInformationRoot.close(false)
            // The layout's current constraints are cloned and applied back to the same layout
            // after the texts change.
            val set = ConstraintSet()
            set.clone(binding.itemInformationLayout)
            set.applyTo(binding.itemInformationLayout)
        }
    }
}
