/*
 * A parcelable screen key whose createController builds a new LoyaltyInfoScreenController on every
 * call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class LoyaltyInfoScreenKey : ScreenKey() {

  override fun createController(): Controller = LoyaltyInfoScreenController()
}
