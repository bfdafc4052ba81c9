package ru.ralvodex.dallavik.domain.entities.loyaltyprogress

/**
 * Класс, содержит данные заголовка(title/description) экрана прогресса лояльности
 */

data class LoyaltyProgressHeader(
    val value: String?,
    val textColor: String?
)
