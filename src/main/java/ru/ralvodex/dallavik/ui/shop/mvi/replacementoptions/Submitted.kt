/*
 * Action reporting a submission result as an LceStateGeneric holding a Boolean.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class Submitted(val state: LceStateGeneric<Boolean, String>) : Action()
