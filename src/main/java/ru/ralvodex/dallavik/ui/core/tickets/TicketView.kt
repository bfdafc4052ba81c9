/*
 * Epoxy row view that renders a TicketModel with a Picasso-loaded image, the ticket name, a date
 * or status line, and active or disabled colors. setModel does all the binding in one pass and
 * stores the model. The click handler set up in init needs that stored model to hand it to the
 * listener given through setOnClickListener. Only status 3 counts as enabled; every other status
 * gets the greyed, semi-transparent look.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ItemTicketBinding
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TicketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
  val binding: ItemTicketBinding

  internal var model: TicketModel? = null
  internal var clickListener: ((TicketModel) -> Unit)? = null

  init {
    val inflater = LayoutInflater.from(context)
    binding = ItemTicketBinding.inflate(inflater, this)

    // Clicks on the inner layout forward the stored model; checkNotNull throws if a click arrives
    // before setModel has run.
    binding.itemTicketLayout.setOnClickListener { _ ->
      clickListener?.invoke(checkNotNull(model))
    }

    // Applies the same dp4 dimension as padding on all four sides.
    resources.getDimensionPixelSize(R.dimen.dp4).run {
      setPadding(this, this, this, this)
    }
  }

  @ModelProp
  fun setModel(model: TicketModel) = with(model) {
    this@TicketView.model = this

    val ticketStatus = statusType
    // Status codes: 3 - active, 5 - expired, 6 - burned
    val enabled = ticketStatus == 3

    // For a null or blank URL, any pending Picasso load into this reused ImageView is cancelled so
    // it cannot overwrite the placeholder.
    if (imageUrl.isNullOrBlank()) {
      Picasso.get().cancelRequest(binding.itemTicketImage)
      binding.itemTicketImage.setImageResource(R.drawable.bg_ticket)
    } else {
      Picasso.get().load(imageUrl).into(binding.itemTicketImage)
    }

    binding.itemTicketImage.isEnabled = enabled
    binding.itemTicketName.isEnabled = enabled
    binding.itemTicketDate.isEnabled = enabled

    binding.itemTicketDate.text = when (ticketStatus) {
      5 -> context.getString(R.string.item_ticket_expired)
      6 -> context.getString(R.string.item_ticket_burned)
      else -> context.getString(R.string.item_ticket_until_date, actualEnd.formatAsSimpleDate())
    }
    binding.itemTicketName.text = name
    if (enabled) {
      try {
        // A null color falls back to TICKET_COLOR_DEFAUT. A string that parseColor rejects, such
        // as "green", throws IllegalArgumentException, and the catch applies the default instead.
        val lineColor = Color.parseColor(separatedPartColor?: TICKET_COLOR_DEFAUT)
        binding.itemTicketSeparateImage.setColorFilter(lineColor)
      } catch (e: IllegalArgumentException) {
        binding.itemTicketSeparateImage.setColorFilter(Color.parseColor(TICKET_COLOR_DEFAUT))
      }

      try {
        // The text color falls back to white in the same two ways: when it is null and when it
        // cannot be parsed.
        binding.itemTicketDate.setTextColor(Color.parseColor(textColor ?: "#ffffff"))
      } catch (e: IllegalArgumentException) {
        binding.itemTicketDate.setTextColor(Color.WHITE)
      }
      // Removes the grayscale filter and reduced alpha a recycled view may carry from a disabled ticket.
      binding.itemTicketImage.clearColorFilter()
      binding.itemTicketImage.imageAlpha = 255

    } else {
      // This local shadows the model's textColor property inside this branch.
      val textColor = ResourcesCompat.getColor(resources, R.color.primary_disabled, null)
      binding.itemTicketDate.setTextColor(textColor)
      binding.itemTicketSeparateImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
      binding.itemTicketSeparateImage.setImageResource(R.drawable.bg_ticket_coupon)
      val matrix = ColorMatrix()
      // Saturation 0 renders the image in greyscale, and alpha 128 of 255 draws it at about half
      // opacity.
      matrix.setSaturation(0.toFloat())
      val filter = ColorMatrixColorFilter(matrix)
      binding.itemTicketImage.colorFilter = filter
      binding.itemTicketImage.imageAlpha = 128 
    }
  }

  @CallbackProp
  fun setOnClickListener(listener: ((TicketModel) -> Unit)?) {
    clickListener = listener
  }

  companion object {
    const val ZERO = 0
  }
}
