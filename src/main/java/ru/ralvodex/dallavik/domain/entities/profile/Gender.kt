/*
 * Two-value gender choice with no unknown or unspecified constant.
 */
package ru.ralvodex.dallavik.domain.entities.profile

enum class Gender {
    Male, Female
}
