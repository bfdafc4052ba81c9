/*
 * Screen action wrapping an LCE state whose content is Unit and whose error is a Throwable.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ServiceUnavailableState(
    val state: LceStateGeneric<Unit, Throwable>
) : ScreenAction()
