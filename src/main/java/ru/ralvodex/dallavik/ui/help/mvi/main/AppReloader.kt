/*
 * Abstracts restarting the app so callers need no Android context.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

interface AppReloader {
  fun triggerRebirth()
}
