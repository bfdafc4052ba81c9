/*
 * Shows one invitation as a list row. The invitation comes either as an InvitationModel or wrapped
 * in a notification, inside a Progressable that flags a pending action. setModel resolves the
 * invitation. From its status and direction it picks the status text, colour and action label, and
 * decides whether the action and the mark are offered. While loading, it swaps the action for a
 * spinning progress view. Taps go to the relay from setCallbackRelay as pairs of the tapped view's
 * id and a payload. Only notification-backed rows get drag unlocked and a delete that posts an
 * event.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.jakewharton.rxrelay2.PublishRelay
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.toInvitationNotification
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemInvitationBinding
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InvitationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: ItemInvitationBinding
  var relay: PublishRelay<Pair<Int, Any>>? = null

  @CallbackProp
  fun setCallbackRelay(relay: PublishRelay<Pair<Int, Any>>?) {
    this.relay = relay
  }


  init {
    val inflater = LayoutInflater.from(context)
    binding = ItemInvitationBinding.inflate(inflater, this)
    setBackgroundResource(R.color.white)
  }


  @ModelProp
  fun setModel(model: Progressable<Any>) {
    val item = model.model
    // Anything other than a notification or an InvitationModel returns here and leaves the row
    // untouched.
    val data = when (item) {
      is INotification ->
        item.toInvitationNotification().invitation
      is InvitationModel ->
        item
      else -> return
    }


    // The colour is reset on every bind because views are reused; UNKNOWN and ACCEPTED override it
    // below.
    binding.itemInvitationStatus.setTextColorByRes(R.color.light_blue)
    binding.itemInvitationPhone.setText(if (data.outgoing) context.getString(R.string.invitation_for_x, data.target)
    else context.getString(R.string.invitation_from_x, data.target))

    // first: action is available, second: mark is shown
    val (actionAvailable, colored) = when (data.status) {
      InvitationStatus.UNKNOWN -> {
        binding.itemInvitationStatus.setText(R.string.invitation_status_unknown)
        binding.itemInvitationStatus.setTextColorByRes(R.color.colorPrimary)
        false to false
      }
      InvitationStatus.AWAITING_CODE -> {
        binding.itemInvitationAction.setText(R.string.invitation_awaiting_code_action)
        binding.itemInvitationStatus.setText(R.string.invitation_status_received)
        true to false
      }
      // Only the incoming side gets an action here; the outgoing side only shows the received
      // status.
      InvitationStatus.AWAITING_TARGET -> {
        binding.itemInvitationStatus.setText(R.string.invitation_status_received)
        if (data.incoming) {
          binding.itemInvitationAction.setText(R.string.invitation_open_invitation_action)
          true to false
        } else {
          false to false
        }
      }
      InvitationStatus.REJECTED -> {
        binding.itemInvitationStatus.setText(R.string.invitation_status_rejected)
        false to true
      }
      InvitationStatus.ACCEPTED -> {
        binding.itemInvitationStatus.setText(R.string.invitation_status_accepted)
        binding.itemInvitationStatus.setTextColorByRes(R.color.green)
        false to false
      }
      // Expired and burned invitations always show the mark and offer the action only to the
      // sender: an outgoing one gives true to true, an incoming one false to true.
      InvitationStatus.EXPIRED -> {
        binding.itemInvitationAction.setText(R.string.invitation_expired_action)
        val delete = data.outgoing
        binding.itemInvitationStatus.setText(R.string.invitation_status_expired)
        delete to true
      }
      InvitationStatus.BURNED -> {
        binding.itemInvitationAction.setText(R.string.invitation_expired_action)
        val delete = data.outgoing
        binding.itemInvitationStatus.setText(R.string.invitation_status_burned)
        delete to true
      }
      else -> false to false
    }
    binding.itemInvitationMark.setVisibility(if (colored) View.VISIBLE else View.GONE)
    binding.itemInvitationStatus.setVisibility(View.VISIBLE)

    // A pending request hides the action even where the status offers one: loading true with
    // actionAvailable true gives clickable false.
    val clickable = !model.loading && actionAvailable

    // INVISIBLE rather than GONE keeps the action's space in the layout.
    binding.itemInvitationAction.setVisibility(if (clickable) View.VISIBLE else View.INVISIBLE)
    binding.itemInvitationActionLayout.requestLayout()
    // The progress is hidden first, so a recycled row that was loading does not keep showing it.
    binding.itemInvitationProgress.setVisibility(View.GONE)
    if (model.loading) {
      binding.itemInvitationProgress.setVisibility(View.VISIBLE)
      // The progress animation is restarted through the reflection helper every time a loading
      // state is bound.
      binding.itemInvitationProgress.reStartAnimation()
    }

    val dateF = DateTimeFormatter.ofPattern("dd.MM.yyyy").format(data.at)
    val timeF = DateTimeFormatter.ofPattern("HH:mm").format(data.at)
    binding.itemInvitationTime.setText(context.getString(R.string.invitation_at, dateF, timeF))

    // The key is the tapped view's resource id; the action sends the original item, while the mark
    // sends the resolved invitation.
    binding.itemInvitationAction.setOnClickListener { relay?.accept(it.id to item) }
    binding.itemInvitationMark.setOnClickListener { relay?.accept(it.id to data) }

    if (item is INotification) {
      binding.itemInvitationRoot.setLockDrag(false)
      // the notification center removes a row on EVENT_INVITATION_DELETE with its id
      binding.itemInvitationDelete.setOnClickListener { relay?.accept(EVENT_INVITATION_DELETE to item.id) }
    } else {
      // Plain invitations get drag locked and a delete listener that does nothing, which replaces
      // any handler a reused view kept from a notification row.
      binding.itemInvitationRoot.setLockDrag(true)
      binding.itemInvitationDelete.setOnClickListener {

      }
    }
    binding.itemInvitationRoot.close(false)
    binding.itemInvitationRoot.requestFocus()
    // As in the information row, the layout's current constraints are cloned and applied back
    // after the bind.
    val set = ConstraintSet()
    set.clone(binding.itemInvitationLayout)
    set.applyTo(binding.itemInvitationLayout)
  }
}
