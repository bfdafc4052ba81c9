/*
 * Action subtype that carries a ManzanaBalance directly, without wrapping it in an
 * LceStateGeneric.
 */
package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance

data class OnCardBalanceFetched(
        val manzana: ManzanaBalance
) : Action()
