@file:JvmName("BonusTransferBottomSheetDialogKt")

package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs

/**
 * Событие изменения значения анкетных данных (ввод или изменение номера)
 */
const val EVENT_DIALOG_NUMBER_CHANGED = 2001

/**
 * Событие выбора типа анкетных данных
 */
const val EVENT_DIALOG_NUMBER_TAB_CHANGED = 2002

/**
 * Событие ввода одной цифры кода sms в диалоге перевода бонусов
 */
const val EVENT_DIALOG_CODE_DIGIT_INPUT = 2003

/**
 * Событие удаления одной цифры кода sms в диалоге перевода бонусов
 */
const val EVENT_DIALOG_CODE_DIGIT_REMOVE = 2004

/**
 * Событие нажатия на кнопку повторной отправки кода в диалоге перевода бонусов
 */
const val EVENT_DIALOG_CODE_SMS_RESEND = 2005

/**
 * Событие ввода количества бонусов для перевода в диалоге перевода бонусов
 */
const val EVENT_DIALOG_BONUS_INPUT = 2006

/**
 * Событие нажатия на кнопку подтверждения в диалоге перевода бонусов
 */
const val EVENT_DIALOG_CONFIRM_BUTTON = 2007

/**
 * Событие нажатия на дополнительную кнопку в диалоге перевода бонусов
 */
const val EVENT_DIALOG_ADDITIONAL_BUTTON = 2008

/**
 * Событие нажатия на кнопку назад в диалоге перевода бонусов
 */
const val EVENT_DIALOG_BACK_BUTTON = 2009




/**
 * Событие отображения диалога ввода смс кода,
 * сопровождается передачей данных [Unit]
 */
const val EVENT_CODE_STEP = 2010
