/*
 * Defines the fixed set of analytics events. Each constant pairs an event name string with a
 * category string, read through eventName and categoryName. Constants are grouped by feature area.
 * Category text is free-form: it mixes snake_case, capitalised words, spaces and Cyrillic labels,
 * and nothing here normalises it. The enum does not check that names are unique or that a category
 * is spelled the same way across constants, so any lookup or grouping by these strings depends on
 * them matching exactly as written.
 */
package ru.ralvodex.dallavik.lib.analytics

/**
 * Silences IDE spell-check warnings on the abbreviated and transliterated identifiers and strings
 * below. It has no effect at runtime.
 */
@Suppress("SpellCheckingInspection", "SpellCheckingInspection")
enum class Event(val eventName: String, val categoryName: String) {
    EVENT_FIRST_SCREEN_VIEW("first_screen_view", "Onboarding"),
    EVENT_FIRST_SCREEN_EXIT("first_screen_exit", "Onboarding"),
    EVENT_SIGNUP_SCREEN_VIEW("signup_screen_view", "Signup"),
    EVENT_SMS_SCREEN_VIEW("sms_screen_view", "Signup"),
    EVENT_PASS_ENTER_SCREEN_VIEW("pass_enter_screen_view", "Signup"),
    EVENT_NEW_PASS_SCREEN_VIEW("new_pass_screen_view", "Signup"),
    /**
     * This tap is filed under "Signin", while the screen views above use "Signup", so a grouping
     * by category splits these password screen events across two categories.
     */
    EVENT_PASS_ENTER_SCREEN_NO_PASS_TAP("pass_enter_screen_no_pass_tap", "Signin"),

    /**
     * Every navigation event uses category "Navigation". All of their names follow
     * navigation_<item>_tap except the delivery tap.
     */
    EVENT_NAVIGATION_MY_CARD_TAP("navigation_my_card_tap", "Navigation"),
    EVENT_NAVIGATION_PROMO_TAP("navigation_promo_tap", "Navigation"),
    EVENT_NAVIGATION_SHOPPING_TAP("navigation_shopping_tap", "Navigation"),
    /**
     * The logged name is just "delivery", so a filter on the navigation_ prefix or the _tap suffix
     * will miss this event.
     */
    EVENT_NAVIGATION_DELIVERY_TAP("delivery", "Navigation"),
    EVENT_NAVIGATION_MAP_TAP("navigation_map_tap", "Navigation"),
    EVENT_NAVIGATION_COUPONS_TAP("navigation_coupons_tap", "Navigation"),
    EVENT_NAVIGATION_PROFILE_TAP("navigation_profile_tap", "Navigation"),
    EVENT_NAVIGATION_SIGNIN_TAP("navigation_signin_tap", "Navigation"),
    EVENT_NAVIGATION_HELP_TAP("navigation_help_tap", "Navigation"),

    EVENT_PROFILE_SCREEN_EXIT("profile_screen_exit", "Profile"),
    EVENT_PROFILE_SETTINGS_SEX_CHANGE("profile_settings_sex_change", "Profile"),
    EVENT_PROFILE_SETTINGS_BIRTHDAY_CHANGE("profile_settings_birthday_change", "Profile"),
    /**
     * The three delete-account steps (click, confirm, accept) each log their own name under
     * "Profile".
     */
    EVENT_PROFILE_SETTINGS_DELETE_ACCOUNT_CLICK("profile_settings_delete_account_click", "Profile"),
    EVENT_PROFILE_SETTINGS_CONFIRM_DELETE_ACCOUNT_CLICK("profile_settings_confirm_delete_account_click", "Profile"),
    EVENT_PROFILE_SETTINGS_ACCEPT_DELETE_ACCOUNT_CLICK("profile_settings_accept_delete_account_click", "Profile"),
    /**
     * The settings screen exit is grouped under "Profile" rather than under a category of its own.
     */
    EVENT_SETTINGS_SCREEN_EXIT("settings_screen_exit", "Profile"),

    EVENT_CARD_TAP("card_tap", "Card"),

    EVENT_ASSIGN_CARD_SCREEN_EXIT("assign_card_screen_exit", "Assign"),

