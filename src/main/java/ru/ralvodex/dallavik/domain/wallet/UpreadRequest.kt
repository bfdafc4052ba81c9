/*
 * Defines the closed set of requests for the wallet form flow, from fetching and submitting forms
 * to suggestions and status. Because the class is sealed, a `when` over it can cover every variant
 * without an else branch.
 */
package ru.ralvodex.dallavik.domain.wallet

sealed class UpreadRequest {
    /**
     * This is a singleton with no payload, so every use is the same instance.
     */
    object Reset: UpreadRequest()

    data class GetForm(
        val type: String?,
        val requestId: Int?,
        val version: Int?
    ): UpreadRequest()
    data class SendDraftForm(
        val type: String,
        val formId: Int?,
        val version: Int?,
        val draftFields: Map<Int, String>
    ): UpreadRequest()
    /**
     * This has the same fields as SendDraftForm, so the two variants are told apart only by their
     * class.
     */
    data class SendCommitForm(
        val type: String,
        val formId: Int?,
        val version: Int?,
        val draftFields: Map<Int, String>
    ): UpreadRequest()
    data class GetRequestIdAndVersion(
        val type: String,
        val draftFields: Map<Int, String>
    ) : UpreadRequest()
    data class SetVersion(
        val version: Int?
    ) : UpreadRequest()
    data class GetFormSuggestion(
        val fieldId: Int,
        val value: String
    ): UpreadRequest()
    data class SetStatusRequest(val statusRequest: StatusRequest): UpreadRequest()
}
