/*
 * Full-width shimmer placeholder for the ticket list. It inflates its layout into the shimmer
 * container and starts the animation during construction, so it takes no props and animates as
 * soon as it exists.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewTicketPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TicketPlaceholderModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

  init {
    ViewTicketPlaceholderBinding.inflate(LayoutInflater.from(context), this)
    startShimmer()
  }
}
