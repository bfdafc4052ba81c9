/*
 * Shows a titled block with three text values for bonuses, discount and economy, each prop writing
 * straight into its bound TextView. The init block inflates the layout into this ConstraintLayout
 * and adds only bottom padding.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewBonusesHistoryBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BonusesHistoryModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  internal val binding: ViewBonusesHistoryBinding

  init {
    val inflater = LayoutInflater.from(context)
    binding = ViewBonusesHistoryBinding.inflate(inflater, this)

    // Only the bottom edge gets the dp12 spacing. The other three sides are set to zero, which
    // replaces any padding coming from the layout.
    setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp12))
  }

  @ModelProp
  fun setBonuses(value: String) {
    binding.bonusesValue.text = value
  }

  @ModelProp
  fun setDiscount(value: String) {
    binding.discountValue.text = value
  }

  @ModelProp
  fun setEconomy(value: String) {
    binding.economyValue.text = value
  }

  @ModelProp
  fun setTitle(title: String) {
    binding.title.text = title
  }

}
