package ru.ralvodex.dallavik.domain.shop.ixvaren

sealed class IxvaRenRequest {
  /**
   * A null or blank address yields an empty suggest list.
   */
  data class UpdateIxvaRen(val address: String?) : IxvaRenRequest()
  data class SaveSearchedAddress(val address: String?) : IxvaRenRequest()
  object ConsumedSaveSearchedAddress: IxvaRenRequest()
}
