/*
 * Renders the wallet actions list as a single settings-style button titled from the screen state,
 * and exposes its clicks as an Observable. Each click goes into a relay as an (event code,
 * payload) pair, and onRefillAccount filters that stream by EV_REFILL_ACCOUNT.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsScreen

internal class WalletActionsEpoxyController : TypedEpoxyController<WalletActionsScreen.OperationsListState>() {
    /**
     * A PublishRelay never terminates and replays nothing, so subscribers see only clicks made
     * after they subscribe.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(data: WalletActionsScreen.OperationsListState) {

        add(SettingsButtonModelViewModel_().apply {
            id("logout")
            iconRes(R.drawable.ic_wallet_exit)
            title(data.refillAccountButtonTitle)
            clickListener { _: View -> eventRelay.accept(EV_REFILL_ACCOUNT to Unit) }
        })
    }

    fun onRefillAccount(): Observable<Unit> = eventRelay.filterEvents<Unit>(EV_REFILL_ACCOUNT)
}
