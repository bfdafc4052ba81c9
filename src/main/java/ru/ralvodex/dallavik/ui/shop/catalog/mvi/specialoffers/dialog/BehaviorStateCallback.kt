package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

// Returns the sheet to the collapsed state as soon as the user starts dragging it
internal class BehaviorStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the start of a drag is acted on; other state changes pass through unchanged.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Slide progress needs no handling.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
