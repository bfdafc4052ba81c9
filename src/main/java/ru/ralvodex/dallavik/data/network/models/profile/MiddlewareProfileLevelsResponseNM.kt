/*
 * Wraps the profile levels list, which is nullable and must be checked before use.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class MiddlewareProfileLevelsResponseNM(
    val list: List<ProfileLevelNM>?
)
