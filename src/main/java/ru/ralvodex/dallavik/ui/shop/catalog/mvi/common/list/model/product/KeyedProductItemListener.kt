/*
 * Passes every ProductItemListener call to the wrapped listener while also being a KeyedListener
 * built from key and listener.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class KeyedProductItemListener(
        key: Any,
        listener: ProductItemListener
) : ProductItemListener by listener, KeyedListener<ProductItemListener>(key, listener)
