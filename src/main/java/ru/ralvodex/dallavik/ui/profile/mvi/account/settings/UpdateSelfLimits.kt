/*
 * Action wrapping an LceStateGeneric over Unit and String, routed to processUpdateSelfLimits.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateSelfLimits(val state: LceStateGeneric<Unit, String>) : ScreenAction()
