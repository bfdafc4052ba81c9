/*
 * Parcelable screen key whose createController builds a new BonusesHistoryController on each call.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class BonusesHistoryKey : ScreenKey() {
    override fun createController(): Controller = BonusesHistoryController()
}
