/*
 * Holds a sale set from the network, where every field may be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import ru.ralvodex.base.core.util.isNotNull

data class SetNM(
    val Id: String?,
    val Priority: Long?,
    val Campaigns: List<String>?,
    val Partners: List<String>?,
    val Name: String?,
    val LogoUrl: String?,
    val LogoUrlBanner: String?,
    val LogoUrlSet: String?,
    val Description: String?
) {

    /**
     * True when Id passes isNotNull; no other field is checked.
     */
    val hasRequiredFields: Boolean
        get() = Id.isNotNull()
}
