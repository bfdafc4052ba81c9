/*
 * Exposes one top-level string value named as the Amplitude API key.
 */
package ru.ralvodex.dallavik.lib.analytics

val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
