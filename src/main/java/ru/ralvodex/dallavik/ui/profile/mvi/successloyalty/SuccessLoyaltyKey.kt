/*
 * Parcelable screen key whose controller factory creates a new SuccessLoyaltyController on every
 * call.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SuccessLoyaltyKey: ScreenKey() {
    override fun createController(): Controller = SuccessLoyaltyController()
}
