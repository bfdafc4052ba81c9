/*
 * Parcelable screen key whose createController builds a new AccountSettingsController on each
 * call.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AccountSettingsKey : ScreenKey() {
    override fun createController(): Controller = AccountSettingsController()
}
