/*
 * Parcelable key that opens the onboarding controller; shopId and afterDeeplink default to null
 * and false, and createController ignores them.
 */
package com.selsalix.ui_scan_and_go.onboarding

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ScanGoOnboardingKey(
    val shopId: String? = null,
    val afterDeeplink: Boolean = false
): ScreenKey() {
    override fun createController(): Controller {
        return ScanGoOnboardingController()
    }
}
