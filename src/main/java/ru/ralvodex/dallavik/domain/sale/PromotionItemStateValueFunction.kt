/*
 * Unwraps promotionItemState, an LceStateGeneric of one PromotionItem and Throwable; a null field
 * throws NullPointerException, so PromotionItemStatePresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

class PromotionItemStateValueFunction<T, R> : Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<PromotionItem, Throwable> {
        return (t as SaleModelImpl.State).promotionItemState!!
    }
}
