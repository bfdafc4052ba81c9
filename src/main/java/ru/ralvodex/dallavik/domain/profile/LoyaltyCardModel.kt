/*
 * Declares loyalty card commands that return nothing; the stored number and the attach outcome are
 * exposed as streams.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric

interface LoyaltyCardModel {
    val loyaltyCardNumber: Observable<String>
    val attachCardState: Observable<LceStateGeneric<Unit, Throwable>>
    fun addLoyaltyCard(
        number: String
    )
    fun cacheLoyaltyCardNumber(
        number: String
    )
}
