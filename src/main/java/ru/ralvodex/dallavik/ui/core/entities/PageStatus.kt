/*
 * States a page load can be in: done, running, or failed.
 */
package ru.ralvodex.dallavik.ui.core.entities

enum class PageStatus { LOADED, PROGRESS, ERROR }
