/*
 * A parcelable screen key that builds a new NotificationCenterController each time
 * createController is called.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class NotificationCenterKey : ScreenKey() {

    override fun createController(): Controller {
        return NotificationCenterController()
    }
}
