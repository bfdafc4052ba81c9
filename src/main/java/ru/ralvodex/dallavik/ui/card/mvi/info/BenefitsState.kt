/*
 * Action holding a LceStateGeneric whose first type is Unit, so it carries no payload.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class BenefitsState(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
