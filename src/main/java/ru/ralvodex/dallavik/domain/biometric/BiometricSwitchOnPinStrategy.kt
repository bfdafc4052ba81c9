package ru.ralvodex.dallavik.domain.biometric

import kotlin.Pair
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

/**
 * Включение биометрии
 *
 * Действия:
 * 1) Ввод пароля
 * 2) Ввод пароля повторно
 * 3) Возврат Ok, если повторный пароль совпал с первым
 * 4) На шаге 2 - возврат на шаг 1, если повторный пароль не совпал с первым, с сообщением об ошибке
 */
internal class BiometricSwitchOnPinStrategy(
  private val screens: Screens
) : BiometricCheckStrategy {

  override fun input(
    previousData: BiometricStrategyData,
    pin: String
  ): Pair<BiometricStrategyData, List<BiometricScreenCommand>> {
    // This runs before the cast. Any input that is not exactly 4 characters returns Pass with the
    // state untouched, whatever its subtype.
    if (pin.length != 4) return previousData to listOf(BiometricScreenCommand.Pass)
    val previousData = previousData as BiometricStrategyData.On
    return when {
      // With no first pin yet, this entry becomes firstPin. The field is cleared so the pin can be
      // entered again.
      previousData.firstPin.isNull() -> {
        previousData.copy(firstPin = pin) to listOf(BiometricScreenCommand.ClearPin, screens.showRepeatPassword())
      }
      pin == previousData.firstPin -> {
        previousData to listOf(screens.returnOk(pin))
      }
      else -> {
        // A mismatch drops firstPin, so the next 4-character entry starts over as a new first pin.
        previousData.copy(firstPin = null) to listOf(
          BiometricScreenCommand.Error,
          screens.showTitleAndError(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_NOT_MATCH, R.string.biometric_model_error)
        )
      }
    }
  }

  override fun onInit(): BiometricScreenCommand {
    return screens.showCreatePin()
  }
}
