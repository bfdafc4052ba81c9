/*
 * Parcelable screen key with an optional parameters string that OperationsController binds into
 * Params; createController returns a fresh controller.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class OperationsKey(val parameters: String?) : ScreenKey() {
    override fun createController(): Controller {
        return OperationsController()
    }
}
