/*
 * Enumerates the three kinds of content a shop tab can show.
 */
package ru.ralvodex.dallavik.domain.entities

enum class ShopTabContent {
  SPAR_ONLINE,
  SPAR_20,
  MARKETPLACE
}
