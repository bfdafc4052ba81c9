/*
 * Checks one PIN entry against the stored actualPin, emitting returnOk on a match and an error
 * title followed by Error on a mismatch. The data never changes, so every retry is compared with
 * the same PIN.
 */
package ru.ralvodex.dallavik.domain.biometric

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

class BiometricInputPinStrategy(
    private val screens: Screens
) : BiometricCheckStrategy {
    override fun onInit(): BiometricScreenCommand = screens.showInputPassword()

    override fun input(
        previousData: BiometricStrategyData,
        pin: String
    ): Pair<BiometricStrategyData, List<BiometricScreenCommand>> {
        // Entries that are not exactly four characters emit only Pass and come before the cast, so
        // they pass through any data variant.
        if (pin.length != 4) return previousData to listOf(BiometricScreenCommand.Pass)

        return if (pin == (previousData as BiometricStrategyData.Input).actualPin) {
            previousData to listOf(screens.returnOk(pin))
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
}
