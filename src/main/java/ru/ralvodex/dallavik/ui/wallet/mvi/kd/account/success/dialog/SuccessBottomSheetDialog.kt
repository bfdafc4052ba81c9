/*
 * Shows a bottom sheet built from the password-setup layout with two buttons, each bound to a
 * caller-supplied callback. Every button click first dismisses the sheet and only then calls its
 * callback. A state callback on the sheet's behavior handles its resting position.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.DialogPasswordSetupBinding

class SuccessBottomSheetDialog(
        context: Context,
        private val onSetupPassword: () -> Unit,
        private val onLater: () -> Unit
) : BottomSheetDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = DialogPasswordSetupBinding.inflate(inflater).apply {

            btnSetupPassword.setOnClickListener {
                // Dismissing before the callback means the sheet is already closing when the
                // handler runs, even if that handler opens another screen.
                dismiss()
                onSetupPassword()
            }

            btnLater.setOnClickListener {
                dismiss()
                onLater()
            }
        }
        setContentView(binding.root)
        val behaviour = behavior
        // The sheet never rests half expanded: it is pushed to fully expanded instead
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Setting the state here leads to a new onStateChanged call with
                    // STATE_EXPANDED, which the check ignores, so the callback does not loop.
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        })
    }

}
