/*
 * Parcelable screen key carrying a nullable parameters string and a PIN-creation flag; it builds
 * an UpReadController.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

/**
 * Parcelize generates the Parcel writing and reading from the two constructor properties.
 */
@Parcelize
class UpReadKey(
    val parameters: String?,
    val needCreatePin: Boolean
) : ScreenKey() {
    override fun createController(): Controller {
        return UpReadController()
    }

}
