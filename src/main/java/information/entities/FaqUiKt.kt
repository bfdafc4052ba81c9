/*
 * Converts domain Faq entries into FaqUi values by translating each enum value one to one, and
 * drops any entry that cannot be converted.
 */
@file:JvmName("FaqUiKt")

package information.entities

import ru.ralvodex.dallavik.domain.entities.wallet.Faq

/**
 * Yields a button only when the domain button's type is BUTTON. Any other type gives null, so that
 * entry shows no button.
 */
private fun Faq.Button.toUiButton() =
    if (type == Faq.Type.BUTTON) FaqUi.Button(
        value,
        textColor,
        backgroundColor,
        action = when (action.first) {
            Faq.ActionType.DEEPLINK -> FaqUi.ActionType.DEEPLINK
            Faq.ActionType.WEBVIEW -> FaqUi.ActionType.WEBVIEW
            Faq.ActionType.BROWSER -> FaqUi.ActionType.BROWSER
            Faq.ActionType.SHARE -> FaqUi.ActionType.SHARE
        } to action.second,
    )
    else null

private fun Faq.TextField.toUiTextField() = FaqUi.TextField(
    type = when (type) {
        Faq.Type.TITLE -> FaqUi.Type.TITLE
        Faq.Type.TEXT -> FaqUi.Type.TEXT
        // BUTTON is not a valid text field type, so the null here makes the !! throw, and toUi
        // catches that and skips the whole entry.
        Faq.Type.BUTTON -> null
    }!!,
    value = value,
    textColor = textColor
)

fun List<Faq>.toUi(): List<FaqUi> = mapNotNull {
    try {
        FaqUi(
            id = it.id,
            isExpanded = it.isExpanded,
            header = it.header.toUiTextField(),
            description = it.description.toUiTextField(),
            button = it.footer?.toUiButton()
        )
    } catch (e: Exception) {
        // entries that cannot be mapped are skipped
        null
    }
}
