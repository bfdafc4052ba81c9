/*
 * Request body for creating a virtual card; card type and partner have defaults.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class CreateVirtualCardRequestNM(
    val SessionId: String,
    val ContactId: String,
    val VirtualCardTypeId: String = "4E7B5EA6-FC9E-E811-90EF-00155DFC652B",
    val PartnerId: String? = null
)
