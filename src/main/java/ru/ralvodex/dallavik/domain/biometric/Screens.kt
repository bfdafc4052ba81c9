/*
 * Builds the screen commands the pin strategies return. Titles come from the dynamic text reader
 * by DefaultDynamicTextIds, and error texts come from the resource reader by string id. returnOk
 * wraps the accepted pin in an Ok command. Each call reads its texts again and keeps no state
 * beyond the two readers.
 */
package ru.ralvodex.dallavik.domain.biometric

import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.biometric.Message
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

/**
 * Набор доменных экранов, используемых в состоянии
 */
class Screens(
  private val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader
) {

  /**
   * Возвращает предыдущему экрану результат
   */
  fun returnOk(pin: String): BiometricScreenCommand.Ok {
    // Carries the accepted pin itself, so the receiver gets the pin and not just success.
    return BiometricScreenCommand.Ok(pin)
  }

  /**
   * Экран ввода нового кода
   */
  fun showCreatePin(): BiometricScreenCommand.BiometricScreenState {
    // This is the only screen here with a normal subtitle; the others show no message or an error.
    val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_TITLE)
    val subtitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_DESCRIPTION)
    return BiometricScreenCommand.BiometricScreenState(
      title = title,
      message = Message.Normal(subtitle)
    )
  }

  /**
   * Экран ввода текущего кода
   */
  fun showInputPassword(): BiometricScreenCommand.BiometricScreenState {
    return BiometricScreenCommand.BiometricScreenState(
      title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PASSWORD_BASE_GET),
      message = Message.NoMessage
    )
  }

  /**
   * Экран ввода текущего кода (без сообщения)
   */
  fun showInputPasswordWithMessage(): BiometricScreenCommand.BiometricScreenState {
    // Builds the same state as showInputPassword: the same title and no message.
    return BiometricScreenCommand.BiometricScreenState(
      title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PASSWORD_BASE_GET),
      message = Message.NoMessage
    )
  }

  /**
   * Экран повторного ввода кода
   */
  fun showRepeatPassword(): BiometricScreenCommand.BiometricScreenState {
    // Shown by the switch-on strategy once it has stored the first pin.
    return BiometricScreenCommand.BiometricScreenState(
      title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_REPEAT),
      message = Message.NoMessage
    )
  }

  /**
   * Экран с сообщением о возниковении ошибки
   */
  fun showTitleAndError(title: DefaultDynamicTextIds, error: Int): BiometricScreenCommand.BiometricScreenState {
    // The title is looked up by dynamic id, while the error comes from a string resource id. For
    // example, the off strategy passes SETTINGS_PASSWORD_CHANGE_BAD_CODE with
    // R.string.biometric_model_error.
    return BiometricScreenCommand.BiometricScreenState(
      title = dynamicResourceReader.getTextById(title),
      message = Message.Error(resourceReader.getString(error))
    )
  }
}
