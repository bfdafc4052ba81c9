/*
 * Focus listener that branches on kind. Kind 0 hands the change to the profile settings
 * controller's handler for a text field, and any other value sets the hint on the delivery contact
 * phone input. owner and field are cast on every call, so they must match the kind or the cast
 * throws.
 */
package ui.settings

import android.view.View
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsEpoxyController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactController

class FieldFocusChangeListener(
    private val kind: Int,
    private val owner: Any,
    private val field: Any
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> ProfileSettingsEpoxyController.onInputFocusChanged(
                owner as ProfileSettingsEpoxyController,
                field as ProfileSettingsScreen.Field.TextField,
                view,
                hasFocus
            )
            else -> {
                val controller = owner as DeliveryContactController
                val phoneListener = field as MaskedTextChangedListener
                val binding = controller.binding
                // The mask placeholder shows only while the field has focus, and losing focus
                // clears the hint.
                binding.deliveryContactControllerPhoneInput.hint = if (hasFocus) {
                    phoneListener.placeholder()
                } else {
                    null
                }
            }
        }
    }
}
