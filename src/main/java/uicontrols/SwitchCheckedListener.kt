/*
 * Routes switch toggles by kind: 0 applies a SwitchView's overrider and listener, and any other
 * value forwards to the wallet settings controller.
 */
package uicontrols

import android.widget.CompoundButton

import ru.ralvodex.dallavik.ui.core.items.SwitchView
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.WalletSettingsEpoxyController

class SwitchCheckedListener(val owner: Any, val kind: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switchv: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                with(owner as SwitchView) {
                    // The overrider may replace the new state; the switch is then set to the replaced one
                    val overridenChecked = changeOverrider?.invoke(checked) ?: checked
                    if (overridenChecked != checked) {
                        binding.switchItemSwitch.isChecked = overridenChecked
                    }
                    // Gets the raw value, not the overridden one: if the user turns the switch on
                    // and the overrider returns false, the switch goes off but this still gets
                    // true.
                    changeListener?.invoke(checked)
                }
            }
            else -> {
                (owner as WalletSettingsEpoxyController).onBiometryToggled(switchv, checked)
            }
        }
    }
}
