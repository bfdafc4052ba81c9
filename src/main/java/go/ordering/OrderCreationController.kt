package go.ordering

/**
 * Event ids for this screen. Each value is distinct; give any new event an id no other constant
 * here uses. No constant here has 1007 or 1025 to 1032.
 */
public const val EVENT_BACK_PRESSED: Int = 1000

public const val EVENT_ADDRESS_DETAILS_CHANGED: Int = 1001

public const val EVENT_SELECT_RECIPIENT_CLICKED: Int = 1002

public const val EVENT_REPLACEMENT_OPTIONS_CLICKED: Int = 1003

public const val EVENT_COMMENT_INPUT: Int = 1004

public const val EVENT_PAYMENT_METHOD_CLICKED: Int = 1005

public const val EVENT_PAY_BUTTON_CLICKED: Int = 1006

public const val EVENT_REPLACEMENT_OPTION_SELECTED: Int = 1008

public const val EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED: Int = 1009

public const val EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED: Int = 1010

public const val EVENT_PAYMENT_OPTION_SELECTED: Int = 1011

public const val EVENT_PAYMENT_METHOD_DELETED: Int = 1012

public const val EVENT_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED: Int = 1013

public const val EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED: Int = 1014

public const val EVENT_REFRESH: Int = 1015

public const val EVENT_CUSTOMER_ERROR_RETRY: Int = 1016

public const val EVENT_NAME_INPUT: Int = 1017

public const val EVENT_EMAIL_INPUT: Int = 1018

public const val EVENT_PHONE_INPUT: Int = 1019

public const val EVENT_ADD_CUSTOMER_BUTTON: Int = 1020

public const val EVENT_CUSTOMER_DIALOG_BUTTON: Int = 1021

public const val EVENT_CUSTOMER_DIALOG_DISMISSED: Int = 1022

public const val EVENT_CUSTOMER_DIALOG_BACK: Int = 1023

public const val EVENT_CUSTOMER_SELECTED: Int = 1024

/**
 * Numbering jumps from 1024 to 1033 here.
 */
public const val EVENT_CHANGE_MINIMAL_PACKAGE: Int = 1033

public const val EVENT_SHOW_INFO: Int = 1034
