/*
 * When the dialog is shown, sizes the sheet to the smaller of its content height and maxHeight.
 * That size becomes both the collapsed peek height and the root's layout height, and a bottom
 * sheet callback is then attached.
 */
package singleselect

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single.SingleSelectBottomSheetCallback
import kotlin.math.min

class SingleSelectOnShowListener(
  private val dialog: SingleSelectDialog,
  private val maxHeight: Int
) : DialogInterface.OnShowListener {

  override fun onShow(d: DialogInterface?) {
    val behavior: BottomSheetBehavior<FrameLayout> = dialog.getBehavior()
    val binding = dialog.binding

    // With content 1200 and max 800 the result is 800. With content 500 it is 500, so short lists
    // are not stretched.
    val prefferedHeight = min(binding.root.measuredHeight, maxHeight)

    with(behavior) {
      peekHeight = prefferedHeight
    }
    with(binding.root) {
      layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, prefferedHeight)
    }

    behavior.addBottomSheetCallback(SingleSelectBottomSheetCallback(behavior))
  }
}
