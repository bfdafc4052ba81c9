/*
 * Reacts to focus changes on a masked input field. It first forwards the event to the view model's
 * own listener. It then moves the layout's vertical padding between top and bottom, and for fields
 * with suggestions it swaps the background.
 */
package inputmask

import android.view.View
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.InputTextMaskModelView

class InputMaskFocusListener(val inputMaskView: InputTextMaskModelView): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The outside listener is notified before any restyling, and is skipped when it is null.
        inputMaskView.focusChangeListener?.onFocusChange(v, hasFocus)
        val horizontalPadding = inputMaskView.horizontalPadding
        val verticalPadding = inputMaskView.verticalPadding
        val binding = inputMaskView.binding

        if (hasFocus) {
            binding.textInputLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
        } else {
            // A null text falls through to the else branch and is padded like non-empty text.
            val text = inputMaskView.editText.text
            // An empty unfocused field moves its vertical padding to the bottom
            if (text != null && text.isEmpty()) {
                binding.textInputLayout.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
            } else {
                binding.textInputLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
            }
        }

        // Only fields with suggestions switch between the outlined background (focused) and the
        // plain one; other fields keep their background untouched.
        if (inputMaskView.hasSuggestions) {
            val backgroundRes = if (hasFocus) R.drawable.bg_rectangle_corners_12dp_light_outlined else R.drawable.bg_rectangle_corners_12dp_light
            binding.textInputLayout.setBackgroundResource(backgroundRes)
        }
    }
}
