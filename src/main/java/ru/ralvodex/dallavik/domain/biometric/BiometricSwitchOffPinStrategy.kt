/*
 * Checks an entered pin against the current one before biometrics are switched off. onInit shows
 * the input screen. Each input call then compares the pin with the one held in Off data and
 * returns that data unchanged.
 */
package ru.ralvodex.dallavik.domain.biometric

import kotlin.Pair
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

/**
 * Выключение биометрии
 *
 * Действия:
 * 1) Ввод текущего пароля
 * 2) Возврат Ok, если введённый пароль совпал с текущим
 * 3) После неверного ввода 4 символов - сообщение об ошибке
 */
internal class BiometricSwitchOffPinStrategy(
  private val screens: Screens
) : BiometricCheckStrategy {

  override fun input(previousData: BiometricStrategyData, pin: String): Pair<BiometricStrategyData, List<BiometricScreenCommand>> {
    // This cast throws unless the caller passes Off data.
    previousData as BiometricStrategyData.Off
    return when {
      pin == previousData.actualPin -> previousData to listOf(screens.returnOk(pin))
      // Checked after the match, so a matching pin of any length returns Ok first. A wrong
      // four-character pin shows an error, and any other length passes.
      pin.length == 4 -> previousData to listOf(
        screens.showTitleAndError(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_BAD_CODE, R.string.biometric_model_error),
        BiometricScreenCommand.Error
      )
      else -> previousData to listOf(BiometricScreenCommand.Pass)
    }
  }

  override fun onInit(): BiometricScreenCommand {
    return screens.showInputPassword()
  }
}
