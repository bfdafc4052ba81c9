package ru.ralvodex.dallavik.domain.entities.loyaltyprogress

/**
 * Класс, содержит данные для UI блока уровня лояльности
 */

data class LoyaltyStatusInfo(
    val title: List<String>?,
    val value: String?,
    val textColorLeft: String?,
    val textColorRight: String?,
    val leftTypes: List<String>?
)
