/*
 * Action subtype that carries a list of Method wrapped in an LceStateGeneric, with Throwable as
 * its second type argument.
 */
package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.Method

data class GetAvailableMethods(
        val methods: LceStateGeneric<List<Method>, Throwable>
) : Action()
