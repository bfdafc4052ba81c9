/*
 * Lists the actions this screen handles: a FAQ load result wrapped in LceStateGeneric, plain user
 * events as singleton objects, and id-carrying clicks as data classes.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Faq

sealed class ScreenActions {

    data class UpdateFaq(val faqState: LceStateGeneric<List<Faq>, Throwable>) : ScreenActions()
    object BackButton : ScreenActions()
    object Support : ScreenActions()
    object Refresh : ScreenActions()
    data class FaqActionClicked(val id: Int) : ScreenActions()
    data class DescriptionItemToggle(val id: Int) : ScreenActions()
}
