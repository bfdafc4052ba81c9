/*
 * Shows a time in an input field and opens a time-picker dialog when the item is tapped, as an
 * Epoxy model view. The model props write into the internal fields, and the click handler reads
 * those fields only when a tap happens, so prop updates apply to the next dialog opened. The open
 * dialog is kept in timePickerDialog so that the next tap replaces it. setInitialTime also
 * refreshes the shown text and the datePickerItemOk view.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SparTimePickerDialog
import ru.ralvodex.dallavik.ui.core.databinding.DatePickerItemBinding
import ru.ralvodex.dallavik.ui.core.utils.createTimePicker
import uicontrols.NoOpUnitFunction
import uicontrols.TimePickerTimeListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TimePickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Stored by setTimeChangeListener; this class itself never invokes it.
   */
  internal var timeChangeListener: ((LocalTime?) -> Unit)? = null
  /**
   * When null, no time is chosen: the input is emptied and datePickerItemOk is hidden.
   */
  internal var initialTime: LocalTime? = null
  /**
   * Fallback start time for the dialog, e.g. initialTime null and defaultTime 09:00 opens the
   * picker at 09:00.
   */
  internal var defaultTime: LocalTime? = null
  /**
   * Holds the dialog currently shown, so the next tap can dismiss it.
   */
  internal var timePickerDialog: SparTimePickerDialog? = null
  internal var editable: Boolean = true
  internal var cancelable: Boolean = true

  private val binding: DatePickerItemBinding

  init {
    val inflater = LayoutInflater.from(context)
    // Passing this as the parent puts the layout's views directly into this ConstraintLayout.
    binding = DatePickerItemBinding.inflate(inflater, this)

    val backgroundRes = R.color.colorBackground
    setBackgroundResource(backgroundRes)

    // full-size overlay that handles clicks on the whole item
    val clickableView = View(context).apply {
      // A generated id keeps the overlay from clashing with ids in the inflated layout.
      id = View.generateViewId()
      layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
      setOnClickListener { v ->
        // Clicks open the picker only while editable.
        if (editable) {
          // Any open dialog is dismissed first, so repeated clicks never stack pickers.
          timePickerDialog?.dismiss()
          timePickerDialog = null
          // Starts from initialTime, or from defaultTime when no time is set.
          val dialog = createTimePicker(
            v.context,
            initialTime ?: defaultTime,
            TimePickerTimeListener(this@TimePickerView),
            NoOpUnitFunction
          )
          timePickerDialog = dialog
          // cancelable is read on each tap, so a later setCancelable affects only dialogs opened
          // after it.
          dialog.setCancelable(cancelable)
          // Without an initial time the dialog starts at the default time, or now.
          if (initialTime == null) {
            dialog.updateTime(defaultTime ?: LocalTime.now())
          }
          timePickerDialog?.show()
        }
      }
    }
    // The overlay is added after inflation, so it sits on top of the inflated views and gets
    // touches before them.
    addView(clickableView)
  }

  @ModelProp
  fun setDefaultTime(time: LocalTime) {
    defaultTime = time
  }

  @ModelProp
  fun setInitialTime(time: LocalTime?) {
    initialTime = time

    // LocalTime.toString gives ISO text, e.g. 09:30 becomes "09:30"; a null time empties the
    // field.
    binding.datePickerItemInput.editText!!
        .setText(time?.toString())

    binding.datePickerItemOk
        .visibility = if (time != null) View.VISIBLE else View.GONE
  }

  @ModelProp
  fun setCancelable(cancelable: Boolean) {
    this.cancelable = cancelable
  }

  @ModelProp
  fun setEditable(isEditable: Boolean) {
    editable = isEditable
  }

  @ModelProp
  fun setHintRes(@StringRes hintRes: Int) {
    binding.datePickerItemInput.hint = resources.getString(hintRes)
  }

  @CallbackProp
  fun setTimeChangeListener(listener: ((LocalTime?) -> Unit)?) {
    timeChangeListener = listener
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
