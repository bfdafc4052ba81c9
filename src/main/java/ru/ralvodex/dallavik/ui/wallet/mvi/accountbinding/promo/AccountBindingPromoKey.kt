/*
 * Parcelable screen key with no fields that builds a new AccountBindingPromoController on each
 * createController call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AccountBindingPromoKey : ScreenKey() {
    override fun createController(): Controller =
        AccountBindingPromoController()
}
