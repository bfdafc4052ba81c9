/*
 * Defines the closed set of bank-binding requests. Objects stand for requests that carry no data,
 * and data classes carry bank ids, the link type and other values. Because the class is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType

sealed class BankBindingRequest {
    object FetchPhoneNumber : BankBindingRequest()
    /**
     * Here bankLinkType may be null, unlike in AddNewBank and SetDefaultBank, where it is
     * required.
     */
    data class FetchBanks(
        val bankLinkType: BankLinkType?
    ) : BankBindingRequest()

    data class AddNewBank(
        val bankId: Int,
        val bankLinkType: BankLinkType,
        val fundingSum: String?
    ) : BankBindingRequest()

    data class SetDefaultBank(
        val bankId: Int,
        val bankLinkType: BankLinkType
    ) : BankBindingRequest()

    data class DeleteBank(
        val bankId: Int
    ) : BankBindingRequest()

    data class SaveBindingBank(
        val id: Int,
        val name: String,
        val isShow: Boolean
    ) : BankBindingRequest()

    object FetchBindingBank : BankBindingRequest()
    object GetFunding : BankBindingRequest()
}
