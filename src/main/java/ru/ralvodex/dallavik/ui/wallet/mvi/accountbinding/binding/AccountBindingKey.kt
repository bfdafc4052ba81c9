/*
 * Parcelable screen key whose only job is to create a new AccountBindingController for the account
 * binding screen.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AccountBindingKey : ScreenKey() {
    override fun createController(): Controller {
        return AccountBindingController()
    }
}
