/*
 * Action carrying the partner to uncheck, routed to processDeselectPartner and compared by value.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class DeselectPartner(val partner: Shop.Partner) : ScreenAction()
