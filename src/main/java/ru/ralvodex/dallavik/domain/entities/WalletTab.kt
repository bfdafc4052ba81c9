/*
 * Closed set of wallet tabs; only History carries data, a nullable parameters string.
 */
package ru.ralvodex.dallavik.domain.entities

sealed class WalletTab {

  object Main : WalletTab()
  data class History(val parameters: String?) : WalletTab()
  object Pay : WalletTab()

  object Operations : WalletTab()
  object Settings : WalletTab()
}
