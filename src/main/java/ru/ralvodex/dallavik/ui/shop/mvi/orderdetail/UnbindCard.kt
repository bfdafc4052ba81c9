/*
 * Carries an LceStateGeneric whose two type parameters are both String, passed as an Action.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UnbindCard(val state: LceStateGeneric<String, String>): Action()
