/*
 * Request body that sends a card binding id under "binding_id" to unbind it.
 */
package ru.ralvodex.dallavik.data.network.models.payments

import com.squareup.moshi.Json

data class UnbindCardRequestNM(@Json(name = "binding_id") val bindingCardId: String)
