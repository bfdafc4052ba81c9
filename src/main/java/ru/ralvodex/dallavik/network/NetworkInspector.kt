package ru.ralvodex.dallavik.network

import io.reactivex.Single

/**
 * Implementations emit exactly one NetworkStatus per subscription: Ok or one Error variant.
 */
interface NetworkInspector {
  /**
   * Производит все необходимые проверки,
   * преобразуя всю информацию в статус [NetworkStatus]
   */
  fun isSiteWorkOk(): Single<NetworkStatus>
}
