/*
 * Holds the fields serialized into the Base64 deviceInfo request header.
 */
package ru.ralvodex.dallavik.data.network.interceptors

data class HeaderDeviceInfo(
  val appVersion: String,
  val osVersion: String,
  val platforma: String = "android",
  val brandName: String,
  val model: String,
  val screenResolution: String
)
