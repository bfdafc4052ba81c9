/*
 * Screen key that carries the url; its controller reads it back through key<RaltalixKey>() when
 * binding Params.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class RaltalixKey(val url: String) : ScreenKey() {
  override fun createController(): Controller =
    RaltalixController()
}
