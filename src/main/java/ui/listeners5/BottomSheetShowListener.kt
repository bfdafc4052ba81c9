package ui.listeners5

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import util.getScreenHeight

class BottomSheetShowListener(
    private val dialog: SearchBottomSheetDialog
) : DialogInterface.OnShowListener {

    // stretch the content to the screen height, leaving a 24dp gap on top
    override fun onShow(dialogInterface: DialogInterface?) = with(dialog) {
        // Nothing is set when root is null. dp24 is read in pixels, the same unit as the screen
        // height.
        root?.minHeight = activity.getScreenHeight() - activity.resources.getDimensionPixelSize(R.dimen.dp24)
    }
}
