/*
 * Callbacks for a product row: whole-item click and quantity minus and plus.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

interface ProductItemListener {
    fun onClickItem()
    fun onDecrementClick()
    fun onIncrementClick()
}
