package ru.ralvodex.dallavik.ui.core.utils

// Opens the Play Market
interface PlayMarket {
  /**
   * Returns nothing, so any outcome is handled by the implementation.
   */
  fun open()
}
