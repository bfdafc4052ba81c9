/*
 * Immutable game entry with launch URLs, name, optional preview, orientation and open mode;
 * ActionType turns a raw item name into one of two modes without ever failing.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

data class GameModel(val id: String,
                     val isAllowed: Boolean,
                     val url: String,
                     val landscapeUrl: String?,
                     val closeUrl: String?,
                     val name: String,
                     val previewImageUrl: String?,
                     val orientation: GameModelOrientation,
                     val actionType: ActionType
) {
  enum class ActionType(val itemName: String) {
    WEBVIEW("webview"),
    EXTERNAL_LINK("external_link");

    companion object {
      // Unknown or missing item names fall back to EXTERNAL_LINK
      fun getByItemName(itemName: String?): ActionType {
        // Match is exact and case-sensitive, so "WebView" or null matches nothing and reaches the
        // fallback.
        for (type in ActionType.values()) {
          if (itemName == type.itemName) return type
        }
        return EXTERNAL_LINK
      }
    }
  }
}
