/*
 * Feedback request shaped for Moshi, with every field nested under a top-level data object;
 * explicit @Json names pin each JSON key, so renaming a property leaves the wire format unchanged.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

import com.squareup.moshi.Json

data class MiddlewareFeedbackRequestNM(
  @Json(name = "data")
  val data: Data
) {

  data class Data(
    @Json(name = "topic")
    val topic: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "attachments")
    val attachments: List<Attachment>
  ) {

    /**
     * Each attachment is a pair of required strings, type and value.
     */
    data class Attachment(
      @Json(name = "type")
      val type: String,
      @Json(name = "value")
      val value: String
    )
  }
}
