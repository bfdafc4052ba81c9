/*
 * Holds optional criteria for selecting wallet operations; every field defaults to null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class OperationsFilter(
    val type: OperationType? = null,
    val partner: String? = null,
    val datetimeStart: String? = null,
    val datetimeFinish: String? = null,
    val status: OperationStatus? = null
) {

    companion object {
        /**
         * EMPTY sets no criteria at all.
         */
        val EMPTY = OperationsFilter()
    }

}
