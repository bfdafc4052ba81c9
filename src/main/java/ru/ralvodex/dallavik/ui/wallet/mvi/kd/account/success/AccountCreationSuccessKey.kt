package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

/**
 * Key of the "account created" screen shown after the wallet sign-up.
 */
@Parcelize
class AccountCreationSuccessKey : ScreenKey() {
    override fun createController(): Controller = SuccessController()
}
