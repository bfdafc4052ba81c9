/*
 * Read-only date field for Epoxy lists that opens a date picker dialog when tapped. The init block
 * inflates the text input layout and covers it with a click-catching overlay, so taps reach the
 * overlay rather than the text field. Model props set the shown date, the default date, the hint,
 * the error and the editable and cancelable flags, and the overlay reads these at tap time. The
 * overlay creates the dialog with createDatePicker, passing a DatePickerDateListener built from
 * this view, and reuses that dialog on later taps.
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
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.core.common.SparDatePickerDialog
import ru.ralvodex.dallavik.ui.core.databinding.InputTextItemBinding
import ru.ralvodex.dallavik.ui.core.utils.createDatePicker
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import uicontrols.DatePickerDateListener

const val DATEPICKER_TAG = "DATEPICKER_TAG"

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DatePickerView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  private val binding: InputTextItemBinding
  internal var dateChangeListener: ((LocalDate) -> Unit)? = null
  internal var clickListener: ((Unit) -> Unit)? = null
  /**
   * Null means no date is chosen; setInitialDate then hides the ok mark.
   */
  private var initialDate: LocalDate? = null
  internal var defaultDate: LocalDate? = null
  /**
   * Never cleared here, so its starting date matters only once; later date changes reach it only
   * through updateDate on each opening.
   */
  internal var datePickerDialog: SparDatePickerDialog? = null
  /**
   * Both flags are read at tap time, so changes made after the dialog exists still apply, and
   * cancelable is pushed to the dialog before each show.
   */
  private var editable = true
  private var cancelable = true

  @ModelProp
  fun setDefaultDate(date: LocalDate) {
    defaultDate = date
  }

  init {
    val inflater = LayoutInflater.from(context)
    binding = InputTextItemBinding.inflate(inflater, this)
    // Transparent overlay that intercepts clicks on the whole item
    val view = View(context).apply {
      id = generateViewId()
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
      // The listener is read at click time, so one set after construction still applies. It is
      // told of every tap; the picker opens only while the item is editable.
      setOnClickListener { v ->
        clickListener?.invoke(Unit)
        if (editable) {
          // The dialog is made on the first tap, starting from the date shown or the default.
          if (datePickerDialog == null) {
            datePickerDialog = createDatePicker(
              v.context,
              initialDate ?: defaultDate,
              DatePickerDateListener(this@DatePickerView)
            )
          }
          datePickerDialog?.setCancelable(cancelable)
          // Every opening starts from the date shown or, with no date chosen, the default date, or today.
          datePickerDialog?.updateDate(initialDate ?: defaultDate ?: LocalDate.now())
          datePickerDialog?.show()
        }
      }
    }
    // Added after the inflated layout, so in this FrameLayout it is drawn on top and gets touches
    // first.
    addView(view)
    // The frame itself takes no focus; all interaction goes through the overlay.
    isFocusable = false
    isFocusableInTouchMode = false

  }

  @ModelProp
  fun setError(error: String?) {
    binding.apply {
      // The ok mark shows only when there is no error and the field has text. For example, a null
      // error after a date was set gives VISIBLE, while any non-empty error hides it. The
      // editText!! call throws if the input layout holds no EditText.
      inputTextItemOk.visibility = if (error.isNullOrEmpty() && inputTextItemInput.editText!!.text.isNotEmpty()) VISIBLE else GONE
      // Removes the trailing error icon so that only the message is shown.
      inputTextItemInput.setErrorIconDrawable(null)
      inputTextItemInput.error = error
    }
  }

  @ModelProp(defaultValue = "")
  fun setHint(hint: String) {
    // An empty hint leaves whatever hint is already there, such as one from the layout or from
    // setHintRes.
    if (hint.isNotEmpty()) binding.inputTextItemInput.hint = hint
  }

  @ModelProp
  fun setInitialDate(date: LocalDate?) {
    initialDate = date
    // Passing null also clears the selection: initialDate becomes null, the field gets whatever
    // formatAsSimpleLongDate returns for null, and the ok mark is hidden.
    binding.inputTextItemInput.editText!!.setText(date.formatAsSimpleLongDate())
    binding.inputTextItemOk.visibility = if (date != null) VISIBLE else GONE
  }

  @ModelProp
  fun setCancelable(cancelable: Boolean) {
    this.cancelable = cancelable
  }

  @CallbackProp
  fun setDateChangeListener(listener: ((LocalDate) -> Unit)?) {
    this.dateChangeListener = listener
  }

  @ModelProp
  fun setEditable(editable: Boolean) {
    this.editable = editable
  }

  @ModelProp
  fun setHintRes(@StringRes hintRes: Int) {
    // 0 is taken as no resource, and the hint is left as it is.
    if (hintRes != 0) {
      val stringHint = resources.getString(hintRes)
      binding.inputTextItemInput.hint = stringHint
    }
  }

  @CallbackProp
  fun setOnClickListener(listener: ((Unit) -> Unit)?) {
    this.clickListener = listener
  }

}
