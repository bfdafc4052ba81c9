/*
 * Action scheduled when the code fills up; its command calls confirmSms.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

object TryConfirmCode : ScreenAction()
