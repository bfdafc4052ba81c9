/*
 * Wraps an inflated switch item as an Epoxy model view whose switch reports user toggles through a
 * plain Boolean callback. Changes are detected by click rather than by checked-state change, so
 * setChecked during binding never reaches the callback.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.SwitchItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SilentSwitchView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  val binding: SwitchItemBinding = SwitchItemBinding.inflate(LayoutInflater.from(context), this)
  internal var changeListener: ((Boolean) -> Unit)? = null

  init {
    setBackgroundResource(R.color.colorBackground)
    // The click handler runs after the switch has toggled, so isChecked is already the new value;
    // with no listener set, the click is ignored.
    binding.switchItemSwitch.setOnClickListener {
      val checked = binding.switchItemSwitch.isChecked
      changeListener?.invoke(checked)
    }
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

  @ModelProp
  fun setChecked(isChecked: Boolean) {
    binding.switchItemSwitch.isChecked = isChecked
  }
}
