package ru.ralvodex.dallavik.ui.wallet.mvi.main

const val EVENT_DELETE_ACCOUNT_BANK_CLICKED = 0x414

const val EVENT_INSTRUCTION_CLICKED = 0x410

const val EVENT_SET_DEFAULT_CLICKED = 0x40f

const val EVENT_ACCOUNT_RETRY_BOUND_CLICKED = 0x411

const val ACCOUNT_BINDING_NOTIFICATION_DURATION = 2000

/**
 * The info notification duration is 7.5 times the binding one (15000 / 2000).
 */
const val ACCOUNT_BINDING_INFO_NOTIFICATION_DURATION = 15000
