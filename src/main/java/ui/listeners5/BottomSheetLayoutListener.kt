/*
 * Each global layout pass sets the dialog root's minimum height to the view height minus the dp24
 * dimension and the part hidden at the bottom.
 */
package ui.listeners5

import android.graphics.Rect
import android.view.ViewTreeObserver
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog

class BottomSheetLayoutListener(
    private val dialog: SearchBottomSheetDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() = with(dialog) {
        val displayFrame = Rect()
        view.getWindowVisibleDisplayFrame(displayFrame)

        // A height of 2000 with a visible bottom of 1200 gives 800.
        val keyboardHeight = view.height - displayFrame.bottom
        root?.minHeight = view.height - activity.resources.getDimensionPixelSize(R.dimen.dp24) - keyboardHeight
    }
}
