/*
 * Carries the checked partner set from ShopsModel into the reducer.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class UpdateCheckedPartners(val checkedPartners: Set<Shop.Partner>) : ScreenAction()
