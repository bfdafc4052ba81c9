/*
 * Describes a cheque response as nested data classes: receipt metadata, a list of line items, an
 * evaluation and an offline flag, all nullable.
 */
package ru.ralvodex.dallavik.data.network.models.history

data class ChequeResponseNM(

    val data: Data?,

    val cheque: List<ChequeNM?>?,

    val evaluation: Int?,

    val OrgUnitOffline: Boolean?

) {

    /**
     * Quantity, price and sums are held as strings, so callers must parse them before doing
     * arithmetic.
     */
    data class ChequeNM(

        val Id: String?,

        val ChequeId: String?,

        val ProductName: String?,

        val Bonus: String?,

        val Quantity: String?,

        val Price: String?,

        val Summ: String?,

        val DiscountedSumm: String?,

        val code_1c: String?,

        val CanBeRated: Boolean?,

        val evaluation: Int?
    )


    data class Data(

        val chequeLink: String?,

        val fd: String?,

        val Date: String?

    )


}
