/*
 * Parcelable key that opens this screen by creating a fresh AccountMoreController.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AccountMoreKey : ScreenKey() {
    override fun createController(): Controller = AccountMoreController()
}
