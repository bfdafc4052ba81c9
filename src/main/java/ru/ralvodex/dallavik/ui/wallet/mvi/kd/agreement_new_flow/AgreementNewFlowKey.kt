/*
 * Parcelable screen key that opens the new-flow agreement screen by making a new
 * AgreementNewFlowController each time.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AgreementNewFlowKey : ScreenKey() {
    override fun createController(): Controller {
        return AgreementNewFlowController()
    }
}
