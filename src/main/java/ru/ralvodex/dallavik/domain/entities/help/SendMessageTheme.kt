package ru.ralvodex.dallavik.domain.entities.help

// Тема обращения
enum class SendMessageTheme {
    /**
     * Declaration order fixes each constant's ordinal, so append new themes last.
     */
    NONE,            // Метка для тех случаев, когда не хотим ничего использовать
    BUILD,
    BUILD_DELIVERY   // Вопрос по доставке;
}
