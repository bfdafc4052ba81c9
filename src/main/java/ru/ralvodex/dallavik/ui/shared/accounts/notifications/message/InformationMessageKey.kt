/*
 * Parcelable screen key that carries one information notification; the presenter receives this key
 * by injection and builds its initial state from that notification.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.notifications.InformationNotification

@Parcelize
class InformationMessageKey(
    val informationNotification: InformationNotification,

) : ScreenKey() {
    override fun createController(): Controller = InformationMessageController()
}
