package ru.ralvodex.dallavik.data.storage.persistence

/**
 * Three age states for a user: ADULT, MINOR and EMPTY.
 */
enum class UserMajority {
    ADULT,
    MINOR,
    EMPTY
}
