/*
 * Action carrying the partner to check, which ActionsReducer hands to processSelectPartner.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class SelectPartner(val partner: Shop.Partner) : ScreenAction()
