package ru.ralvodex.dallavik.domain.entities.loyaltyprogress

/**
 * Класс, содержит данные для экрана лояльности
 */

data class LoyaltyProgressItems(
    val title: LoyaltyProgressHeader?,
    val description: LoyaltyProgressHeader?,
    val button: LoyaltyProgressButton?,
    val progressBar: LoyaltyProgressBar?,
    val statusRest: LoyaltyStatusInfo?,
    val statusSum: LoyaltyStatusInfo?
)
