/*
 * Parcelable button model whose click action has a type resolved from a string item name through
 * the Type enum.
 */
package ru.ralvodex.dallavik.domain.entities.general

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonData(
    val name: String?,
    val type: String?,
    val onClick: Action?,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {
    @Parcelize
    data class Action(
        val type: Type?,
        val value: String?
    ) : Parcelable {

        enum class Type(val itemName: String) {
            DEEPLINK("deep_link"),
            WEB_VIEW("webview"),
            SHARE("share"),
            BROWSER("browser"),
            CLOSE("close");

            companion object {
                /**
                 * Matches itemName exactly and case-sensitively: "webview" gives WEB_VIEW, while
                 * null or an unmatched name gives null.
                 */
                fun getByItemName(itemName: String?) = values()
                    .firstOrNull { itemName == it.itemName }
            }
        }
    }

}
