/*
 * Singleton action that sends two analytics events and pushes PurchaseList.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoPurchaseList : ScreenAction()
