/*
 * Epoxy row view for a bank, with a clickable whole row. It shows an icon from either a drawable
 * resource or a URL, the bank name, an optional unbound marker, and an indicator icon and
 * background chosen from BoundBankIconState. Both setIcon overloads write to the same bankIcon.
 * The init block sets a light rounded background and padding, and setSelected replaces that
 * background on every bind.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBoundBankModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BoundBankModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  private val binding = with(LayoutInflater.from(context)) {
    ViewBoundBankModelBinding.inflate(this, this@BoundBankModelView)
  }

  @ModelProp
  fun setIcon(@DrawableRes iconRes: Int?) {
    // A null resource leaves the current image unchanged. Cancelling the Picasso request first
    // stops a pending URL load from later overwriting this resource image.
    iconRes?.let {
      Picasso.get().cancelRequest(binding.bankIcon)
      binding.bankIcon.setImageResource(iconRes)
    }
  }

  @ModelProp
  fun setIcon(iconUrl: String?) {
    // Picasso shows the placeholder while loading and also when the URL is missing.
    Picasso.get()
      .load(iconUrl?.blankToNull())
      .placeholder(R.drawable.ic_bank_no_image_placeholder)
      .into(binding.bankIcon)
  }

  @ModelProp
  fun setIconUnboundVisible(isVisible: Boolean) {
    binding.iconUnbound.isVisible = isVisible
  }

  /**
   * The when expression covers every enum value, so adding a state to BoundBankIconState will not
   * compile until a branch is added here. Only the SELECTED and CHEVRON_SELECTED states use the
   * selected background.
   */
  @ModelProp
  fun setSelected(boundBankIconState: BoundBankIconState) {
    // indicator icon to background
    val (indicatorRes, backgroundRes) = when (boundBankIconState) {
      BoundBankIconState.ADD_BANK ->
        R.drawable.ic_plus_redesign to R.drawable.bg_rectangle_corners_12dp_light

      BoundBankIconState.SELECTED ->
        R.drawable.ic_radio_checked to R.drawable.bg_rectangle_corners_12dp_selected
      BoundBankIconState.NOT_SELECTED ->
        R.drawable.ic_radio_unchecked to R.drawable.bg_rectangle_corners_12dp_light
      BoundBankIconState.CHEVRON_NOT_SELECTED ->
        R.drawable.ic_chevron_big to R.drawable.bg_rectangle_corners_12dp_light
      BoundBankIconState.CHEVRON_SELECTED ->
        R.drawable.ic_chevron_big_selected to R.drawable.bg_rectangle_corners_12dp_selected
    }
    binding.indicator.setImageResource(indicatorRes)
    setBackgroundResource(backgroundRes)

  }

  @TextProp
  fun setName(bankName: CharSequence?) {
    binding.bankName.text = bankName
  }

  @CallbackProp
  fun setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  /**
   * This light background only holds until setSelected, which sets a background on every bind.
   */
  init {
    setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
    val padding = resources.getDimensionPixelSize(R.dimen.dp12)
    setPadding(padding, padding, padding, padding)
  }
}
