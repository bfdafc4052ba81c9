/*
 * Epoxy row view shown in place of a balance: it sets only the balance title text, and every other
 * view keeps what the layout inflates.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBalancePlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BalancePlaceholderView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

  private val binding = with(LayoutInflater.from(context)) {
    ViewBalancePlaceholderBinding.inflate(this, this@BalancePlaceholderView)
  }

  /**
   * This is the only prop, so any text other than the title has to come from the inflated layout.
   */
  @TextProp
  fun setBalanceTitle(balanceTitle: CharSequence?) {
    binding.balanceTitle.text = balanceTitle
  }

}
