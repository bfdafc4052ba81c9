/*
 * Plain frame view that inflates common_divider_8_item into itself at construction and has no
 * props, listeners or other state.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.ralvodex.dallavik.ui.core.R

class CommonDivider8Model @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    View.inflate(context, R.layout.common_divider_8_item, this)
  }
}
