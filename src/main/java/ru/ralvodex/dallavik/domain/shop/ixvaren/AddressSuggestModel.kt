/*
 * Contract for suggesting addresses and saving a searched address. Callers trigger work through
 * the methods and read results from two Observables of LceStateGeneric values, each pairing a
 * value type with Throwable errors.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

interface AddressSuggestModel {
    val addressSuggests: Observable<LceStateGeneric<AddressSuggest, Throwable>>
    val saveSearchedAddressState: Observable<LceStateGeneric<Boolean, Throwable>>
    fun updateAddressSuggests(address: String?)
    fun saveSearchedAddress(address: String?)
    fun consumedSaveSearchedAddress()

}
