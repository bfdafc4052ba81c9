/*
 * An Action carrying a non-null list of Sale results, which may be empty.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.dallavik.domain.entities.sale.Sale

data class UpdateStateAction(val result: List<Sale>) : Action()
