/*
 * Holds one backdrop parameter, whose own params can nest further parameters to any depth.
 */
package ru.ralvodex.dallavik.data.network.models.sale.personal

data class BackdropParamsNM(
    val name: String?,
    val value: String?,
    val text_color: String?,
    val type: String?,
    val backgroundColor: String?,
    val params: List<BackdropParamsNM>?,
    val on_click: OnClick?
) {

    /**
     * Holds the click action and its value, both nullable.
     */
    data class OnClick(
        val action: String?,
        val value: String?
    )
}
