/*
 * After each Epoxy model build finishes, pushes event 1043 paired with Unit into the wallet
 * controller's relay, ignoring the diff result.
 */
package wallet.listeners

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController

class WalletModelBuildListener(val controller: WalletController)
    : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        controller.eventsRelay.accept(1043 to Unit)
    }
}
