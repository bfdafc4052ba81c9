package focus

import android.view.View

/**
 * One listener shared by the input fields of one container. It counts the fields that hold focus,
 * starting from [initialCount], and keeps [view] activated while at least one of them does, so the
 * container shows one focused state for the whole group. When focus moves from one field to
 * another, the old field's loss is reported before the new field's gain.
 */
class CounterFocusChangeListener(
    private val view: View,
    initialCount: Int
) : View.OnFocusChangeListener {

    private var focusedCount = initialCount

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusedCount = if (hasFocus) focusedCount + 1 else (focusedCount - 1).coerceAtLeast(0)
        view.isActivated = focusedCount > 0
    }
}
