/*
 * An EditText used as an Epoxy search field. Init styles it with a search icon, padding and a
 * tinted rounded background, and attaches one lockable watcher that forwards text changes to the
 * current textChangedListener. setQuery writes the model's query with that watcher locked, then
 * unlocks it.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcher
import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcherImpl
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SparSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : AppCompatEditText(context, attrs, defStyleInt) {

  private var textChangedListener: ((query: String) -> Unit)? = null

  /**
   * The watcher reads textChangedListener on each change, so replacing the listener needs no new
   * watcher.
   */
  private val textWatcher: LockableTextWatcherImpl = LockableTextWatcherImpl { query ->
    textChangedListener?.invoke(query)
  }

  init {
    isFocusable = true
    isFocusableInTouchMode = true
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)
    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
    compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp8)
    val dp12 = resources.getDimensionPixelSize(R.dimen.dp12)
    setPadding(dp12, dp12, dp12, dp12)
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    setBackgroundResource(R.drawable.bg_rectangle_corners_10dp)
    backgroundTintList = ColorStateList.valueOf(context.toColor(R.color.primary_gray_bg))

    addTextChangedListener(textWatcher)
  }

  @ModelProp
  fun setQuery(query: String) {
    // Lock and unlock come from the LockableTextWatcher interface, so the watcher is used through
    // it.
    val lockableWatcher = textWatcher as LockableTextWatcher
    lockableWatcher.lock()
    // When selectionEnd is 0, the cursor moves to the end of the new text; otherwise it keeps its
    // position, clamped to the new length. Example: cursor at 7 with query "milk" gives 4.
    val pos = if (selectionEnd == 0) query.length
              else {
                minOf(selectionEnd, query.length)
              }
    setText(query)
    setSelection(pos)
    lockableWatcher.unlock()
  }

  @CallbackProp
  fun setTextChangedListener(listener: ((query: String) -> Unit)?) {
    textChangedListener = listener
  }

}
