package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

// Click on update required action
object UpdateRequiredClick : Action()
