package ru.ralvodex.dallavik.domain.wallet

/**
 * Being Long, it fits time amounts paired with a TimeUnit without conversion.
 */
const val RESET_ERRORS_SEC = 3L // задержка в сек перед тем как скрыть ошибки
