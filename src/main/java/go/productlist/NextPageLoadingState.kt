/*
 * Screen action wrapping an LceStateGeneric typed with Unit and String.
 */
package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class NextPageLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
