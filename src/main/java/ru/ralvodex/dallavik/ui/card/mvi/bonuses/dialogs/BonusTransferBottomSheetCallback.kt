/*
 * Keeps the bonus transfer bottom sheet from being dragged by snapping every drag back to the
 * collapsed state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BonusTransferBottomSheetCallback(
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // With peekHeight set to screen height, collapsed is already fully open, so swipes cannot
        // close it.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
