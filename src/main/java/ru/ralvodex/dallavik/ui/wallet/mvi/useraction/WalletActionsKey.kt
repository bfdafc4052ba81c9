/*
 * Parcelable screen key whose only job is creating a new WalletActionsController for navigation.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WalletActionsKey : ScreenKey() {
    override fun createController(): Controller = WalletActionsController()
}
