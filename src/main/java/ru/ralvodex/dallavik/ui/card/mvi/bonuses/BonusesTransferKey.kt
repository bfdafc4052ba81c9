package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

/**
 * Key of the bonus transfer screen (route TransferBonuses). It carries no arguments: the screen
 * reads the balance and the transfer history from the profile models.
 */
@Parcelize
class BonusesTransferKey : ScreenKey() {

    override fun createController(): Controller = BonusesTransferController()
}
