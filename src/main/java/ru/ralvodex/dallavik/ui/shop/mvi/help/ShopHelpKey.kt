/*
 * Parcelable key that opens the shop help screen.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopHelpKey : ScreenKey() {

  /**
   * Returns a new controller on each call.
   */
  override fun createController(): Controller = ShopHelpController()
}
