/*
 * Contract that reports app version, SDK version, screen size and platform, each as a string.
 */
package ru.ralvodex.base.domain.core.util.app

interface AppInfo {

    fun getAppVersion(onlyNumber: Boolean = false): String

    fun getSdkVersion(): String

    fun getScreenSize(): String

    fun getPlatform(): String
}
