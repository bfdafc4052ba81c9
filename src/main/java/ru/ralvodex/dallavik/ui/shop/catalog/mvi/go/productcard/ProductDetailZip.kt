/*
 * Zip function that ignores the Unit trigger and unwraps the product detail from the load state
 * with asContent, emitting that detail directly.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail

class ProductDetailZip : BiFunction<Unit, LceStateGeneric<ProductDetail, Throwable>, ProductDetail> {

    override fun apply(t1: Unit, t2: LceStateGeneric<ProductDetail, Throwable>): ProductDetail {
        return t2.asContent()
    }

}
