package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

/**
 * The password screen's actions. Some of them are declared in app.signals, a package of their own,
 * so the class is abstract rather than sealed and a `when` over it ends with an else branch.
 */
abstract class ScreenAction
