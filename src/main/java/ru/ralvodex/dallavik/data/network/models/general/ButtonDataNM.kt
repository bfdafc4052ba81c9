/*
 * Moshi model of a server-described button whose nullable params carry its name, type, value,
 * color strings and click action.
 */
package ru.ralvodex.dallavik.data.network.models.general

import com.squareup.moshi.Json

data class ButtonDataNM(
    @Json(name = "params") val params: Params?
) {
    data class Params(
        @Json(name = "name") val name: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "value") val value: String?,
        @Json(name = "on_click") val onClick: Action?,
        @Json(name = "text_color") val textColor: String?,
        @Json(name = "background_color") val backgroundColor: String?
    ) {
        /**
         * Click action as two raw strings, action_type and action_value, left uninterpreted here.
         */
        data class Action(
            @Json(name = "action_type") val type: String?,
            @Json(name = "action_value") val value: String?
        )
    }
}
