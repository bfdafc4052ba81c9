package ui.shop.multiselect

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min

/**
 * При открытии устанавливает высоту подложки в соответствие c высотой контейнера нижней плашки,
 * высоту контейнера: минимум из фактической высоты и требуемого максимума.
 */
class BottomSheetShowListener(val dialog: MultipleSelectBottomSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val behavior = dialog.behavior
        val binding = dialog.binding
        // Example: content measured at 1200 px with maxHeight 800 gives 800 for both the peek
        // height and the container height; content of 500 px keeps 500.
        val viewHeight = binding.root.measuredHeight
        val height = min(viewHeight, dialog.maxContentHeight)
        // Peek height equals the container height, so the sheet opens at its full size instead of
        // partly collapsed.
        behavior.peekHeight = height
        binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Пропускает промежуточное состояние, сразу раскрывая плашку
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        // A callback is added on every show, so showing the same dialog again adds another one.
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }
}
