/*
 * Action carrying the LceStateGeneric result of a ManzanaRes fetch, with Throwable as its error
 * type.
 */
package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

data class OnFetchSoldPrice(val manzana: LceStateGeneric<ManzanaRes, Throwable>) : Action()
