/*
 * Display-side FAQ entry: a header and a description, each typed as title or text, an expanded
 * flag, and an optional button whose action pairs an ActionType with a string.
 */
package information.entities

data class FaqUi(
    val id: Int,
    val isExpanded: Boolean,
    val header: TextField,
    val description: TextField,
    val button: Button?
) {

    enum class Type { TITLE, TEXT }

    data class TextField(
        val type: Type,
        val value: String,
        val textColor: String,
    )

    enum class ActionType { DEEPLINK, WEBVIEW, BROWSER, SHARE }

    data class Button(
        val value: String,
        val textColor: String,
        val backgroundColor: String,
        val action: Pair<ActionType, String>,
    )

}
