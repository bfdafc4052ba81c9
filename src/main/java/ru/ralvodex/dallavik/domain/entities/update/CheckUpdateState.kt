package ru.ralvodex.dallavik.domain.entities.update

/**
 * Answer of the update check: OK needs nothing, OPTIONAL suggests an update, MANDATORY requires it.
 * The server sends the constant's name.
 */
enum class CheckUpdateState {
    OK,
    OPTIONAL,
    MANDATORY
}
