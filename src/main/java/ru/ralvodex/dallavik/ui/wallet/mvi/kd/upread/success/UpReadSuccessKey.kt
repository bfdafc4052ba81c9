/*
 * A parcelable screen key with no arguments, which builds a new UpReadSuccessController each time
 * createController is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class UpReadSuccessKey(): ScreenKey() {
    override fun createController(): Controller {
        return UpReadSuccessController()
    }
}
