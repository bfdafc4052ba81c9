/*
 * Models one expandable FAQ entry: header and description texts tagged with a Type, plus an
 * optional footer Button whose action pairs an ActionType with a string argument. Both enums turn
 * raw names into constants through getByItemName.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import ru.ralvodex.base.core.util.isNull

data class Faq(
  val id: Int,
  val isExpanded: Boolean,
  val header: TextField,
  val description: TextField,
  val footer: Button?
) {
  data class TextField(val type: Faq.Type, val value: String, val textColor: String)

  data class Button(
    val type: Type,
    val value: String,
    val textColor: String,
    val backgroundColor: String,
    val action: Pair<ActionType, String>
  )


  enum class Type(val itemName: String) {
    TITLE("title"),
    TEXT("text"),
    BUTTON("button");

    companion object {
      /**
       * Returns the constant whose itemName matches exactly and case-sensitively, and null for
       * null or unmatched input, so "Title" gives null.
       */
      fun getByItemName(itemName: String?): Type? {
        if(itemName.isNull()) return null
        for (type in Type.values()) if (itemName == type.itemName) return type
        return null
      }
    }
  }

  enum class ActionType(val itemName: String) {
    DEEPLINK("deeplink"),
    WEBVIEW("webview"),
    BROWSER("browser"),
    SHARE("share");

    companion object {
      /**
       * Uses the same exact-match lookup as Type, so null or an unknown name such as "link" yields
       * null.
       */
      fun getByItemName(itemName: String?): ActionType? {
        if(itemName.isNull()) return null
        for (type in ActionType.values()) if (itemName == type.itemName) return type
        return null
      }
    }
  }
}
