/*
 * Root of the sealed hierarchy of replacement options screen actions.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

sealed class Action {}
