/*
 * Carries the card balance fetch outcome, either a ManzanaBalance or a Throwable.
 */
package com.selsalix.ui_scan_and_go.coupons

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance

data class OnFetchCardBalance(val cardBalance: LceStateGeneric<ManzanaBalance, Throwable>) : Action()
