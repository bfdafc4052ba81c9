/*
 * Runs a three-step PIN change: check the current PIN, take a new PIN, then require the new PIN to
 * be entered again. Each input call casts the incoming data to the Change variant and returns an
 * updated copy together with the screen commands to emit. The caller must pass that returned data
 * into the next call, because the progress flags live only there.
 */
package ru.ralvodex.dallavik.domain.biometric

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

class BiometricChangePinStrategy(
    private val screens: Screens
) : BiometricCheckStrategy {
    override fun onInit(): BiometricScreenCommand = screens.showInputPasswordWithMessage()

    override fun input(
        previousData: BiometricStrategyData,
        pin: String
    ): Pair<BiometricStrategyData, List<BiometricScreenCommand>> {
        val oldData = previousData as BiometricStrategyData.Change
        // Any length other than four, for example a partial three-digit entry, leaves the data
        // untouched and emits only Pass.
        if (pin.length != 4) return previousData to listOf(BiometricScreenCommand.Pass)

        return when {
            // While the current PIN is unconfirmed, a wrong entry keeps the same data, so the next
            // entry is again compared with actualPin.
            !oldData.actualPinChecked -> {
                if (pin == oldData.actualPin) {
                    oldData.copy(actualPinChecked = true) to listOf(
                        screens.showCreatePin(),
                        BiometricScreenCommand.ClearPin
                    )
                } else {
                    previousData to listOf(
                        screens.showTitleAndError(
                            DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_BAD_CODE,
                            R.string.biometric_model_error
                        ),
                        BiometricScreenCommand.Error
                    )
                }
            }

            oldData.firstPin.isNull() -> {
                oldData.copy(firstPin = pin) to listOf(
                    screens.showRepeatPassword(),
                    BiometricScreenCommand.ClearPin
                )
            }

            // A matching repeat returns the data unchanged and hands the new PIN to returnOk.
            oldData.firstPin == pin -> previousData to listOf(screens.returnOk(pin))

            else -> {
                // Clearing firstPin restarts the new-PIN step: entering 1234 and then 4321 drops
                // 1234, and the next input is taken as a fresh first PIN.
                oldData.copy(
                    firstPin = null
                ) to listOf(
                    screens.showTitleAndError(
                        DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_NOT_MATCH,
                        R.string.biometric_model_error
                    ),
                    BiometricScreenCommand.RepeatError
                )
            }
        }
    }
}