    EVENT_FEEDBACK_SCREEN_VIEW("feedback_screen_view", "Feedback"),
    EVENT_FEEDBACK_SCREEN_IMAGE_BTN_TAP("feedback_screen_image_btn_tap", "Feedback"),
    EVENT_FEEDBACK_SCREEN_SEND("feedback_screen_send", "Feedback"),

    EVENT_MAIN_SCREEN_CARD_TAP("main_screen_card_tap", "Info"),
    EVENT_PURCHASE_HISTORY_SCREEN_VIEW("purchase_history_screen_view", "Info"),
    EVENT_PURCHASE_HISTORY_SCREEN_BONUS_TAB_VIEW("purchase_history_screen_bonus_tab_view", "Info"),

    /**
     * The constant name says SALE, but the logged name is "campaign_shopping_add". Both add events
     * use "Shopping", while the menu actions below use "PurchaseList".
     */
    EVENT_PURCHASE_ADD_FROM_SALE("campaign_shopping_add", "Shopping"),
    EVENT_PURCHASE_ADD("shopping_add", "Shopping"),
    EVENT_PURCHASES_MENU_SHOW_HIDDEN("menu_show_hidden", "PurchaseList"),
    EVENT_PURCHASES_MENU_HIDE_PURCHASED("menu_hide_purchased", "PurchaseList"),
    EVENT_PURCHASES_MENU_CLEAR_HIDDEN("menu_clear_hidden", "PurchaseList"),

    /**
     * Campaign events use three category spellings: "Campaign" (here, at
     * EVENT_CAMPAIGN_BUTTON_CLICK and at EVENT_SALE_SHARE), lower-case "campaign" in the next
     * block, and "Campaign_new". String comparison treats all three as different.
     */
    EVENT_CAMPAIGN_FAVOURITE_OPENED("campaign_favorite_opened", "Campaign"),
    EVENT_CAMPAIGN_DETAILS_SWIPE("campaign_details_swipe", "Campaign"),
    EVENT_CAMPAIGN_DETAILS_OPENED("campaign_details_opened", "Campaign"),

    EVENT_CAMPAIGN_TAP_CAMPAIGN("tap_campaign", "campaign"),
    EVENT_CAMPAIGN_VIEW_CAMPAIGN("view_campaign", "campaign"),
    EVENT_CAMPAIGN_TAP_BUTTON_CAMPAIGN("tap_button_campaign", "campaign"),

