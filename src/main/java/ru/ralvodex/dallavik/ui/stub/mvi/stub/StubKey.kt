/*
 * Parcelable screen key holding a link string; creates a fresh StubController, which later reads
 * this link.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class StubKey(val link: String) : ScreenKey() {
    override fun createController(): Controller = StubController()
}
