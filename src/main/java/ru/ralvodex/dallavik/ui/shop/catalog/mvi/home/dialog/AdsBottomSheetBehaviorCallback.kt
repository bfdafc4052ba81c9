/*
 * A sheet callback that ignores slide progress and, whenever the sheet enters the dragging state,
 * sets its behavior straight back to expanded.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AdsBottomSheetBehaviorCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Every other state change is left as is.
            BottomSheetBehavior.STATE_DRAGGING -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // prevent collapsing state on such scrolling
            }
        }
    }
}
