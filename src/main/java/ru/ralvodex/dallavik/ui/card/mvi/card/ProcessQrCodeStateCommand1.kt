/*
 * Invoking runs the stored action, then returns the fixed result value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessQrCodeStateCommand1<T>(private val action: () -> Unit, private val result: T) :
    (() -> T) {
  override fun invoke(): T {
    action()
    return result
  }
}
