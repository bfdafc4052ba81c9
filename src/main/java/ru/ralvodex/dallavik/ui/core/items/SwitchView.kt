/*
 * Wraps an inflated switch item as an Epoxy model view that reports checked-state changes to a
 * callback, which a second callback can block. One shared OnCheckedChangeListener does the
 * reporting. setChecked detaches it while Epoxy binds the state, so only changes not made through
 * setChecked reach the callbacks.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.SwitchItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SwitchView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  val binding: SwitchItemBinding = SwitchItemBinding.inflate(LayoutInflater.from(context), this)
  val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      changeListener?.let { listener ->
        if (changeOverrider?.invoke(isChecked) != false) {
          listener(isChecked)
        }
      }
    }
  internal var changeListener: ((Boolean) -> Unit)? = null
  internal var changeOverrider: ((Boolean) -> Boolean)? = null

  init {
    setBackgroundResource(R.color.colorBackground)
    isFocusable = false
    isFocusableInTouchMode = false
    binding.switchItemSwitch.setOnClickListener { }
    binding.switchItemSwitch.setOnCheckedChangeListener(checkedChangeListener)
  }

  @ModelProp
  fun setChecked(isChecked: Boolean) {
    // Detaching first keeps this programmatic update from firing the callbacks; reattaching
    // afterwards restores reporting for later changes.
    binding.switchItemSwitch.setOnCheckedChangeListener(null)
    binding.switchItemSwitch.isChecked = isChecked
    binding.switchItemSwitch.setOnCheckedChangeListener(checkedChangeListener)
  }

  @ModelProp
  fun setTitle(text: CharSequence?) {
    binding.switchItemSwitch.text = text
  }

  @ModelProp
  fun setTitle(@StringRes textRes: Int) {
    binding.switchItemSwitch.text = binding.switchItemSwitch.context.resources.getString(textRes)
  }

  @CallbackProp
  fun setChangeListener(listener: ((Boolean) -> Unit)?) {
    changeListener = listener
  }

  @CallbackProp
  fun setChangeOverrider(listener: ((Boolean)->Boolean)?) {
    changeOverrider = listener
  }
}
