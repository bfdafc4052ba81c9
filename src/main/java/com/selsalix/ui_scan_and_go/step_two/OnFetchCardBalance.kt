/*
 * Action subtype that carries a ManzanaBalance wrapped in an LceStateGeneric, unlike
 * OnCardBalanceFetched, which holds it bare.
 */
package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance

data class OnFetchCardBalance(
        val cardBalance: LceStateGeneric<ManzanaBalance, Throwable>
) : Action()
