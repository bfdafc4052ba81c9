/*
 * Provides an EditText used as an Epoxy model view for an amount, showing the digits followed by a
 * space and a currency. The TextWatcher set up in init strips the input down to digits, reports
 * them through afterTextChangedListener, and rewrites the text as digits plus currency.
 * onSelectionChanged keeps the cursor out of the trailing characters. setContent has to store the
 * currency before calling setText, because the watcher reads currency during that call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@SuppressLint("SetTextI18n")
class FundingTextInputModelView : AppCompatEditText {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  init {
    background = null
    setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light_outlined)
    setHintTextColor(context.toColor(R.color.textColorSecondary))
    resources.apply {
      val paddingHorizontal = getDimensionPixelSize(R.dimen.dp16)
      val paddingVertical = getDimensionPixelSize(R.dimen.dp12)
      setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }
    isFocusableInTouchMode = true
    isFocusable = true
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    // Only digit keys are accepted, so no decimal separator can be typed.
    keyListener = DigitsKeyListener.getInstance("0123456789")
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

      // Keeps only digits and appends the currency after them
      override fun afterTextChanged(s: Editable?) {
        // Example with currency "X": typing 5 into an empty field gives s "5", input "5" and
        // content "5 X". setText then reruns this method, where s already equals content, so the
        // rewriting stops. The listener is called on both passes.
        val input = s.toString().filter { it.isDigit() }.trim()
        afterTextChangedListener?.invoke(input)
        // Stops the loop after clearing. For example, s " X" is rewritten to "", and the next pass
        // sees empty input and empty text, so it returns without another setText.
        if (input.isEmpty() && text?.isEmpty() == true) return
        val content = if (input.isNotEmpty()) "$input $currency" else ""
        if (content != s.toString()) {
          this@FundingTextInputModelView.setText(content)
          // After the first digit is typed, the cursor is placed right after that digit, ahead of
          // the currency suffix.
          if (s?.length == 1) setSelection(1)
        }
      }
    })
  }

  // Keeps the cursor out of the last two characters
  public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    // For "150 X", the length is 5, so the limit is 3, just after "150". An empty field gives 2 -
    // 2 = 0.
    val limit = ((text?.length ?: 0).takeUnless { it == 0 } ?: 2) - 2
    if (selStart > limit) {
      // Both the actual selection and the one reported to super are clamped, so the cursor is
      // moved rather than the event being dropped.
      setSelection(limit, limit)
      super.onSelectionChanged(limit, limit)
    } else {
      super.onSelectionChanged(selStart, selEnd)
    }
  }

  /**
   * Receives the digit string on every text change, including changes made by setText here.
   */
  @set:CallbackProp
  var afterTextChangedListener: ((String) -> Unit)? = null

  /**
   * Stays empty until setContent runs, so typing 5 before that produces "5 ".
   */
  private var currency = ""

  @ModelProp
  fun setContent(contentToCurrency: Pair<String, String>) {
    val (content, currency) = contentToCurrency
    // Must be assigned before setText, because setText triggers afterTextChanged, which formats
    // the text with this value.
    this.currency = currency
    setText(content)
  }

  @ModelProp
  fun hint(hint: CharSequence?) {
    setHint(hint)
  }

  @ModelProp
  fun isError(isError: Boolean) {
    // On error the keyboard is hidden and focus is cleared. The background switches to the error
    // shape, and false restores the outlined shape set in init.
    if (isError) {
      hideKeyboard()
      clearFocus()
    }
    @DrawableRes val background = if (isError) R.drawable.bg_rectangle_corners_12dp_error
    else R.drawable.bg_rectangle_corners_12dp_light_outlined
    setBackgroundResource(background)
  }
}
