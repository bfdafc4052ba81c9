/*
 * Epoxy row view that shows a balance title and an amount followed by a currency symbol.
 * setBalance and setCurrency only store their values. Epoxy runs the @AfterPropsSet setup once all
 * props are bound, and setup formats the amount and passes the text to the setBalance extension.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBalanceModelBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.setBalance
import java.math.BigDecimal

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BalanceModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

  private val binding = with(LayoutInflater.from(context)) {
    ViewBalanceModelBinding.inflate(this, this@BalanceModelView)
  }

  private var balance: BigDecimal = BigDecimal.ZERO

  /**
   * Used until setCurrency is called.
   */
  private var currency: Char = ('₽')

  @ModelProp
  fun setBalance(balanceAmount: BigDecimal) {
    balance = balanceAmount
  }

  @ModelProp
  fun setCurrency(currencySymbol: Char) {
    currency = currencySymbol
  }

  @TextProp
  fun setBalanceTitle(balanceTitle: CharSequence?) {
    binding.balanceTitle.text = balanceTitle
  }

  @AfterPropsSet
  fun setup() {
    // For 1234.5 in a locale with a dot separator, "%.2f" gives "1234.50" and the text becomes
    // "1234,50 ₽". BigDecimal equality depends on scale, so a zero with scale 2 fails this check
    // and comes out as "0,00" rather than "0".
    val text = "${if (balance == BigDecimal.ZERO) "0" else String.format("%.2f", balance).replace('.', ',')} $currency"
    binding.balance.setBalance(text)
  }

}