    EVENT_CAMPAIGN_NEW_OPENED("campaign_new_opened", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_PERSONAL_OPENED("campaign_new_personal_opened", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_CATALOG("campaign_new_сatalog", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_DETAILS_SWIPE("campaign_new_details_swipe", "Campaign_new"),
    /**
     * This event is filed under "Campaign_new" although its name lacks new_. Its event name is the
     * same text as PARAM_CAMPAIGN_DETAILS_SWIPE_SCROLL in EventKt.
     */
    EVENT_CAMPAIGN_DETAILS_SWIPE_SCROLL("campaign_details_swipe_scroll", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_SET_OPENED("campaign_new_set_opened", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_FILTER_SHOP("campaign_new_filter_shop", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_FAVORITE("campaign_new_favorite", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_FILTER_CATEGORY("campaign_new_filter_category", "Campaign_new"),
    EVENT_CAMPAIGN_NEW_BAD_SALE_OPENED("campaign_new_bad_sale_opened", "Campaign_new"),
    /**
     * This constant sits among the Campaign_new events but logs category "Campaign".
     */
    EVENT_CAMPAIGN_BUTTON_CLICK("campaign_button_click", "Campaign"),

    /**
     * The constant names say CARD_INFO, but the category is "Status" and the logged names are
     * status_info_opened, profile_click and profile_close_click.
     */
    EVENT_CARD_INFO_MORE_CLICK("status_info_opened", "Status"),
    EVENT_CARD_INFO_PROFILE_FILL_CLICK("profile_click", "Status"),
    EVENT_CARD_INFO_PROFILE_CLOSE_CLICK("profile_close_click", "Status"),

    /**
     * Unlike the card info events above, the swipe logs category "Card", the same category as
     * EVENT_CARD_TAP.
     */
    EVENT_CARD_INFO_SWIPED("card_status_swipe", "Card"),

    /**
     * The category contains a space, so it must be matched with the space included.
     */
    EVENT_NOTIFICATIO_CENTER_OPENED("notifications_screen", "Notification center"),

    /**
     * The store review and product rating events share "Feedback" with the feedback screen events.
     * EVENT_RATING_OF_PRODUCTS_TAP, further down, uses a different category.
     */
    EVENT_STORE_REVIEW_SCREEN("store_review_screen", "Feedback"),
    EVENT_STORE_REVIEW_SEND("store_review_send", "Feedback"),
    EVENT_RATING_IN_FRIENDSHIP_HISTORY("rating_in_friendship_history", "Feedback"),
    EVENT_RATING_OF_PRODUCTS("rating_of_products", "Feedback"),
    EVENT_EVALUATE_PRODUCTS_LIST("evaluate_products_list", "Feedback"),
    EVENT_EVALUATE_PRODUCTS_CARD("evaluate_products_card", "Feedback"),
    EVENT_SEND_RATING("send_rating", "Feedback"),

    EVENT_MASTER_ACCOUNT_DELETE("delete_account", "Masteraccount"),
    EVENT_MASTER_ACCOUNT_SHOW_CHECK_DETAILS("show_check_details", "Masteraccount"),
    EVENT_MASTER_ACCOUNT_SENT_INVITATIONS("sent_invitations", "Masteraccount"),
    EVENT_MASTER_ACCOUNT_MORE("masteraccount_info", "Masteraccount"),
    EVENT_MASTER_ACCOUNT_MEMBERS("masteraccount_members", "Masteraccount"),
    EVENT_MASTER_INVITATION("invitation_sсreen_open", "Masteraccount"),
    EVENT_MASTER_INVITATION_SEND("invitation_send", "Masteraccount"),
    EVENT_MASTER_INVITATION_ACCEPT("invitation_accept", "Masteraccount"),

    EVENT_MASTER_DETAILS("masteraccount_details", "Masteraccount"),
    EVENT_INVITATION_ENTER_CODE("invitation_code_enter", "Masteraccount"),
    /**
     * This constant has the same event name and category as EVENT_MASTER_INVITATION, so once
     * logged the two cannot be told apart.
     */
    EVENT_INVITATION_CREATE("invitation_sсreen_open", "Masteraccount"),

    /**
     * Despite SALE in the constant name, this logs campaign_screen_share under "Campaign".
     */
    EVENT_SALE_SHARE("campaign_screen_share", "Campaign"),

    /**
     * The lower-case "games" category is not the category used by EVENT_GAMES_TAP.
     */
    EVENT_GAMES_SCREEN_OPEN("game_screen_open", "games"),

    EVENT_COUPONS_LIST_ACTIVE("coupons_list_active", "couponing"),
    /**
     * This logs game_banner_click under its own "banners" category, separate from the KD Pay
     * banner at EVENT_BANNER_KD_PAY_CLICK.
     */
    EVENT_BANNER_CLICK("game_banner_click", "banners"),
    /**
     * The logged name is the generic notification_click; only the category "ForceUpgrade"
     * distinguishes it.
     */
    EVENT_FORCE_UPGRADE("notification_click", "ForceUpgrade"),
    /**
     * This event sits outside the Masteraccount block, but its category matches that block's
     * category exactly.
     */
    EVENT_MASTER_ACCOUNT_PICK_PHONE("invitation_pick_phone", "Masteraccount"),

    /**
     * All online store events use "online_store" and prefix their names with shop_. Each
     * create-order step logs a separate name: receiver, step_2, select_shop or select_address,
     * step_2_continue, and step_3.
     */
    EVENT_SHOP_CATEGORY_OPEN("shop_view_category", "online_store"),
    EVENT_SHOP_ITEM_OPEN("shop_view_item", "online_store"),
    EVENT_SHOP_SEARCH("shop_search", "online_store"),
    EVENT_SHOP_ADD_TO_CART("shop_add_to_cart", "online_store"),
    EVENT_SHOP_EDIT_QUANTITY("shop_edit_quantity", "online_store"),
    EVENT_SHOP_CART_DELETE_ITEM("shop_cart_delete_item", "online_store"),
    EVENT_SHOP_CART_CLEAR("shop_cart_clear", "online_store"),
    EVENT_SHOP_CART_CREATE_ORDER("shop_cart_create_order", "online_store"),
    EVENT_SHOP_CATALOG("shop_catalog", "online_store"),
    EVENT_SHOP_CREATE_ORDER_RECEIVER("shop_create_order_receiver", "online_store"),
    EVENT_SHOP_CREATE_ORDER_STEP_2("shop_create_order_step_2", "online_store"),
    EVENT_SHOP_CREATE_ORDER_SELECT_SHOP("shop_create_order_select_shop", "online_store"),
    EVENT_SHOP_CREATE_ORDER_SELECT_ADDRESS("shop_create_order_select_address", "online_store"),
    EVENT_SHOP_CREATE_ORDER_STEP_2_CONTINUE("shop_create_order_step_2_continue", "online_store"),
    EVENT_SHOP_CREATE_ORDER_STEP_3("shop_create_order_step_3", "online_store"),
    EVENT_SHOP_MY_ORDER_PAY("shop_my_order_pay", "online_store"),
    EVENT_SHOP_MY_ORDER_SUCCESS("shop_my_order_success", "online_store"),
    EVENT_SHOP_MY_ORDER_FAILED("shop_my_order_failed", "online_store"),
    EVENT_SHOP_ORDERS_LIST("shop_orders_list", "online_store"),
    EVENT_SHOP_ORDERS_VIEW_ORDER("shop_orders_view_order", "online_store"),
    EVENT_SHOP_ENTER_PROMO("shop_enter_promo", "online_store"),
    EVENT_SHOP_DELETE_PROMO("shop_delete_promo", "online_store"),
    EVENT_SHOP_ORDERS_REPEAT_ORDER("shop_orders_repeat_order", "online_store"),
    EVENT_SHOP_MY_ORDER_PAY_FROM_LIST("shop_my_order_pay_from_list", "online_store"),
    EVENT_SHOP_MY_ORDER_CANCEL_FROM_LIST("shop_my_order_cancel_from_list", "online_store"),

    /**
     * The category is "Check_Details", while EVENT_SHARE_CHEQUE uses "electronic_cheque".
     */
    EVENT_ELECTRONIC_CHECK_VIEW("electronic_check_view", "Check_Details"),

    /**
     * Some categories are Cyrillic text and are stored exactly as written, so any code matching
     * them must use the same Unicode characters. This category is shared with
     * EVENT_BONUS_TRANSFER_TAP.
     */
    EVENT_BONUS_TRANSFER_START("bonus_transfer_start", "Переводы бонусов"),
    EVENT_PRICE_CHECKER_TAP("price_checker_tap", "Price Checker"),
    EVENT_COUPON_SHOWCASE_OPEN("coupon_showcase_open", "Coupon Showcase"),

    /**
     * The name "pin" alone is generic, so only the "kdpay_auth_screen" category makes it
     * distinguishable.
     */
    EVENT_KDPAY_PIN("pin", "kdpay_auth_screen"),
    EVENT_KDPAY_BIOMETRIC_AUTHENTIFICATION("biometric_authentication", "kdpay_auth_screen"),

    EVENT_SHARE_CHEQUE("share_cheque", "electronic_cheque"),
    EVENT_CALSALIO_TAP("calsalio_tap", "Scan&GO"),

    /**
     * These _tap events use human-readable labels as categories, mostly Cyrillic, rather than
     * code-like identifiers.
     */
    EVENT_BONUS_TRANSFER_TAP("transfer_bonuses_tap", "Переводы бонусов"),
    EVENT_RATING_OF_PRODUCTS_TAP("rating_product_tap", "Рейтинг товаров"),
    EVENT_RALTALIX_TAP("raltalix_tap", "Raltalix.ru"),
    EVENT_GAMES_TAP("games_tap", "Игры"),
    EVENT_FRIENDSHIP_HISTORY_TAP("friendship_story_tap","История дружбы"),
    EVENT_SHOPPING_LIST_TAP("shopping_list_tap", "Список покупок"),
    EVENT_FAMILY_ACCOUNT_TAP("family_account_tap", "Семейный счёт"),
    EVENT_FEEDBACK_TAP("feedback_tap", "Написать нам"),
    EVENT_SHOPS_TAP("shops_tap", "Магазины"),
    EVENT_STORIES("stories_event", "stories"),

    /**
     * This block uses "KD_Pay" with an underscore, while the banner, deeplink and connect events
     * below use "KD Pay" with a space. The two strings do not compare equal.
     */
    EVENT_KD_PAY_APP_START_IN_AUTHORIZED_MODE("app_start_in_authorized_mode", "KD_Pay"),
    EVENT_KD_PAY_SWITCH_TO_CARD("switch_to_card", "KD_Pay"),
    EVENT_KD_PAY_SWITCH_TO_KD_PAY("switch_to_KD_Pay", "KD_Pay"),
    EVENT_KD_PAY_KD_PAY_TAP("KD_Pay_tap", "KD_Pay"),
    EVENT_KD_PAY_FILL_UP_TAP("fill_up_tap", "KD_Pay"),
    EVENT_KD_PAY_SWITCH_TO_QR_PAY("switch_to_QR_Pay", "KD_Pay"),

    /**
     * These names (details_button, expand_widget, and so on) are generic, so only the
     * "amount_of_purchases" category ties them to this widget.
     */
    EVENT_AMOUNT_OF_PURCHASES_DETAILS_BUTTON("details_button", "amount_of_purchases"),
    EVENT_AMOUNT_OF_PURCHASES_EXPAND_WIDGET("expand_widget", "amount_of_purchases"),
    EVENT_AMOUNT_OF_PURCHASES_VIEW_LAST_MONTH("view_last_month", "amount_of_purchases"),
    EVENT_AMOUNT_OF_PURCHASES_VIEW_CURRENT_MONTH("view_current_month", "amount_of_purchases"),

    EVENT_UPRID_HINT_CLICK("hint_click", "UPRID"),

    /**
     * This event shares category "stories" with EVENT_STORIES.
     */
    EVENT_LOOKED_STORIES("looked_stories", "stories"),

    EVENT_BANNER_KD_PAY_CLICK("banner_kd_pay_click", "KD Pay"),

    /**
     * The three deeplink transitions differ only in their trailing source: campaign, stories or
     * notification_center.
     */
    EVENT_TRANSITION_DEEPLINK_WALLET_FC_CAMPAIGN("transition_deeplink_wallet_fc_campaign", "KD Pay"),
    EVENT_TRANSITION_DEEPLINK_WALLET_FC_STORIES("transition_deeplink_wallet_fc_stories", "KD Pay"),
    EVENT_TRANSITION_DEEPLINK_WALLET_FC_NOTIFICATION_CENTER("transition_deeplink_wallet_fc_notification_center", "KD Pay"),

    EVENT_KD_PAY_CONNECT_CLICK("kd_pay_connect_click", "KD Pay"),
    /**
     * The logged name starts with upper-case QR_, so a case-sensitive match must keep that case.
     */
    EVENT_QR_CODE_EXHAUSTED_OFFLINE("QR_code_exhausted_offline", "KD Pay"),

    EVENT_REFFERAL_TRANSITION("refferal_transition", "refferal_KD_Pay"),

    EVENT_FUNDING_VIEW("funding_view", "funding"),
    EVENT_FUNDING_SUCCESS("funding_success", "funding"),

    /**
     * The capitalised "Raltalix_view" and "Raltalix_scroll" are kept as written, as is the category
     * "Raltalix".
     */
    EVENT_RALTALIX_VIEW("Raltalix_view", "Raltalix"),
    EVENT_RALTALIX_SCROLL("Raltalix_scroll", "Raltalix"),
    /**
     * news_tap and all_news_tap_carousel have no Raltalix prefix in the name; only the category
     * marks them.
     */
    EVENT_RALTALIX_NEWS_TAP("news_tap", "Raltalix"),
    EVENT_RALTALIX_ALL_NEWS_TAP_CAROUSEL("all_news_tap_carousel", "Raltalix"),
    /**
     * The category is upper-case "RALTALIX", unlike "Raltalix" on the other Raltalix events, and the two
     * strings are not equal.
     */
    EVENT_RALTALIX_ALL_NEWS_TAP("all_news_tap", "RALTALIX"),
}
