/*
 * Draws a shimmering loading placeholder for the form list. It inflates the loading layout into
 * itself and starts animating as soon as it is constructed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewUpreadLoadingBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FormPlaceholderModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attributeSet, defStyleInt) {

  init {
    val inflater = LayoutInflater.from(context)
    // Passing this view as the parent attaches the inflated layout directly beneath the shimmer
    // frame.
    ViewUpreadLoadingBinding.inflate(inflater, this)
    // Starting here means no prop or bind call is needed for the animation to run.
    startShimmer()
  }
}
