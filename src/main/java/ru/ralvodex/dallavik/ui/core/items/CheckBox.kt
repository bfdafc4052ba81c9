/*
 * Tappable checkbox row for Epoxy lists that keeps its checked state only in the visibility of a
 * check-mark view. Each constructor inflates the binding into this frame and then wires the click
 * handler. A tap flips the mark and reports the new state to changeListener, while
 * setCheckedSilent sets the mark from the model without calling the listener. The title can come
 * from text or from a string resource.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.CheckboxButtonBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CheckBox: FrameLayout {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Assigned in every constructor before initViews, which reads it.
   */
  internal lateinit var binding: CheckboxButtonBinding

  /**
   * Invoked only from the tap handler, never from setCheckedSilent.
   */
  internal var changeListener: ((Boolean) -> Unit)? = null

  constructor(context: Context) : super(context) {
    val inflater = LayoutInflater.from(context)
    binding = CheckboxButtonBinding.inflate(inflater, this)
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val inflater = LayoutInflater.from(context)
    binding = CheckboxButtonBinding.inflate(inflater, this)
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    val inflater = LayoutInflater.from(context)
    binding = CheckboxButtonBinding.inflate(inflater, this)
    initViews()
  }

  fun initViews() {
    setBackgroundResource(R.color.colorBackground)
    binding.checkboxLayout.setOnClickListener {
      // The new state is the opposite of the old one: a visible mark means checked, so a tap on a
      // visible mark hides it and reports false.
      val checked = binding.checkboxChecked.visibility != View.VISIBLE
      binding.checkboxChecked.visibility = if (checked) View.VISIBLE else View.GONE
      changeListener?.invoke(checked)
    }
  }

  @ModelProp
  fun setCheckedSilent(checked: Boolean) {
    binding.checkboxChecked.visibility = if (checked) View.VISIBLE else View.GONE
  }

  @ModelProp
  fun setTitle(text: CharSequence?) {
    binding.checkboxTitle.text = text
  }

  @ModelProp
  fun setTitle(@StringRes textRes: Int) {
    binding.checkboxTitle.setText(textRes)
  }

  @CallbackProp
  fun setChangeListener(listener: ((Boolean) -> Unit)?) {
    // Only stored here. With a null listener, taps still toggle the mark but report nothing.
    this.changeListener = listener
  }

}
