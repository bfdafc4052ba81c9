/*
 * A no-argument callback type implementers fulfil by overriding invoke.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

interface SelectedListener : () -> Unit
