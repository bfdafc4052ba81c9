/*
 * Screen action wrapping a profile load state whose content is Boolean and whose error is
 * Throwable.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProfileLoaded(
    val state: LceStateGeneric<Boolean, Throwable>
) : ScreenAction()
