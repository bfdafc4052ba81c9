/*
 * Unwraps personalPromotionsState, an LceStateGeneric of PersonalPromotion and Throwable, from a
 * SaleModelImpl.State; a null field throws NullPointerException, so
 * PersonalPromotionsStatePresentPredicate should filter first.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion

class PersonalPromotionsStateValueFunction<T, R>: Function<Any, Any> {
    override fun apply(t: Any): LceStateGeneric<PersonalPromotion, Throwable> {
        return (t as SaleModelImpl.State).personalPromotionsState!!
    }
}
