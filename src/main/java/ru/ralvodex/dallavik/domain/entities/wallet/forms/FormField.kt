package ru.ralvodex.dallavik.domain.entities.wallet.forms

/**
 * isRequired and validationResult are mutable, so a shared instance changes for every holder.
 */
sealed class FormField(
    open val id: Int,
    open val groupId: Int?,             // Группа к которой привязана форма
    open var isRequired: Boolean = true,  // Обязательность заполнения
    open val value: String? = null,     // Значение поля
    open var validationResult: ValidationResult? = null  // Результат валидации
)
