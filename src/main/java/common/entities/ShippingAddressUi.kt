/*
 * Holds a shipping address for display, with a selection flag and a derived details line.
 */
package common.entities

data class ShippingAddressUi(
    val isSelected: Boolean,
    val city: String?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val entrance: String?,
    val floor: String?,
    val fullAddress: String,
    val shortAddress: String?
) {
    val details: String? =
        when {
            // details is null only when all three fields are null or empty. Otherwise each
            // non-blank part is appended with a comma and the trailing comma is trimmed, so flat
            // 12 and floor 3 give "кв. 12,эт. 3". Values that are only blank pass this check but
            // add nothing, which leaves an empty string.
            flat.isNullOrEmpty() && entrance.isNullOrEmpty() && floor.isNullOrEmpty() ->
                null
            else -> with(StringBuilder()) {
                if (flat != null && !flat.isBlank()) {
                    append("кв. $flat,")
                }
                if (entrance != null && !entrance.isBlank()) {
                    append("под. $entrance,")
                }
                if (floor != null && !floor.isBlank()) {
                    append("эт. $floor,")
                }
                toString().trimEnd(',')
            }
        }
}
