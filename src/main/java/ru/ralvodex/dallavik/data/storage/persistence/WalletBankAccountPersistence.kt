/*
 * Declares the stored ID, name and visibility flag of a bank binding.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface WalletBankAccountPersistence {
    var bindingBankId: Int
    var bindingBankName: String
    var bindingBankIsShow: Boolean

}
