package ru.ralvodex.dallavik.domain.entities.loyaltyprogress

/**
 * Класс, содержит данные для кнопки перехода на нужный экран в экране прогресса лояльности
 */
data class LoyaltyProgressButton(
    val value: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val actionType: ActionType?,
    val actionValue: String?
) {
    enum class ActionType(val itemName: String) {
        DEEPLINK("deep_link"),
        WEB_VIEW("webview"),
        SHARE("share"),
        BROWSER("browser");

        companion object {
            /**
             * Null or unknown names fall back to DEEPLINK. Matching uses itemName, not the
             * constant name, so "webview" gives WEB_VIEW but "WEB_VIEW" does not.
             */
            fun getByItemName(itemName: String?): ActionType {
                return values().firstOrNull { it.itemName == itemName } ?: DEEPLINK
            }
        }
    }
}
