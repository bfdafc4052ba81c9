/*
 * Holds one wallet's balance, currency, status and linked banks; status text from a server maps to
 * the enum through Status.getByName.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class Wallet(
    val id: Int,
    val isNeedBalance: Boolean,
    val balance: String,
    val currency: String,
    val status: Wallet.Status = Wallet.Status.Undefined,
    val banks: List<Bank>,
    val form: FormAccount? = null
) {

    /**
     * True when any bank is flagged default; false for an empty list.
     */
    fun hasDefault(): Boolean = banks.firstOrNull { it.isDefault } != null

    enum class Status(val statusName: String) {
        Undefined("undefined"),
        /**
         * Active matches the name "prepared".
         */
        Active("prepared"),
        Blocked("blocked"),
        Closed("closed");

        companion object {
            /**
             * Unmatched names fall back to Undefined instead of throwing.
             */
            fun getByName(statusName: String): Status {
                return values().firstOrNull { status -> statusName == status.statusName }
                    ?: Wallet.Status.Undefined
            }
        }
    }
}
