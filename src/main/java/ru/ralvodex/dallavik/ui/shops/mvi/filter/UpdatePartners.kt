/*
 * Action in the filter package carrying a duplicate-free set of shop partners.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class UpdatePartners(
  val partners: Set<Shop.Partner>
) : ScreenAction()
