/*
 * String names for the root app, foreground and profile-screen scopes.
 */
package ru.ralvodex.base.domain.core.di

const val APP_SCOPE_NAME = "ROOT_APP_SCOPE"

const val FOREGROUND_SCOPE_NAME = "FOREGROUND_APP_SCOPE"

const val PROFILE_SCREEN_SCOPE_NAME = "PROFILE_SCREEN_SCOPE"
