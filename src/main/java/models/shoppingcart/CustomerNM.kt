/*
 * Customer contact details mapped from the JSON full_name, phone and email keys, none of them
 * nullable.
 */
package models.shoppingcart

import com.squareup.moshi.Json

data class CustomerNM(
    @Json(name = "full_name")
    val fullName: String,

    @Json(name = "phone")
    val phone: String,

    @Json(name = "email")
    val email: String
)
