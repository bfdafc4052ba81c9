/*
 * Parcelable navigation key whose controller factory creates a fresh BadDeeplinkController on each
 * call.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class BadDeeplinkKey : ScreenKey() {
    override fun createController(): Controller {
        return BadDeeplinkController()
    }
}
