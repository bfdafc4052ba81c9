/*
 * Epoxy row view that shows a positional ticket with its title, a date or status line, and colors
 * that switch between an active and a greyed look. setDate and setStatus only store their values.
 * setup, which Epoxy runs after all props are set, reads both stored values to pick the date text
 * and the styling. So setup sees whichever status and date were last set, or the defaults if none
 * were. The title and the click listener are pushed to the views as soon as they are set.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ItemPositionalTicketBinding
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PositionalTicketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  val binding: ItemPositionalTicketBinding

  /**
   * Starts at 0, which falls into both else branches of setup: the "until date" text and the
   * greyed styling.
   */
  private var status: Int? = 0
  /**
   * Defaults to today, so setup always has a date to format even if setDate was never called.
   */
  private var date: LocalDate = LocalDate.now()

  init {
    val inflater = LayoutInflater.from(context)
    // Passing this as the root attaches the inflated layout directly under this FrameLayout.
    binding = ItemPositionalTicketBinding.inflate(inflater, this)
  }

  @ModelProp
  fun setDate(date: LocalDate) {
    this.date = date
  }

  @ModelProp
  fun setTitle(title: String) {
    with(binding) { itemTicketName.setText(title) }
  }

  @AfterPropsSet
  fun setup() = with(binding) {

    // Status codes: 5 - expired, 6 - burned, 3 - active
    itemTicketDate.text = when (status) {
      5 -> context.getString(R.string.item_ticket_expired)
      6 -> context.getString(R.string.item_ticket_burned)
      else -> context.getString(R.string.item_ticket_until_date, date.formatAsSimpleDate())
    }

    // Only status 3 gets the active look; any other value, including 5, 6 and the initial 0, is
    // greyed. Both branches set all four views, so a recycled row does not keep the look of its
    // previous status.
    when (status) {
      3 -> {
        binding.itemTicketSeparateImage.clearColorFilter()
        binding.itemTicketImage.clearColorFilter()
        binding.itemTicketName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_positional_tickets_logo),
                null,
                null,
                null)
        binding.itemTicketDate.setTextColor(ContextCompat.getColor(context, R.color.white))
      }
      else ->  {
        binding.itemTicketDate.setTextColor(ContextCompat.getColor(context, R.color.primary_disabled))
        binding.itemTicketName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_positional_tickets_logo_disabled),
                null,
                null,
                null)
        binding.itemTicketSeparateImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
        binding.itemTicketImage.setColorFilter(ContextCompat.getColor(context, R.color.dark_gray_2))
      }
    }
  }

  /**
   * NullOnRecycle makes Epoxy pass null here when the view is recycled, which removes the old
   * click listener.
   */
  @ModelProp(ModelProp.Option.NullOnRecycle)
  fun setClickListener(listener: KeyedClickListener?) {
    setOnClickListener(listener)
  }

  @ModelProp
  fun setStatus(ticketStatus: Int) {
    status = ticketStatus
  }
}
