/*
 * A callback contract with one method that takes no arguments and returns nothing.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

interface SettingsOpener {
    fun openNotificationsSettings()
}
