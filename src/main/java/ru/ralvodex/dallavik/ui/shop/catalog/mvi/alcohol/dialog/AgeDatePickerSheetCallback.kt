/*
 * This callback pushes a sheet that reaches the half-expanded state back to fully expanded, and
 * ignores sliding and every other state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class AgeDatePickerSheetCallback(val behavior: BottomSheetBehavior<FrameLayout>) :
  BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {}

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_HALF_EXPANDED -> {
        // Setting the state here triggers a STATE_EXPANDED change, which the when ignores.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }
}
