/*
 * A Parcelable screen key whose createController builds a new TicketController on every call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class TicketPageKey: ScreenKey() {
    override fun createController(): Controller {
        return TicketController()
    }
}
