/*
 * Contract for a nullable device id plus model, vendor, OS and store strings.
 */
package ru.ralvodex.base.domain.core.util.device

interface DeviceInfo {

    val deviceId: String?

    val model: String

    val vendor: String

    val os: String

    val store: String
}
