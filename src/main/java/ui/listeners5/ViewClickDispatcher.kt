package ui.listeners5

import android.view.View

class ViewClickDispatcher(
    private val listener: () -> Unit,
    private val kind: Int
) : View.OnClickListener {

    // kind tells which view registered the listener; each one just forwards the click
    override fun onClick(v: View?) {
        // Every branch, including unknown kinds, calls listener once and ignores the clicked view
        // v.
        when (kind) {
            0 -> {
                listener()
            }

            1 -> {
                listener()
            }

            else -> {
                listener()
            }
        }
    }
}
