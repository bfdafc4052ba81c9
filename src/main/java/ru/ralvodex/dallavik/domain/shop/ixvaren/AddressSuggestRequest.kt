/*
 * Requests to refresh address suggestions for a text, save a searched address, or mark the saved
 * address as consumed.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren

sealed class AddressSuggestRequest {
  data class UpdateAddressSuggest(val address: String?) : AddressSuggestRequest()
  data class SaveSearchedAddress(val address: String?) : AddressSuggestRequest()
  object ConsumedSaveSearchedAddress: AddressSuggestRequest()
}
