/*
 * Adapts Android's TextWatcher to one callback: each onTextChanged passes the watched TextView and
 * the new text to doOnChange, while the before and after hooks do nothing.
 */
package ui.feedback

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextViewChangeWatcher(private val textView: TextView, private val doOnChange: (TextView, CharSequence?) -> Unit):TextWatcher {
  override fun afterTextChanged(s: Editable?) {}

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    doOnChange(textView, s)
  }
}
