/*
 * A banner row for an Epoxy list. The view inflates its layout into itself, sets its own
 * background and minimum height, and exposes two click callbacks: one for the whole banner and one
 * for its close button. Its model is sized to match the parent width and wrap its height.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import kotlin.jvm.JvmOverloads

import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewFillProfileBannerModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FillProfileBannerModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {
  /**
   * Passing this as the parent attaches the layout's children directly to this ConstraintLayout.
   */
  val binding = ViewFillProfileBannerModelBinding.inflate(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(R.drawable.bg_fill_profile_banner)
    minHeight = resources.getDimensionPixelSize(R.dimen.dp72)
  }

  /**
   * Epoxy sets CallbackProp values to null when the view is unbound, which clears the listener.
   */
  @CallbackProp
  fun setClickListener(listener: OnClickListener?) {
    setOnClickListener(listener)
  }

  @CallbackProp
  fun setCloseButtonClickListener(listener: OnClickListener?) {
    binding.buttonClose.setOnClickListener(listener)
  }
}
