/*
 * Builds a Material bottom sheet from DialogEReceiptBinding, wires the caller's confirm and
 * checkbox listeners to it, and keeps the sheet from resting half-expanded.
 */
package ru.ralvodex.dallavik.ui.card.mvi.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.databinding.DialogEReceiptBinding

class EReceiptBottomSheetDialog(
    context: Context,
    confirmButtonClickListener: View.OnClickListener,
    doNotShowAgainCheckboxListener: CompoundButton.OnCheckedChangeListener
) : BottomSheetDialog(context) {
    init {
        val layoutInflater = LayoutInflater.from(context)
        DialogEReceiptBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // All click and checked-change handling is left to the caller's listeners.
            confirm.setOnClickListener(confirmButtonClickListener)
            doNotShowAgainCheckbox.setOnCheckedChangeListener(doNotShowAgainCheckboxListener)

            with(behavior) {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Skip the half-expanded position and open the sheet fully
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Setting the state below leads to settling and expanded callbacks, which
                        // fail this check, so the redirect does not repeat.
                        if (BottomSheetBehavior.STATE_HALF_EXPANDED == newState) {
                            // Here state resolves to behavior.state through the enclosing with
                            // block.
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // Slide progress is unused, but BottomSheetCallback declares onSlide abstract,
                    // so an empty override is required.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }
}
