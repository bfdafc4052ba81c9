/*
 * Epoxy row for a collapsible section header: a title plus a toggle indicator that share one click
 * listener, with the indicator's rotation showing the expanded state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewExpandableTitleBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ExpandableTitleModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

  /**
   * Inflating with this as the parent puts the layout's children directly inside this
   * ConstraintLayout.
   */
  val binding = ViewExpandableTitleBinding.inflate(LayoutInflater.from(context), this)
  
  /**
   * NullOnRecycle drops the listener when the view is recycled, and DoNotHash keeps a new listener
   * instance from counting as a model change.
   */
  @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
  fun setClickListener(listener: View.OnClickListener?) = with(binding) {
    title.setOnClickListener(listener)
    toggleIndicator.setOnClickListener(listener)
  }
  
  @ModelProp
  fun setExpanded(isExpanded: Boolean) = with(binding) {
    // Both branches assign the rotation, so a recycled view never keeps the previous row's flipped
    // indicator.
    if (isExpanded) {
      toggleIndicator.rotation = 180f
    } else {
      toggleIndicator.rotation = 0f
    }
  }
  
  @TextProp
  fun setTitle(title: CharSequence?) {
    binding.title.text = title
  }
  
}
