/*
 * Bottom sheet callback that ignores slide progress and acts only on state changes, so a sheet
 * that stops halfway is pushed to full height through the behavior it holds.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.backdrop

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the sheet fully whenever it settles in the half-expanded state.
 */
class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // Any later state reported after this assignment matches no branch, so the
                // redirect does not repeat.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
