/*
 * Action subtype that carries a String token wrapped in an LceStateGeneric typed with Throwable.
 */
package com.selsalix.ui_scan_and_go.step_two

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class GetToken(
        val token: LceStateGeneric<String, Throwable>
) : Action()
