/*
 * An action carrying an LceStateGeneric whose content is the purchase list and whose error is a
 * Throwable.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.Purchase

data class UpdateList(val state: LceStateGeneric<List<Purchase>, Throwable>) : ScreenAction()
