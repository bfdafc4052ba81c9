/*
 * Action asking the presenter to show the given sale page.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import ru.ralvodex.dallavik.domain.sale.entities.SalePage

data class SelectPage(val page: SalePage) : ScreenAction()
