/*
 * A sheet callback that ignores slide progress and, when the sheet settles in the half-expanded
 * state, sets it back to expanded so that middle stop is skipped.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ReferralBottomSheetBehaviorCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Every other state change is left as is.
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // prevent half-expanded state
            }
        }
    }
}
