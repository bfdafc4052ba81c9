/*
 * Defines three invite modes that carry no extra data or behavior.
 */
package ru.ralvodex.dallavik.domain.entities.invitations

enum class InviteMode {
    PHONE,
    CARD,
    ID
}
