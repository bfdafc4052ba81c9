/*
 * Bottom-sheet callback that puts the behavior it was given back into the collapsed state as soon
 * as a drag starts, and ignores slide progress.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class MultipleSelectBottomSheetCallback(
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // collapse the bottom sheet as soon as the user starts dragging it
        if(newState == BottomSheetBehavior.STATE_DRAGGING) {
            // This changes the behavior passed to the constructor, so it only acts on the sheet
            // that behavior is attached to.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Left empty on purpose; only state changes matter here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
