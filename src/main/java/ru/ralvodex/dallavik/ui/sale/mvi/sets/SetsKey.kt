/*
 * Parcelable screen key holding the promotion set id; SetsController reads setId when it builds
 * its presenter.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class SetsKey(val setId: Int) : ScreenKey() {
    override fun createController(): Controller {
        return SetsController()
    }
}
