/*
 * Each call runs three biometric model steps in a fixed order (init, clearing biometry settings,
 * then the PIN check), then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessLogoutCommand<T>(private val result: T, presenter: CardPresenter) :
    (() -> T) {
  private val presenter: CardPresenter = presenter

  override fun invoke(): T {
    presenter.biometricModel.init()
    presenter.biometricModel.clearBiometrySettings()
    presenter.biometricModel.checkPinExists()
    return result
  }
}
