/*
 * Screen action carrying a PagingData of BonuseDivKitData items, held in purchaseHistory.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import androidx.paging.PagingData
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData

data class UpdateBonusesHistory(val purchaseHistory: PagingData<BonuseDivKitData>) : ScreenAction()
