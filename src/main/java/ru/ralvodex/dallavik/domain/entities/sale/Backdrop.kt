/*
 * Models a backdrop card. Its header, label and description are Elements, each with an optional
 * text type, a colour string and a value. It may also have a suggestion row and a button whose
 * Action pairs an ActionType with an optional value.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class Backdrop(
        val id: Int,
        val type: String,
        val style: String,
        val header: Element,
        val headerBackground: String,
        val label: Element,
        val description: Element,
        val suggestion: Suggestion?,
        val button: Button?
) {
    data class Element(
            val type: TextType?,
            val textColor: String,
            val value: String
    )

    enum class TextType(val itemName: String) {
        TITLE("title"),
        SHORT_TEXT("short_text"),
        TEXT("text");

        companion object {
            /**
             * Compares the name exactly against each constant. A null, unknown or differently
             * cased name, such as "Title", falls back to TEXT.
             */
            fun getByItemName(itemName: String?): TextType {
                for (type in values()) {
                    if (itemName == type.itemName) {
                        return type
                    }
                }
                return TEXT
            }
        }
    }

    data class Suggestion(val leftIcon: String, val text: Element)

    data class Button(val text: Element, val action: Action)

    data class Action(val type: ActionType, val value: String?)

    enum class ActionType(val itemName: String) {
        DEEPLINK("deeplink"),
        WEB_VIEW("webview"),
        BROWSER("browser"),
        SHARE("share"),
        CLOSE("close");

        companion object {
            /**
             * A null or unknown name, including "web_view", falls back to BROWSER rather than
             * failing.
             */
            fun getByItemName(itemName: String?): ActionType {
                for (type in values()) {
                    if (itemName == type.itemName) {
                        return type
                    }
                }
                return BROWSER
            }
        }
    }
}
