/*
 * Parcelable screen key for the purchases screen; each createController call builds a new
 * PurchasesController, and @Parcelize saves isNavigationEnabled.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PurchasesKey(val isNavigationEnabled: Boolean) : ScreenKey() {
    override fun createController(): Controller {
        return PurchasesController()
    }
}
