/*
 * Action holding an LceStateGeneric typed by Unit and String, with no other fields.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class NextPageLoadingState(
    val state: LceStateGeneric<Unit, String>
) : ScreenAction()
