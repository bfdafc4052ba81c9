/*
 * A LinearLayout that implements Checkable and exposes its checked flag as the state_checked
 * drawable state, so state-list backgrounds and children can react to it. Setting or toggling the
 * flag refreshes the drawable state.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

open class CheckableLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {


    companion object {
        private val STATE_CHECKED_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Requesting one extra slot leaves room for state_checked, so merging it in does not
        // overflow the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(drawableState, STATE_CHECKED_SET)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Refreshing only on a real change avoids redundant drawable-state rebuilds.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !checked
    }
}
