/*
 * Assigns a fixed string key to each dynamic text slot of the app's screens, and keeps the locale
 * and the placeholder patterns used with those texts alongside them. Each enum constant passes its
 * key to the private constructor property key. The only public way to read it back is id, whose
 * getter returns key unchanged, so id is the value other code compares and looks up with. Keys
 * come in two forms in this list: dot-separated keys with no prefix, and keys that begin with MA.;
 * the constant name alone does not show which form a constant uses. The companion object adds
 * compile-time constants that are not enum values and do not appear in entries or values().
 */
package ru.ralvodex.dallavik.domain.entities.kdpay

/**
 * Идентификаторы динамических текстов
 */
enum class DefaultDynamicTextIds(private val key: String) {
    /**
     * The string given here, not the constant's name, is what id returns: PASSWORD_BASE_GET yields
     * password.base.get, while name() yields PASSWORD_BASE_GET. Renaming a constant leaves its id
     * alone, and editing a key string changes the id every caller reads. Writing a constant with
     * the key = label or with a bare argument stores the same value. In this list the bare form is
     * used for every key that starts with MA., and the labelled form for all the others.
     */
    PASSWORD_BASE_GET(key = "password.base.get"),
    PASSWORD_BASE_FORGOT(key = "password.base.forgot"),

    /**
     * Declaration order sets each constant's ordinal and its position in entries and values().
     * These main_screen. constants are declared apart from the MA.main_screen.base. ones and the
     * main_screen.referral. ones further down. Inserting or moving any constant shifts the ordinal
     * of every constant declared after it, which matters to any code that stores or compares
     * ordinals rather than ids.
     */
    MAIN_SCREEN_ACCOUNT_IN_POCKET(key = "main_screen.account.in_pocket"),
    MAIN_SCREEN_PANEL_INFORMATION(key = "main_screen.panel.information"),
    MAIN_SCREEN_PANEL_REFILL(key = "main_screen.panel.refill"),
    MAIN_SCREEN_PANEL_BUY(key = "main_screen.panel.buy"),
    MAIN_SCREEN_ACCOUNT_MAIN_ACCOUNT(key = "main_screen.account.main_account"),
    MAIN_SCREEN_ACCOUNT_ALL_ACCOUNTS(key = "main_screen.account.all_accounts"),
    MAIN_SCREEN_OPERATION_HISTORY_BASE(key = "main_screen.operation_history.base"),
    MAIN_SCREEN_FOOTER_SBP(key = "main_screen.footer.sbp"),

    ACCOUNT_BASE_MY_ACCOUNT(key = "account.base.my_account"),
    ACCOUNT_BASE_DESCRIPTION(key = "account.base.description"),
    /**
     * ACCOUNT_BASE_DESCRIPTION and ACCOUNT_BASE_DESCRIPTION_NO_ACCOUNT are two separate ids,
     * account.base.description and account.base.description_no_account. Nothing in this enum
     * chooses between them, so that choice is made wherever the constants are used.
     */
    ACCOUNT_BASE_DESCRIPTION_NO_ACCOUNT(key = "account.base.description_no_account"),
    ACCOUNT_BASE_WARNING(key = "account.base.warning"),
    ACCOUNT_BASE_ADD_BANK(key = "account.base.add_bank"),

    /**
     * BANKS_BASE_CHOOSE_BANK is the only constant in this block whose name starts with BANKS. Its
     * key begins bank.base. like the three after it, so a search by key finds it together with
     * them, while a search by the name prefix BANK_BASE misses it.
     */
    BANKS_BASE_CHOOSE_BANK(key = "bank.base.choose_bank"),
    BANK_BASE_DESCRIPTION(key = "bank.base.description"),
    BANK_BASE_SEARCH_HINT(key = "bank.base.search_hint"),
    BANK_BASE_NO_BANK_BUTTON(key = "bank.base.no_bank_button"),

    BANK_BINDING_TITLE(key = "bank.binding.title"),
    BANK_BINDING_DESCRIPTION(key = "bank.binding.description"),
    BANK_BINDING_FLAVOR(key = "bank.binding.flavor"),
    BANK_BINDING_INSTRUCTION(key = "bank.binding.instruction"),
    BANK_BINDING_BUTTON(key = "bank.binding.button"),

    BANK_CHOOSE_TITLE(key = "bank.choose.title"),
    BANK_CHOOSE_DESCRIPTION(key = "bank.choose.description"),
    BANK_CHOOSE_WARNING(key = "bank.choose.warning"),
    /**
     * BANK_CHOOSE_REPEAT and BANK_CHOOSE_REPEAT_BUTTON are separate ids, bank.choose.repeat and
     * bank.choose.repeat_button. The same pairing of a text key with a matching _button key
     * appears for QR_ERROR_CODE_EXPIRED and QR_ERROR_CODE_NO_ACCOUNT below.
     */
    BANK_CHOOSE_REPEAT(key = "bank.choose.repeat"),
    BANK_CHOOSE_REPEAT_BUTTON(key = "bank.choose.repeat_button"),
    BANK_CHOOSE_ADD_BANK(key = "bank.choose.add_bank"),

    /**
     * Name and key split differently in this block. The title, description and button use the
     * section bank.no_bank, while the INFO constants use bank.no_bank_info with the number as the
     * last segment. BANK_NO_BANK_INFO_3_1 therefore yields bank.no_bank_info.3_1, with 3_1 as one
     * segment and no extra dot, and the numbered ids run 1, 2, 3, 3_1, 4, 5.
     */
    BANK_NO_BANK_TITLE(key = "bank.no_bank.title"),
    BANK_NO_BANK_INFO_1(key = "bank.no_bank_info.1"),
    BANK_NO_BANK_INFO_2(key = "bank.no_bank_info.2"),
    BANK_NO_BANK_INFO_3(key = "bank.no_bank_info.3"),
    BANK_NO_BANK_INFO_3_1(key = "bank.no_bank_info.3_1"),
    BANK_NO_BANK_INFO_4(key = "bank.no_bank_info.4"),
    BANK_NO_BANK_INFO_5(key = "bank.no_bank_info.5"),
    BANK_NO_BANK_DESCRIPTION(key = "bank.no_bank.description"),
    BANK_NO_BANK_BUTTON(key = "bank.no_bank.button"),

    QR_BASE_CHANGE_KDPAY(key = "qr.base.change_kdpay"),
    QR_BASE_CHANGE_CARD(key = "qr.base.change_card"),
    QR_BASE_TITLE(key = "qr.base.title"),
    QR_BASE_BUTTON(key = "qr.base.button"),
    QR_BASE_DESCRIPTION(key = "qr.base.description"),
    QR_BASE_MY_ACCOUNT(key = "qr.base.my_account"),

    QR_ERROR_CODE_EXPIRED(key = "qr.error.code_expired"),
    QR_ERROR_CODE_EXPIRED_BUTTON(key = "qr.error.code_expired_button"),
    /**
     * The name says NO_ACCOUNT while the key says no_money: this constant yields qr.error.no_money
     * and the next one yields qr.error.no_money_button. Anyone matching ids against text keys has
     * to use these strings, since neither key contains the word account.
     */
    QR_ERROR_CODE_NO_ACCOUNT(key = "qr.error.no_money"),
    QR_ERROR_CODE_NO_ACCOUNT_BUTTON(key = "qr.error.no_money_button"),

    /**
     * BANK_DETAILS_* uses the bank.details. section. The bank. prefix is shared by the sections
     * base, binding, choose, no_bank, no_bank_info, details and funding. Filtering ids by the
     * prefix bank. therefore returns all of them, including the FUNDING_* constants, whose names
     * do not start with BANK.
     */
    BANK_DETAILS_CHOOSE_MAIN(key = "bank.details.choose_main"),
    BANK_DETAILS_INSTRUCTION(key = "bank.details.instruction"),
    BANK_DETAILS_REPEAT(key = "bank.details.repeat"),
    BANK_DETAILS_DELETE(key = "bank.details.delete"),

    /**
     * The settings.account_delete_msg. keys are unprefixed. The MA.settings.base.account_delete_*
     * and MA.services.account.delete_* keys further down form different ids, so the three groups
     * never resolve to one another even where their last segments look alike.
     */
    SETTINGS_ACCOUNT_DELETE_MSG_TEXT(key = "settings.account_delete_msg.text"),
    SETTINGS_ACCOUNT_DELETE_MSG_CANCEL_BUTTON(key = "settings.account_delete_msg.cancel_button"),
    SETTINGS_ACCOUNT_DELETE_MSG_CONFIRM_BUTTON(key = "settings.account_delete_msg.confirm_button"),

    /**
     * The constant name ends in TITTLE while its key ends in title, so id returns
     * settings.base.title. SETTINGS_BASE_TITLE, declared much later, is a different constant whose
     * id is MA.settings.base.title. The two names differ by one letter and their ids by the MA.
     * prefix, so it is easy to pick the wrong one when editing.
     */
    SETTINGS_BASE_TITTLE(key = "settings.base.title"),
    SETTINGS_BASE_PHONE_HINT(key = "settings.base.phone_hint"),
    SETTINGS_BASE_EDIT_PASSWORD(key = "settings.base.edit_password"),
    SETTINGS_BASE_TURN_ON_PASSWORD(key = "settings.base.turn_on_password"),
    SETTINGS_BASE_BIOMETRIA(key = "settings.base.biometria"),
    SETTINGS_BASE_PUSH(key = "settings.base.push"),
    SETTINGS_BASE_CODE(key = "settings.base.code"),
    SETTINGS_BASE_OFERTA(key = "settings.base.oferta"),
    SETTINGS_BASE_CONTRACTS(key = "settings.base.contracts"),
    SETTINGS_BASE_EXIT(key = "settings.base.exit"),

    /**
     * Keys here have four dot-separated segments, for example settings.password.change.bad_code,
     * against three in most other blocks. Code that splits an id on dots therefore cannot rely on
     * a fixed number of parts. The change and base sub-sections are interleaved in declaration
     * order, which affects ordinals only, not ids.
     */
    SETTINGS_PASSWORD_CHANGE_BAD_CODE(key = "settings.password.change.bad_code"),
    SETTINGS_PASSWORD_CHANGE_NOT_MATCH(key = "settings.password.change.not_match"),
    SETTINGS_PASSWORD_BASE_TITLE(key = "settings.password.base.title"),
    SETTINGS_PASSWORD_BASE_CHANGE(key = "settings.password.base.change"),
    SETTINGS_PASSWORD_BASE_DISABLE(key = "settings.password.base.disable"),
    SETTINGS_PASSWORD_CHANGE_TITLE(key = "settings.password.change.title"),
    SETTINGS_PASSWORD_CHANGE_DESCRIPTION(key = "settings.password.change.description"),
    SETTINGS_PASSWORD_CHANGE_REPEAT(key = "settings.password.change.repeat"),

    /**
     * SETTINGS_EXIT_* yields settings.exit. keys. SETTINGS_BASE_EXIT in the block above yields
     * settings.base.exit, and SETTINGS_BASE_EXIT_DESCRIPTION, _SAVE and _YES near the end yield
     * MA.settings.base.exit_* keys. These are three distinct key families despite the overlapping
     * names.
     */
    SETTINGS_EXIT_TITLE(key = "settings.exit.title"),
    SETTINGS_EXIT_DESCRIPTION(key = "settings.exit.description"),
    SETTINGS_EXIT_APPROVE_BUTTON(key = "settings.exit.approve_button"),
    SETTINGS_EXIT_CANCEL_BUTTON(key = "settings.exit.cancel_button"),

    /**
     * AUTH_WELCOME_INFO has no number while INFO1 to INFO3 do, so this block holds four info ids:
     * auth.welcome.info, info1, info2 and info3. The unnumbered one sits beside the numbered ones
     * rather than being info0.
     */
    AUTH_WELCOME_TITLE(key = "auth.welcome.title"),
    AUTH_WELCOME_DESCRIPTION(key = "auth.welcome.description"),
    AUTH_WELCOME_INFO(key = "auth.welcome.info"),
    AUTH_WELCOME_INFO1(key = "auth.welcome.info1"),
    AUTH_WELCOME_INFO2(key = "auth.welcome.info2"),
    AUTH_WELCOME_INFO3(key = "auth.welcome.info3"),
    AUTH_WELCOME_BUTTON_CREATE(key = "auth.welcome.button_create"),
    AUTH_WELCOME_BUTTON_ENTER(key = "auth.welcome.button_enter"),

    AUTH_ERROR_TITLE(key = "auth.error.title"),
    AUTH_ERROR_BUTTON_RETRY(key = "auth.error.button_retry"),
    AUTH_ERROR_BUTTON_SUPPORT(key = "auth.error.button_support"),

    AUTH_BASE_CODE_TITLE(key = "auth.base.code_title"),
    /**
     * AUTH_BASE_CODE_DESCRIPTION and AUTH_BASE_RETRY sit among unprefixed auth.base. constants but
     * carry MA.-prefixed keys, MA.auth.base.code_description and MA.auth.base.retry.
     * AUTH_BASE_CODE_TITLE, AUTH_BASE_CODE_SEND and the rest of this block yield auth.base. keys
     * without the prefix.
     */
    AUTH_BASE_CODE_DESCRIPTION("MA.auth.base.code_description"),
    AUTH_BASE_RETRY("MA.auth.base.retry"),
    AUTH_BASE_CODE_SEND(key = "auth.base.code_send"),
    AUTH_BASE_CODE_RETRY(key = "auth.base.code_retry"),
    AUTH_BASE_CODE_BUTTON_RETRY(key = "auth.base.code_button_retry"),
    AUTH_BASE_CODE_ERROR(key = "auth.base.code_error"),

    /**
     * The auth.uprid. keys are spread over several blocks: the title, description and button here,
     * then the time_, error_, success_ and fill_ items declared separately. All of them share the
     * section auth.uprid and carry their distinguishing stem in the last segment, such as
     * time_title or fill_info2, rather than in an extra segment.
     */
    AUTH_UPRID_TITLE(key = "auth.uprid.title"),
    AUTH_UPRID_DESCRIPTION(key = "auth.uprid.description"),
    AUTH_UPRID_BUTTON(key = "auth.uprid.button"),

    AUTH_PASSWORD_CREATE(key = "auth.password.create"),
    AUTH_PASSWORD_DESCRIPTION(key = "auth.password.description"),
    AUTH_PASSWORD_BUTTON(key = "auth.password.button"),

    AUTH_UPRID_TIME_TITLE(key = "auth.uprid.time_title"),
    AUTH_UPRID_TIME_DESCRIPTION(key = "auth.uprid.time_description"),

    AUTH_UPRID_ERROR_TITLE(key = "auth.uprid.error_title"),
    AUTH_UPRID_ERROR_DESCRIPTION(key = "auth.uprid.error_description"),
    AUTH_UPRID_ERROR_BUTTON(key = "auth.uprid.error_button"),

    /**
     * AUTH_REFILL_KDPAY_* and AUTH_REFILL_* use the same item names (title, info, info1 to info4
     * and button) under different sections, auth.refill_kdpay and auth.refill. As a result, each
     * of the fourteen constants has its own id.
     */
    AUTH_REFILL_KDPAY_TITLE(key = "auth.refill_kdpay.title"),
    AUTH_REFILL_KDPAY_INFO(key = "auth.refill_kdpay.info"),
    AUTH_REFILL_KDPAY_INFO1(key = "auth.refill_kdpay.info1"),
    AUTH_REFILL_KDPAY_INFO2(key = "auth.refill_kdpay.info2"),
    AUTH_REFILL_KDPAY_INFO3(key = "auth.refill_kdpay.info3"),
    AUTH_REFILL_KDPAY_INFO4(key = "auth.refill_kdpay.info4"),
    AUTH_REFILL_KDPAY_BUTTON(key = "auth.refill_kdpay.button"),

    AUTH_REFILL_TITLE(key = "auth.refill.title"),
    AUTH_REFILL_INFO(key = "auth.refill.info"),
    AUTH_REFILL_INFO1(key = "auth.refill.info1"),
    AUTH_REFILL_INFO2(key = "auth.refill.info2"),
    AUTH_REFILL_INFO3(key = "auth.refill.info3"),
    AUTH_REFILL_INFO4(key = "auth.refill.info4"),
    AUTH_REFILL_BUTTON(key = "auth.refill.button"),

    AUTH_INFO_TITLE(key = "auth.info.title"),
    AUTH_INFO_DESCRIPTION(key = "auth.info.description"),
    AUTH_INFO_SUPPORT(key = "auth.info.support"),

    /**
     * AUTH_BANK_LINK_* and AUTH_BANK_LINK_ASK_* share the auth.bank_link. section. The ASK
     * constants differ only by an ask_ stem inside the last segment, such as ask_title or
     * ask_info1, and add no segment of their own.
     */
    AUTH_BANK_LINK_TITLE(key = "auth.bank_link.title"),
    AUTH_BANK_LINK_DESCRIPTION(key = "auth.bank_link.description"),
    AUTH_BANK_LINK_MORE(key = "auth.bank_link.more"),
    AUTH_BANK_LINK_BUTTON(key = "auth.bank_link.button"),

    /**
     * AUTH_UPRID_SUCCESS has an unnumbered info followed by info1 and info2, while AUTH_UPRID_FILL
     * starts at info1 with no unnumbered info. The numbering of info keys therefore differs from
     * block to block.
     */
    AUTH_UPRID_SUCCESS_TITLE(key = "auth.uprid.success_title"),
    AUTH_UPRID_SUCCESS_INFO(key = "auth.uprid.success_info"),
    AUTH_UPRID_SUCCESS_INFO1(key = "auth.uprid.success_info1"),
    AUTH_UPRID_SUCCESS_INFO2(key = "auth.uprid.success_info2"),
    AUTH_UPRID_SUCCESS_WARNING(key = "auth.uprid.success_warning"),
    AUTH_UPRID_SUCCESS_BUTTON(key = "auth.uprid.success_button"),

    AUTH_UPRID_FILL_TITLE(key = "auth.uprid.fill_title"),
    AUTH_UPRID_FILL_INFO1(key = "auth.uprid.fill_info1"),
    AUTH_UPRID_FILL_INFO2(key = "auth.uprid.fill_info2"),
    AUTH_UPRID_FILL_INFO3(key = "auth.uprid.fill_info3"),
    AUTH_UPRID_FILL_BUTTON(key = "auth.uprid.fill_button"),

    AUTH_BANK_LINK_ASK_TITLE(key = "auth.bank_link.ask_title"),
    AUTH_BANK_LINK_ASK_INFO1(key = "auth.bank_link.ask_info1"),
    AUTH_BANK_LINK_ASK_INFO2(key = "auth.bank_link.ask_info2"),
    AUTH_BANK_LINK_ASK_INFO3(key = "auth.bank_link.ask_info3"),
    AUTH_BANK_LINK_ASK_BUTTON(key = "auth.bank_link.ask_button"),

    /**
     * The onboarding keys carry a number in the last segment, title1 to title7 and description1 to
     * description7, starting at 1. All titles are declared before all descriptions, so ordinal
     * order does not interleave them.
     */
    AUTH_ONBOARDING_TITLE1("MA.auth.onboarding.title1"),
    AUTH_ONBOARDING_TITLE2("MA.auth.onboarding.title2"),
    AUTH_ONBOARDING_TITLE3("MA.auth.onboarding.title3"),
    AUTH_ONBOARDING_TITLE4("MA.auth.onboarding.title4"),
    AUTH_ONBOARDING_TITLE5("MA.auth.onboarding.title5"),
    AUTH_ONBOARDING_TITLE6("MA.auth.onboarding.title6"),
    AUTH_ONBOARDING_TITLE7("MA.auth.onboarding.title7"),
    AUTH_ONBOARDING_DESCRIPTION1("MA.auth.onboarding.description1"),
    AUTH_ONBOARDING_DESCRIPTION2("MA.auth.onboarding.description2"),
    AUTH_ONBOARDING_DESCRIPTION3("MA.auth.onboarding.description3"),
    AUTH_ONBOARDING_DESCRIPTION4("MA.auth.onboarding.description4"),
    AUTH_ONBOARDING_DESCRIPTION5("MA.auth.onboarding.description5"),
    AUTH_ONBOARDING_DESCRIPTION6("MA.auth.onboarding.description6"),
    AUTH_ONBOARDING_DESCRIPTION7("MA.auth.onboarding.description7"),
    /**
     * The name reads OBOARDING while the key reads onboarding. id returns
     * MA.auth.onboarding.button, in the same section as the numbered titles and descriptions
     * above.
     */
    AUTH_OBOARDING_BUTTON("MA.auth.onboarding.button"),
    /**
     * The keys MA.auth.base.toolbar1 to toolbar4 share the MA.auth.base. section with
     * AUTH_BASE_TITLE and the constants after it. They do not share it with the unprefixed
     * auth.base. keys earlier in the list.
     */
    AUTH_BASE_TOOLBAR1("MA.auth.base.toolbar1"),
    AUTH_BASE_TOOLBAR2("MA.auth.base.toolbar2"),
    AUTH_BASE_TOOLBAR3("MA.auth.base.toolbar3"),
    AUTH_BASE_TOOLBAR4("MA.auth.base.toolbar4"),
    AUTH_PROFILE_PASS("MA.auth.profile.pass"),
    AUTH_PROFILE_TITLE("MA.auth.profile.title"),
    AUTH_PROFILE_DESCRIPTION("MA.auth.profile.description"),
    AUTH_PROFILE_NAME("MA.auth.profile.name"),
    AUTH_PROFILE_SURNAME("MA.auth.profile.surname"),
    AUTH_PROFILE_BIRTHDAY("MA.auth.profile.birthday"),
    AUTH_PROFILE_GENDER("MA.auth.profile.gender"),
    AUTH_PROFILE_BUTTON("MA.auth.profile.button"),
    /**
     * The MA.main_screen.base. keys here and the unprefixed main_screen. keys at the top never
     * coincide, because the prefix is part of each key. Two constants whose names both begin
     * MAIN_SCREEN can therefore come from different key families.
     */
    MAIN_SCREEN_BASE_TITLE("MA.main_screen.base.title"),
    MAIN_SCREEN_BASE_BONUS("MA.main_screen.base.bonus"),
    MAIN_SCREEN_BASE_TOOLBAR1("MA.main_screen.base.toolbar1"),
    MAIN_SCREEN_BASE_TOOLBAR2("MA.main_screen.base.toolbar2"),
    MAIN_SCREEN_BASE_TOOLBAR3("MA.main_screen.base.toolbar3"),
    MAIN_SCREEN_BASE_TOOLBAR4("MA.main_screen.base.toolbar4"),
    /**
     * MAIN_SCREEN_BASE_TOOLBAR5 does not follow the numbering of the four before it: its key ends
     * in toolbarmain, not toolbar5.
     */
    MAIN_SCREEN_BASE_TOOLBAR5("MA.main_screen.base.toolbarmain"),
    /**
     * Name and key agree on the spelling pricecheker here. The PRICHEKER_ constants below drop a
     * letter in the name, while their keys keep pricecheker.
     */
    MAIN_SCREEN_BASE_PRICECHEKER_TITLE("MA.main_screen.base.pricecheker_title"),
    MAIN_SCREEN_BASE_PRICECHEKER_DESCRIPTION("MA.main_screen.base.pricecheker_description"),

    /**
     * AUTH_BASE_TITLE, DESCRIPTION, INFO and BUTTON yield MA.auth.base. keys. This places them in
     * the same key section as AUTH_BASE_CODE_DESCRIPTION, AUTH_BASE_RETRY and the toolbar keys,
     * and apart from AUTH_BASE_CODE_TITLE, AUTH_BASE_CODE_SEND and the other unprefixed auth.base.
     * keys.
     */
    AUTH_BASE_TITLE("MA.auth.base.title"),
    AUTH_BASE_DESCRIPTION("MA.auth.base.description"),
    AUTH_BASE_INFO("MA.auth.base.info"),
    AUTH_BASE_BUTTON("MA.auth.base.button"),

    /**
     * Each widget.base. stem (ok, error, update_available, update_unavailable and buy) has a
     * _title and a _description key. Only buy adds a _button key, which gives eleven constants in
     * this block.
     */
    WIDGET_BASE_OK_TITLE(key = "widget.base.ok_title"),
    WIDGET_BASE_OK_DESCRIPTION(key = "widget.base.ok_description"),
    WIDGET_BASE_ERROR_TITLE(key = "widget.base.error_title"),
    WIDGET_BASE_ERROR_DESCRIPTION(key = "widget.base.error_description"),
    WIDGET_BASE_UPDATE_AVAILABLE_TITLE(key = "widget.base.update_available_title"),
    WIDGET_BASE_UPDATE_AVAILABLE_DESCRIPTION(key = "widget.base.update_available_description"),
    WIDGET_BASE_UPDATE_UNAVAILABLE_TITLE(key = "widget.base.update_unavailable_title"),
    WIDGET_BASE_UPDATE_UNAVAILABLE_DESCRIPTION(key = "widget.base.update_unavailable_description"),
    WIDGET_BASE_BUY_TITLE(key = "widget.base.buy_title"),
    WIDGET_BASE_BUY_DESCRIPTION(key = "widget.base.buy_description"),
    WIDGET_BASE_BUY_BUTTON(key = "widget.base.buy_button"),

    /**
     * The FUNDING_ names map to keys under bank.funding., so these ids start with bank. even
     * though the names do not. The companion constants FUNDING_MIN and FUNDING_MAX are placeholder
     * patterns, not entries of this enum, and share only the name prefix with these constants.
     */
    FUNDING_TITLE(key = "bank.funding.title"),
    FUNDING_BONUS_TITLE(key = "bank.funding.bonus_title"),
    FUNDING_DESCRIPTION(key = "bank.funding.description"),
    FUNDING_SUM_ENTER(key = "bank.funding.sum_enter"),
    FUNDING_SUM(key = "bank.funding.sum"),
    FUNDING_PLACEHOLDER(key = "bank.funding.placeholder"),
    FUNDING_BUTTON(key = "bank.funding.button"),
    FUNDING_BANNER_NOTE(key = "bank.funding.banner_note"),
    FUNDING_SEND(key = "bank.funding.send"),
    FUNDING_SEND_NOTE(key = "bank.funding.send_note"),
    FUNDING_BUTTON_INSTRUCTION(key = "bank.funding.button_instruction"),
    FUNDING_BUTTON_GOOD(key = "bank.funding.button_good"),

    /**
     * The first six constants yield MA.operations.base. keys and the last four yield unprefixed
     * operations.base. keys. OPERATIONS_BASE_TITLE therefore returns operations.base.title, while
     * MA_OPERATIONS_BASE_TITLE near the end returns MA.operations.base.title.
     */
    OPERATIONS_BASE_ERROR_TITLE("MA.operations.base.error_title"),
    OPERATIONS_BASE_ERROR_DESCRIPTION("MA.operations.base.error_description"),
    OPERATIONS_BASE_ERROR_BUTTON("MA.operations.base.error_button"),
    OPERATIONS_BASE_NO_PURCHASES_TITLE("MA.operations.base.no_purchases_title"),
    OPERATIONS_BASE_NO_PURCHASES_DESCRIPTION("MA.operations.base.no_purchases_description"),
    OPERATIONS_BASE_NO_PURCHASES_BUTTON("MA.operations.base.no_purchases_button"),
    OPERATIONS_BASE_TITLE(key = "operations.base.title"),
    OPERATIONS_BASE_STATEMENT(key = "operations.base.statement"),
    OPERATIONS_BASE_TRANSFER(key = "operations.base.transfer"),
    OPERATIONS_BASE_REFILL(key = "operations.base.refill"),

    PROFILE_BASE_TITLE(key = "profile.base.title"),
    PROFILE_BASE_PHONE(key = "profile.base.phone"),
    PROFILE_BASE_FAQ(key = "profile.base.faq"),
    PROFILE_BASE_DATA(key = "profile.base.data"),
    PROFILE_BASE_EXIT(key = "profile.base.exit"),

    /**
     * The CARD_BASE_ keys continue further down with attention and the bonus_ items. Declaration
     * order splits the section, but all those ids share the MA.card.base. prefix.
     */
    CARD_BASE_PAY("MA.card.base.pay"),
    CARD_BASE_TITLE("MA.card.base.title"),
    CARD_BASE_DESCRIPTION("MA.card.base.description"),
    CARD_BASE_COUPONS("MA.card.base.coupons"),
    CARD_BASE_ALLCOUPONS("MA.card.base.allcoupons"),
    SERVICES_BASE_TITLE("MA.services.base.title"),
    SERVICES_BASE_S1("MA.services.base.s1"),
    SERVICES_BASE_S2("MA.services.base.s2"),
    SERVICES_BASE_S3("MA.services.base.s3"),
    SERVICES_BASE_S4("MA.services.base.s4"),
    SERVICES_BASE_S5("MA.services.base.s5"),
    SERVICES_BASE_S6("MA.services.base.s6"),
    SERVICES_BASE_S7("MA.services.base.s7"),
    SERVICES_BASE_S8("MA.services.base.s8"),
    SERVICES_BASE_S9("MA.services.base.s9"),
    SERVICES_BASE_S10("MA.services.base.s10"),
    SERVICES_BASE_S11("MA.services.base.s11"),
    SERVICES_BASE_S12("MA.services.base.s12"),
    /**
     * SERVICES_BASE_S1 to S12 map to s1 to s12. SERVICES_BASE_S_13 has an extra underscore in its
     * name, but its key is MA.services.base.s13, so the numbered keys run s1 to s13 without a gap.
     */
    SERVICES_BASE_S_13("MA.services.base.s13"),
    SERVICES_BASE_CARD_LINK("MA.services.base.card_link"),
    SERVICES_BASE_FEEDBACK("MA.services.base.feedback"),
    /**
     * The last segment MA_about keeps its capitals. String equality is case-sensitive, so the key
     * has to be matched exactly as written, as with the FA, MArating, NC_ and _SMS parts of other
     * keys.
     */
    SERVICES_BASE_MA_ABOUT("MA.services.base.MA_about"),
    SERVICES_BASE_EXIT("MA.services.base.exit"),
    /**
     * The PRICHEKER_ names lack a letter compared with their MA.pricecheker.base. keys. Because id
     * returns the key form, the key section cannot be derived by lower-casing the name prefix.
     */
    PRICHEKER_BASE_SHOP_TITLE("MA.pricecheker.base.shop_title"),
    PRICHEKER_BASE_BUTTON_OTHER("MA.pricecheker.base.button_other"),
    PRICHEKER_BASE_BUTTON_HERE("MA.pricecheker.base.button_here"),
    PRICHEKER_BASE_CHOOSE_SHOP("MA.pricecheker.base.choose_shop"),
    PRICHEKER_BASE_BUTTON_SCAN("MA.pricecheker.base.button_scan"),
    PRICHEKER_BASE_BUTTON_FIND("MA.pricecheker.base.button_find"),
    PRICHEKER_BASE_BUTTON_ENTER_FIND("MA.pricecheker.base.button_enter_find"),
    /**
     * The name ends in DESCRIPTION while the key segment is scan_descripton. The key spelling is
     * what id returns and what any comparison has to use.
     */
    PRICHEKER_BASE_SCAN_DESCRIPTION("MA.pricecheker.base.scan_descripton"),
    PRICHEKER_BASE_BUTTON_ENTER("MA.pricecheker.base.button_enter"),
    PRICHEKER_BASE_ENTER_TITLE("MA.pricecheker.base.enter_title"),
    PRICHEKER_BASE_BARCODE("MA.pricecheker.base.barcode"),
    PRICHEKER_BASE_BUTTON_RETURN("MA.pricecheker.base.button_return"),
    PRICHEKER_BASE_BUTTON_NEXT("MA.pricecheker.base.button_next"),
    PRICHEKER_BASE_PRODUCT_NOT_FOUND("MA.pricecheker.base.product_not_found"),
    /**
     * Location and camera texts come as title and description pairs: location_error_*,
     * location_access_* and camera_access_*. The location error pair is followed by two button
     * keys, button_location_find and button_location_enter, while each access pair is followed by
     * one settings button key.
     */
    PRICHEKER_BASE_LOCATION_ERROR_TITLE("MA.pricecheker.base.location_error_title"),
    PRICHEKER_BASE_LOCATION_ERROR_DESCRIPTION("MA.pricecheker.base.location_error_description"),
    PRICHEKER_BASE_BUTTON_LOCATION_FIND("MA.pricecheker.base.button_location_find"),
    PRICHEKER_BASE_BUTTON_LOCATION_ENTER("MA.pricecheker.base.button_location_enter"),
    PRICHEKER_BASE_LOCATION_ACCESS_TITLE("MA.pricecheker.base.location_access_title"),
    PRICHEKER_BASE_LOCATION_ACCESS_DESCRIPTION("MA.pricecheker.base.location_access_description"),
    PRICHEKER_BASE_BUTTON_LOCATION_SETTINGS("MA.pricecheker.base.button_location_settings"),
    PRICHEKER_BASE_CAMERA_ACCESS_TITLE("MA.pricecheker.base.camera_access_title"),
    PRICHEKER_BASE_CAMERA_ACCESS_DESCRIPTION("MA.pricecheker.base.camera_access_description"),
    PRICHEKER_BASE_BUTTON_CAMERA_SETTINGS("MA.pricecheker.base.button_camera_settings"),
    PRICHEKER_BASE_ERROR_INTERNET_TITLE("MA.pricecheker.base.error_internet_title"),
    PRICHEKER_BASE_ERROR_INTERNET_DESCRIPTION("MA.pricecheker.base.error_internet_description"),
    PRICHEKER_BASE_ERROR_INTERNET_BUTTON("MA.pricecheker.base.error_internet_button"),
    SNACKS_AUTH_INCORRECT_CODE("MA.snacks.auth.incorrect_code"),
    SNACKS_AUTH_NEW_CODE("MA.snacks.auth.new_code"),
    SNACKS_AUTH_ERROR_LIMIT("MA.snacks.auth.error_limit"),
    SNACKS_AUTH_ERROR_INTERNET("MA.snacks.auth.error_internet"),
    SNACKS_AUTH_ERROR_SERVER("MA.snacks.auth.error_server"),
    SHOPS_BASE_TITLE("MA.shops.base.title"),
    SHOPS_BASE_MAP("MA.shops.base.map"),
    SHOPS_BASE_LIST("MA.shops.base.list"),
    SHOPS_BASE_FILTER("MA.shops.base.filter"),
    SHOPS_BASE_FILTER_PARTNER("MA.shops.base.filter_partner"),
    SHOPS_BASE_FILTER_SAVE("MA.shops.base.filter_save"),
    SHOPS_BASE_RATING("MA.shops.base.rating"),
    SHOPS_BASE_FEEDBACK("MA.shops.base.feedback"),
    SHOPS_BASE_FEEDBACK_SEND("MA.shops.base.feedback_send"),
    SHOPS_BASE_RATING_TITLE("MA.shops.base.rating_title"),
    SHOPS_BASE_RATING_EMAIL("MA.shops.base.rating_email"),
    SHOPS_BASE_RATING_PHOTO("MA.shops.base.rating_photo"),
    SHOPS_BASE_RATING_TEXT("MA.shops.base.rating_text"),
    SHOPS_BASE_BUTTON_RATING_SEND("MA.shops.base.button_rating_send"),
    SHOPS_BASE_RATING_PHOTO_NEW("MA.shops.base.rating_photo_new"),
    SHOPS_BASE_RATING_PHOTO_GALERY("MA.shops.base.rating_photo_galery"),
    SHOPS_BASE_RATING_PHOTO_CANCEL("MA.shops.base.rating_photo_cancel"),
    SHOPS_BASE_EXIT_TITLE("MA.shops.base.exit_title"),
    SHOPS_BASE_EXIT_DESCRIPTION("MA.shops.base.exit_description"),
    SHOPS_BASE_EXIT_CANCEL_BUTTON("MA.shops.base.exit_cancel_button"),
    SHOPS_BASE_EXIT_BUTTON("MA.shops.base.exit_button"),
    SHOPS_BASE_SENT_TITLE("MA.shops.base.sent_title"),
    SHOPS_BASE_SENT_DESCRIPTION("MA.shops.base.sent_description"),
    SHOPS_BASE_BUTTON_CLOSE("MA.shops.base.button_close"),
    SHOPS_BASE_ROUTE("MA.shops.base.route"),
    /**
     * SHOPS_BASE_ROUTE_ERROR_TITLE and _DESCRIPTION are declared here, while
     * SHOPS_BASE_ROUTE_ERROR_BUTTON is declared much later. All three share the MA.shops.base.
     * section; only their ordinals are far apart.
     */
    SHOPS_BASE_ROUTE_ERROR_TITLE("MA.shops.base.route_error_title"),
    SHOPS_BASE_ROUTE_ERROR_DESCRIPTION("MA.shops.base.route_error_description"),
    /**
     * The MA.feedback.base. keys are split: topic, phone, name and send are declared here, and the
     * remaining feedback keys appear in a later block. Declaration order has no effect on their
     * ids.
     */
    FEEDBACK_BASE_TOPIC("MA.feedback.base.topic"),
    FEEDBACK_BASE_PHONE("MA.feedback.base.phone"),
    FEEDBACK_BASE_NAME("MA.feedback.base.name"),
    FEEDBACK_BASE_SEND("MA.feedback.base.send"),
    MAIN_SCREEN_BASE_NC_DESCRIPTION("MA.main_screen.base.NC_description"),
    ABOUT_BASE_DEVELOPER("MA.about.base.developer"),
    CARD_BASE_ATTENTION("MA.card.base.attention"),
    CARD_BASE_BONUS_EXPIRE("MA.card.base.bonus_expire"),
    CARD_BASE_BONUS_BALANCE("MA.card.base.bonus_balance"),
    CARD_BASE_BONUS_MAX("MA.card.base.bonus_max"),
    SERVICES_BASE_CARD_SCAN_BUTTON("MA.services.base.card_scan_button"),
    SERVICES_BASE_CARD_SCAN_DESCRIPTION("MA.services.base.card_scan_description"),
    /**
     * This block and several later MA. blocks (promo, bonuschange, coupons, FA and
     * services.account) list their constants in alphabetical order of key. As a result, a title
     * key often comes after its description key, and ordinals follow that order.
     */
    STATUS_BASE_CARD_LINK("MA.status.base.card_link"),
    STATUS_BASE_CARD_LINK_BUTTON("MA.status.base.card_link_button"),
    STATUS_BASE_CARD_LINK_DESCRIPTION("MA.status.base.card_link_description"),
    STATUS_BASE_CARD_LINK_NUMBER("MA.status.base.card_link_number"),
    STATUS_BASE_CARD_LINK_OK("MA.status.base.card_link_ok"),
    STATUS_BASE_CARD_LINK_SUCCESS("MA.status.base.card_link_success"),
    STATUS_BASE_CARD_LINK_SUCCESS_TITLE("MA.status.base.card_link_success_title"),
    STATUS_BASE_CARD_LINK_TITLE("MA.status.base.card_link_title"),
    STATUS_BASE_CARD_LOST("MA.status.base.card_lost"),
    STATUS_BASE_CARD_SCAN_BUTTON("MA.status.base.card_scan_button"),
    STATUS_BASE_CARD_UNBLOCK("MA.status.base.card_unblock"),
    PROMO_BASE_ALL_PROMO("MA.promo.base.all_promo"),
    PROMO_BASE_CATEGORY("MA.promo.base.category"),
    PROMO_BASE_ERROR_PROMO_BUTTON("MA.promo.base.error_promo_button"),
    PROMO_BASE_ERROR_PROMO_DESCRIPTION("MA.promo.base.error_promo_description"),
    PROMO_BASE_ERROR_PROMO_TITLE("MA.promo.base.error_promo_title"),
    PROMO_BASE_FAVORITES("MA.promo.base.favorites"),
    PROMO_BASE_FAVORITES_TITLE("MA.promo.base.favorites_title"),
    PROMO_BASE_NO_FAVORITES_DESCRIPTION("MA.promo.base.no_favorites_description"),
    PROMO_BASE_NO_FAVORITES_TITLE("MA.promo.base.no_favorites_title"),
    PROMO_BASE_NO_PROMO_DESCRIPTION("MA.promo.base.no_promo_description"),
    PROMO_BASE_NO_PROMO_TITLE("MA.promo.base.no_promo_title"),
    PROMO_BASE_TITLE("MA.promo.base.title"),
    MAIN_SCREEN_BASE_NC_TITLE("MA.main_screen.base.NC_title"),
    MAIN_SCREEN_BASE_ERROR_TITLE("MA.main_screen.base.error_title"),
    MAIN_SCREEN_BASE_ERROR_DESCRIPTION("MA.main_screen.base.error_description"),
    MAIN_SCREEN_BASE_ERROR_BUTTON("MA.main_screen.base.error_button"),
    PROMO_BASE_PERSONAL_DESCRIPTION("MA.promo.base.personal_description"),
    PROMO_BASE_PERSONAL_PROMO("MA.promo.base.personal_promo"),
    /**
     * FA_BASE_ABOUT, ACCESS_OPERATIONS and BUTTON_SEND_NEW begin the MA.FA. keys, which continue
     * from FA_BASE_DELETE onward further down. The FA segment is upper-case in every one of them.
     */
    FA_BASE_ABOUT("MA.FA.base.about"),
    FA_BASE_ACCESS_OPERATIONS("MA.FA.base.access_operations"),
    FA_BASE_BUTTON_SEND_NEW("MA.FA.base.button_send_new"),
    ABOUT_BASE_POLICY("MA.about.base.policy"),
    ABOUT_BASE_RATING("MA.about.base.rating"),
    ABOUT_BASE_RULES("MA.about.base.rules"),
    ABOUT_BASE_TITLE("MA.about.base.title"),
    ABOUT_BASE_VERSION("MA.about.base.version"),
    BONUSCHANGE_BASE_BALANCE("MA.bonuschange.base.balance"),
    BONUSCHANGE_BASE_BONUS("MA.bonuschange.base.bonus"),
    BONUSCHANGE_BASE_BONUS_AMOUNT("MA.bonuschange.base.bonus_amount"),
    BONUSCHANGE_BASE_BUTTON_CHANGE("MA.bonuschange.base.button_change"),
    BONUSCHANGE_BASE_BUTTON_ENTER("MA.bonuschange.base.button_enter"),
    BONUSCHANGE_BASE_BUTTON_NEXT("MA.bonuschange.base.button_next"),
    BONUSCHANGE_BASE_BUTTON_RETRY("MA.bonuschange.base.button_retry"),
    BONUSCHANGE_BASE_BUTTON_SUCCESS("MA.bonuschange.base.button_success"),
    BONUSCHANGE_BASE_CODE_DESCRIPTION("MA.bonuschange.base.code_description"),
    BONUSCHANGE_BASE_CODE_RETRY("MA.bonuschange.base.code_retry"),
    BONUSCHANGE_BASE_CONFIRM_CARD("MA.bonuschange.base.confirm_card"),
    BONUSCHANGE_BASE_CONFIRM_PHONE("MA.bonuschange.base.confirm_phone"),
    BONUSCHANGE_BASE_CONFIRM_TITLE("MA.bonuschange.base.confirm_title"),
    BONUSCHANGE_BASE_ERROR_DESCRIPTION("MA.bonuschange.base.error_description"),
    BONUSCHANGE_BASE_ERROR_FEEDBACK("MA.bonuschange.base.error_feedback"),
    BONUSCHANGE_BASE_ERROR_SUBTITLE("MA.bonuschange.base.error_subtitle"),
    BONUSCHANGE_BASE_ERROR_TITLE("MA.bonuschange.base.error_title"),
    BONUSCHANGE_BASE_HISTORY("MA.bonuschange.base.history"),
    /**
     * Each of the card and phone recipient items has a plain key and a separate _default key, for
     * example recipient_card and recipient_card_default. Nothing in this enum derives one from the
     * other.
     */
    BONUSCHANGE_BASE_RECIPIENT_CARD("MA.bonuschange.base.recipient_card"),
    BONUSCHANGE_BASE_RECIPIENT_CARD_DEFAULT("MA.bonuschange.base.recipient_card_default"),
    BONUSCHANGE_BASE_RECIPIENT_DESCRIPTION("MA.bonuschange.base.recipient_description"),
    BONUSCHANGE_BASE_RECIPIENT_PHONE("MA.bonuschange.base.recipient_phone"),
    BONUSCHANGE_BASE_RECIPIENT_PHONE_DEFAULT("MA.bonuschange.base.recipient_phone_default"),
    BONUSCHANGE_BASE_RECIPIENT_PHONE_FIND("MA.bonuschange.base.recipient_phone_find"),
    BONUSCHANGE_BASE_RECIPIENT_TITLE("MA.bonuschange.base.recipient_title"),
    BONUSCHANGE_BASE_SUCCESS_DESCRIPTION("MA.bonuschange.base.success_description"),
    BONUSCHANGE_BASE_SUCCESS_DONE("MA.bonuschange.base.success_done"),
    BONUSCHANGE_BASE_SUCCESS_TITLE("MA.bonuschange.base.success_title"),
    BONUSCHANGE_BASE_TITLE("MA.bonuschange.base.title"),
    BONUSCHANGE_BASE_TRANSFER_CARD_DESCRIPTION("MA.bonuschange.base.transfer_card_description"),
    BONUSCHANGE_BASE_TRANSFER_PHONE_DESCRIPTION("MA.bonuschange.base.transfer_phone_description"),
    /**
     * COUPONS_BASE_SHOWCASE yields MA.coupons.base.showcase, while COUPONS_SHOWCASE_TITLE yields
     * MA.coupons.showcase.title. The word showcase is a last-segment item in one case and a
     * section in the other, and backdrop forms a third section.
     */
    COUPONS_BACKDROP_ATTENTION("MA.coupons.backdrop.attention"),
    COUPONS_BACKDROP_BUTTON("MA.coupons.backdrop.button"),
    COUPONS_BACKDROP_DESCRIPTION("MA.coupons.backdrop.description"),
    COUPONS_BACKDROP_TITLE("MA.coupons.backdrop.title"),
    COUPONS_BASE_BONUS("MA.coupons.base.bonus"),
    COUPONS_BASE_ERROR_DESCRIPTION("MA.coupons.base.error_description"),
    COUPONS_BASE_ERROR_RETRY("MA.coupons.base.error_retry"),
    COUPONS_BASE_ERROR_TITLE("MA.coupons.base.error_title"),
    COUPONS_BASE_MY_COUPONS("MA.coupons.base.my_coupons"),
    COUPONS_BASE_SHOWCASE("MA.coupons.base.showcase"),
    COUPONS_BASE_SHOWCASE_ALL("MA.coupons.base.showcase_all"),
    COUPONS_BASE_SHOWCASE_EMPTY_DESCRIPTION("MA.coupons.base.showcase_empty_description"),
    COUPONS_BASE_SHOWCASE_EMPTY_TITLE("MA.coupons.base.showcase_empty_title"),
    COUPONS_BASE_TITLE("MA.coupons.base.title"),
    COUPONS_SHOWCASE_BONUS("MA.coupons.showcase.bonus"),
    /**
     * COUPONS_SHOWCASE_COUPON_ERROR_* and COUPONS_SHOWCASE_ERROR_* are separate key sets in the
     * same section, coupon_error_* against error_*. Each has its own title, description and retry
     * key.
     */
    COUPONS_SHOWCASE_COUPON_ERROR_DESCRIPTION("MA.coupons.showcase.coupon_error_description"),
    COUPONS_SHOWCASE_COUPON_ERROR_RETRY("MA.coupons.showcase.coupon_error_retry"),
    COUPONS_SHOWCASE_COUPON_ERROR_TITLE("MA.coupons.showcase.coupon_error_title"),
    COUPONS_SHOWCASE_COUPON_RECEIVED_BUTTON("MA.coupons.showcase.coupon_received_button"),
    COUPONS_SHOWCASE_COUPON_RECEIVED_DESCRIPTION("MA.coupons.showcase.coupon_received_description"),
    COUPONS_SHOWCASE_COUPON_RECEIVED_TITLE("MA.coupons.showcase.coupon_received_title"),
    COUPONS_SHOWCASE_ERROR_DESCRIPTION("MA.coupons.showcase.error_description"),
    COUPONS_SHOWCASE_ERROR_RETRY("MA.coupons.showcase.error_retry"),
    COUPONS_SHOWCASE_ERROR_TITLE("MA.coupons.showcase.error_title"),
    COUPONS_SHOWCASE_TITLE("MA.coupons.showcase.title"),
    FA_BASE_DELETE("MA.FA.base.delete"),
    FA_BASE_INVITATIONS("MA.FA.base.invitations"),
    FA_BASE_INVITATIONS_TITLE("MA.FA.base.invitations_title"),
    FA_BASE_INVITE("MA.FA.base.invite"),
    FA_BASE_MEMBERS("MA.FA.base.members"),
    FA_BASE_MEMBERS_TITLE("MA.FA.base.members_title"),
    FA_BASE_TITLE("MA.FA.base.title"),
    FA_BASE_TO_CARD("MA.FA.base.to_card"),
    FA_BASE_UNACCEPTED_INVITATIONS_DESCRIPTION("MA.FA.base.unaccepted_invitations_description"),
    FA_BASE_UNACCEPTED_INVITATIONS_TITLE("MA.FA.base.unaccepted_invitations_title"),
    FA_DELETE_BUTTON_DELETE("MA.FA.delete.button_delete"),
    FA_DELETE_BUTTON_NO("MA.FA.delete.button_no"),
    FA_DELETE_DESCRIPTION("MA.FA.delete.description"),
    FA_DELETE_TITLE("MA.FA.delete.title"),
    FA_INVITE_ACCESS_OPERATIONS("MA.FA.invite.access_operations"),
    FA_INVITE_ACCESS_OPERATIONS_ABOUT("MA.FA.invite.access_operations_about"),
    FA_INVITE_ACCESS_OPERATIONS_BUTTON("MA.FA.invite.access_operations_button"),
    FA_INVITE_ACCESS_OPERATIONS_DESCRIPTION("MA.FA.invite.access_operations_description"),
    FA_INVITE_ACCESS_OPERATIONS_TITLE("MA.FA.invite.access_operations_title"),
    FA_INVITE_BUTTON_INVATED_ACCEPT("MA.FA.invite.button_invated_accept"),
    FA_INVITE_BUTTON_NEXT("MA.FA.invite.button_next"),
    FA_INVITE_BUTTON_OK("MA.FA.invite.button_ok"),
    FA_INVITE_BUTTON_SEND("MA.FA.invite.button_send"),
    FA_INVITE_CARD("MA.FA.invite.card"),
    FA_INVITE_CARD_DEFAULT("MA.FA.invite.card_default"),
    FA_INVITE_DESCRIPTION("MA.FA.invite.description"),
    FA_INVITE_EXPIRED_BUTTON("MA.FA.invite.expired_button"),
    FA_INVITE_EXPIRED_DESCRIPTION("MA.FA.invite.expired_description"),
    FA_INVITE_EXPIRED_TITLE("MA.FA.invite.expired_title"),
    FA_INVITE_FA_CREATED_DESCRIPTION("MA.FA.invite.FA_created_description"),
    FA_INVITE_FA_CREATED_TITLE("MA.FA.invite.FA_created_title"),
    FA_INVITE_INVITED_DESCRIPTION("MA.FA.invite.invited_description"),
    FA_INVITE_INVITED_TITLE("MA.FA.invite.invited_title"),
    FA_INVITE_MEMBER_CARD_FOUND("MA.FA.invite.member_card_found"),
    FA_INVITE_MEMBER_PHONE_FOUND("MA.FA.invite.member_phone_found"),
    FA_INVITE_PHONE("MA.FA.invite.phone"),
    FA_INVITE_PHONE_DEFAULT("MA.FA.invite.phone_default"),
    FA_INVITE_SENT_INVITATIONS("MA.FA.invite.sent_invitations"),
    FA_INVITE_TITLE("MA.FA.invite.title"),
    FEEDBACK_BASE_BUTTON_OK("MA.feedback.base.button_ok"),
    FEEDBACK_BASE_EMAIL("MA.feedback.base.email"),
    FEEDBACK_BASE_EXIT_BUTTON("MA.feedback.base.exit_button"),
    FEEDBACK_BASE_EXIT_CANCEL_BUTTON("MA.feedback.base.exit_cancel_button"),
    FEEDBACK_BASE_EXIT_DESCRIPTION("MA.feedback.base.exit_description"),
    FEEDBACK_BASE_EXIT_TITLE("MA.feedback.base.exit_title"),
    FEEDBACK_BASE_FAQ("MA.feedback.base.faq"),
    FEEDBACK_BASE_GALLERY("MA.feedback.base.gallery"),
    FEEDBACK_BASE_MAKE_PHOTO("MA.feedback.base.make_photo"),
    FEEDBACK_BASE_PHOTO("MA.feedback.base.photo"),
    FEEDBACK_BASE_PHOTO_CANCEL("MA.feedback.base.photo_cancel"),
    FEEDBACK_BASE_SENT_DESCRIPTION("MA.feedback.base.sent_description"),
    FEEDBACK_BASE_SENT_TITLE("MA.feedback.base.sent_title"),
    FEEDBACK_BASE_TEXT("MA.feedback.base.text"),
    FEEDBACK_BASE_TITLE("MA.feedback.base.title"),
    FEEDBACK_BASE_TO_FAQ("MA.feedback.base.to_faq"),
    GOODSLIST_BASE_BUTTON_CLOSE("MA.goodslist.base.button_close"),
    GOODSLIST_BASE_CLOSE_HIDDEN("MA.goodslist.base.close_hidden"),
    /**
     * GOODSLIST_BASE_DELETE yields MA.goodslist.base.button_delete, so its key carries a button_
     * stem that its name lacks. GOODSLIST_BASE_DELETE_HIDDEN, by contrast, has the key
     * delete_hidden with no such stem.
     */
    GOODSLIST_BASE_DELETE("MA.goodslist.base.button_delete"),
    GOODSLIST_BASE_DELETE_HIDDEN("MA.goodslist.base.delete_hidden"),
    GOODSLIST_BASE_HIDDEN_GOODS("MA.goodslist.base.hidden_goods"),
    GOODSLIST_BASE_HIDE("MA.goodslist.base.hide"),
    GOODSLIST_BASE_SHOW_HIDDEN("MA.goodslist.base.show_hidden"),
    GOODSLIST_BASE_TITLE("MA.goodslist.base.title"),
    /**
     * These main_screen.referral. keys are unprefixed, like the first main_screen. block. The
     * companion's USER_REFERRAL_KEY is a separate placeholder pattern and is not an entry of this
     * list.
     */
    MAIN_SCREEN_REFERRAL_BLOCKED_BUTTON(key = "main_screen.referral.blocked_button"),
    MAIN_SCREEN_REFERRAL_BLOCKED_DESCRIPTION(key = "main_screen.referral.blocked_description"),
    MAIN_SCREEN_REFERRAL_BLOCKED_TITLE(key = "main_screen.referral.blocked_title"),
    MAIN_SCREEN_REFERRAL_LINK_COPY(key = "main_screen.referral.link_copy"),
    MAIN_SCREEN_REFERRAL_OPEN_BUTTON(key = "main_screen.referral.open_button"),
    MAIN_SCREEN_REFERRAL_OPEN_COPY(key = "main_screen.referral.open_copy"),
    MAIN_SCREEN_REFERRAL_OPEN_DESCRIPTION(key = "main_screen.referral.open_description"),
    MAIN_SCREEN_REFERRAL_OPEN_TITLE(key = "main_screen.referral.open_title"),
    MAIN_SCREEN_REFERRAL_SHARE_DESCRIPTION(key = "main_screen.referral.share_description"),
    /**
     * The section segment MArating mixes upper and lower case and differs from the rating section
     * used by RATING_BASE_*. MARATING_BASE_TITLE and RATING_BASE_TITLE therefore have different
     * ids.
     */
    MARATING_BASE_BUTTON_NOT_NOW("MA.MArating.base.button_not_now"),
    MARATING_BASE_BUTTON_RATE("MA.MArating.base.button_rate"),
    MARATING_BASE_DESCRIPTION("MA.MArating.base.description"),
    MARATING_BASE_TITLE("MA.MArating.base.title"),
    /**
     * OPERATIONS_BASE_ and OPERATIONS_BASE_BONUS carry the same key, so both return
     * MA.operations.base.bonus from id. They remain distinct enum values with different names and
     * ordinals, so == between them is false even though their ids are equal.
     */
    OPERATIONS_BASE_("MA.operations.base.bonus"),
    OPERATIONS_BASE_BANNER("MA.operations.base.banner"),
    OPERATIONS_BASE_BONUS("MA.operations.base.bonus"),
    OPERATIONS_BASE_BUTTON_CHECK("MA.operations.base.button_check"),
    OPERATIONS_BASE_BUTTON_SERVICE_QUALITY("MA.operations.base.button_service_quality"),
    OPERATIONS_BASE_FILTER("MA.operations.base.filter"),
    OPERATIONS_BASE_FILTER_PARTNER("MA.operations.base.filter_partner"),
    OPERATIONS_BASE_FILTER_PERIOD("MA.operations.base.filter_period"),
    OPERATIONS_BASE_PURCHASES("MA.operations.base.purchases"),
    OPERATIONS_BASE_SERVICE("MA.operations.base.service"),
    PROMO_BASE_ALCOCHOL_PROMO("MA.promo.base.alcochol_promo"),
    PUSH_RESULTS_BUTTON_RATING("MA.push.results.button_rating"),
    PUSH_RESULTS_FEEDBACK("MA.push.results.feedback"),
    PUSH_RESULTS_FEEDBACK_DESCRIPTION("MA.push.results.feedback_description"),
    PUSH_RESULTS_STATUS_DESCRIPTION("MA.push.results.status_description"),
    PUSH_RESULTS_STATUS_SUBTITLE("MA.push.results.status_subtitle"),
    PUSH_RESULTS_STATUS_TITLE("MA.push.results.status_title"),
    RATING_BASE_BANNER_DESCRIPTION("MA.rating.base.banner_description"),
    RATING_BASE_BANNER_TITLE("MA.rating.base.banner_title"),
    RATING_BASE_BUTTON("MA.rating.base.button"),
    RATING_BASE_DESCRIPTION("MA.rating.base.description"),
    RATING_BASE_DONE("MA.rating.base.done"),
    RATING_BASE_EMPTY_DESCRIPTION("MA.rating.base.empty_description"),
    RATING_BASE_EMPTY_TITLE("MA.rating.base.empty_title"),
    RATING_BASE_LOADER("MA.rating.base.loader"),
    RATING_BASE_MY_RATE("MA.rating.base.my_rate"),
    RATING_BASE_RATE_GOODS("MA.rating.base.rate_goods"),
    RATING_BASE_RATE_GOODS_TITLE("MA.rating.base.rate_goods_title"),
    RATING_BASE_TITLE("MA.rating.base.title"),
    /**
     * Every key here sits under MA.services.account. and starts its last segment with delete_. The
     * aplication, error, kdpay, send and system stems each form their own run within that segment,
     * in alphabetical order.
     */
    SERVICES_ACCOUNT_DELETE_APLICATION_BUTTON("MA.services.account.delete_aplication_button"),
    SERVICES_ACCOUNT_DELETE_APLICATION_DESCRIPTION("MA.services.account.delete_aplication_description"),
    SERVICES_ACCOUNT_DELETE_APLICATION_TITLE("MA.services.account.delete_aplication_title"),
    SERVICES_ACCOUNT_DELETE_DESCRIPTION("MA.services.account.delete_description"),
    SERVICES_ACCOUNT_DELETE_ERROR_DESCRIPTION("MA.services.account.delete_error_description"),
    SERVICES_ACCOUNT_DELETE_ERROR_FEEDBACK("MA.services.account.delete_error_feedback"),
    SERVICES_ACCOUNT_DELETE_ERROR_RETRY("MA.services.account.delete_error_retry"),
    SERVICES_ACCOUNT_DELETE_ERROR_TITLE("MA.services.account.delete_error_title"),
    SERVICES_ACCOUNT_DELETE_KDPAY_DESCRIPTION("MA.services.account.delete_kdpay_description"),
    SERVICES_ACCOUNT_DELETE_KDPAY_NO("MA.services.account.delete_kdpay_no"),
    SERVICES_ACCOUNT_DELETE_KDPAY_TITLE("MA.services.account.delete_kdpay_title"),
    SERVICES_ACCOUNT_DELETE_KDPAY_YES("MA.services.account.delete_kdpay_yes"),
    SERVICES_ACCOUNT_DELETE_NO("MA.services.account.delete_no"),
    SERVICES_ACCOUNT_DELETE_SEND_BUTTON("MA.services.account.delete_send_button"),
    SERVICES_ACCOUNT_DELETE_SEND_DESCRIPTION("MA.services.account.delete_send_description"),
    SERVICES_ACCOUNT_DELETE_SEND_TITLE("MA.services.account.delete_send_title"),
    SERVICES_ACCOUNT_DELETE_SYSTEM_CANCEL("MA.services.account.delete_system_cancel"),
    SERVICES_ACCOUNT_DELETE_SYSTEM_DESCRIPTION("MA.services.account.delete_system_description"),
    SERVICES_ACCOUNT_DELETE_SYSTEM_TITLE("MA.services.account.delete_system_title"),
    SERVICES_ACCOUNT_DELETE_SYSTEM_YES("MA.services.account.delete_system_yes"),
    SERVICES_ACCOUNT_DELETE_TITLE("MA.services.account.delete_title"),
    SERVICES_ACCOUNT_DELETE_YES("MA.services.account.delete_yes"),
    SETTINGS_BASE_ACCOUNT_DELETE_BUTTON("MA.settings.base.account_delete_button"),
    SETTINGS_BASE_ACCOUNT_DELETE_DESCRIPTION("MA.settings.base.account_delete_description"),
    SETTINGS_BASE_ACCOUNT_DELETE_TITLE("MA.settings.base.account_delete_title"),
    SETTINGS_BASE_CHEK_DESCRIPTION("MA.settings.base.chek_description"),
    SETTINGS_BASE_CHEK_TITLE("MA.settings.base.chek_title"),
    SETTINGS_BASE_CHEK_TUMBLER("MA.settings.base.chek_tumbler"),
    /**
     * The push schedule has four keys: push_schedule, push_schedule_start, push_schedule_end and
     * push_schedule_title. They sit in the same MA.settings.base. section as the push_tumbler and
     * push_allow/push_disable keys.
     */
    SETTINGS_BASE_PUSH_SCHEDULE("MA.settings.base.push_schedule"),
    SETTINGS_BASE_PUSH_SCHEDULE_END("MA.settings.base.push_schedule_end"),
    SETTINGS_BASE_PUSH_SCHEDULE_START("MA.settings.base.push_schedule_start"),
    SETTINGS_BASE_PUSH_SCHEDULE_TITLE("MA.settings.base.push_schedule_title"),
    SETTINGS_BASE_PUSH_TUMBLER("MA.settings.base.push_tumbler"),
    SETTINGS_BASE_SAVE("MA.settings.base.save"),
    SETTINGS_BASE_TITLE("MA.settings.base.title"),
    SHOPS_BASE_ROUTE_ERROR_BUTTON("MA.shops.base.route_error_button"),
    SNACKS_FA_CARD_BUSY("MA.snacks.FA.card_busy"),
    SNACKS_FA_CARD_NOT_FOUND("MA.snacks.FA.card_not_found"),
    SNACKS_FA_DELETED("MA.snacks.FA.deleted"),
    SNACKS_FA_LIMIT("MA.snacks.FA.limit"),
    SNACKS_FA_PHONE_BUSY("MA.snacks.FA.phone_busy"),
    SNACKS_FA_PHONE_NOT_FOUND("MA.snacks.FA.phone_not_found"),
    SNACKS_FA_SUCCESS("MA.snacks.FA.success"),
    SNACKS_FEEDBACK_SUCCESS("MA.snacks.feedback.success"),
    SNACKS_FEEDBACK_UNSUCCESS("MA.snacks.feedback.unsuccess"),
    SNACKS_GOODSLIST_EMPTY("MA.snacks.goodslist.empty"),
    SNACKS_GOODSLIST_NO_HIDDEN("MA.snacks.goodslist.no_hidden"),
    SNACKS_GOODSLIST_NO_MARKED("MA.snacks.goodslist.no_marked"),
    SNACKS_PROMO_ERROR("MA.snacks.promo.error"),
    SNACKS_PROMO_ERROR_INTERNET("MA.snacks.promo.error_internet"),
    SNACKS_RATING_SUCCESS("MA.snacks.rating.success"),
    SNACKS_RATING_UNSUCCESS("MA.snacks.rating.unsuccess"),
    SNACKS_SERVICES_ERROR("MA.snacks.services.error"),
    SNACKS_SERVICES_ERROR_INTERNET("MA.snacks.services.error_internet"),
    SNACKS_SETTINGS_ERROR("MA.snacks.settings.error"),
    SNACKS_SETTINGS_SAVED("MA.snacks.settings.saved"),
    SNACKS_SHOPS_ERROR("MA.snacks.shops.error"),
    SNACKS_SHOPS_LOADING_ERROR("MA.snacks.shops.loading_error"),
    /**
     * These six constants take keys under snaks.base. with no MA. prefix, while every other
     * SNACKS_ constant uses MA.snacks. The name prefix is the same but the key prefix differs, so
     * filtering ids by MA.snacks. leaves these six out.
     */
    SNACKS_BASE_BANK_LINK_FAILURE(key = "snaks.base.bank_link_failure"),
    SNACKS_BASE_BANK_LINK_RETRY(key = "snaks.base.bank_link_retry"),
    SNACKS_BASE_BANK_LINK_SUCCESS(key = "snaks.base.bank_link_success"),
    SNACKS_BASE_BANK_LINK_WAITING(key = "snaks.base.bank_link_waiting"),
    SNACKS_BASE_ERROR_INTERNET(key = "snaks.base.error_internet"),
    SNACKS_BASE_UPRID_SUCCESS(key = "snaks.base.uprid_success"),
    SNACKS_BONUSCHANGE_ERROR_BALANCE("MA.snacks.bonuschange.error_balance"),
    SNACKS_BONUSCHANGE_ERROR_CARD("MA.snacks.bonuschange.error_card"),
    SNACKS_BONUSCHANGE_ERROR_INTERNET("MA.snacks.bonuschange.error_internet"),
    SNACKS_BONUSCHANGE_ERROR_LIMIT("MA.snacks.bonuschange.error_limit"),
    /**
     * The key segment error_limit_SMS ends in capitals. As with the other mixed-case keys, the id
     * must be compared exactly as written, since String equality is case-sensitive.
     */
    SNACKS_BONUSCHANGE_ERROR_LIMIT_SMS("MA.snacks.bonuschange.error_limit_SMS"),
    SNACKS_BONUSCHANGE_ERROR_PHONE("MA.snacks.bonuschange.error_phone"),
    SNACKS_BONUSCHANGE_NEW_CODE("MA.snacks.bonuschange.new_code"),
    SNACKS_COUPONS_ERROR_COUPON("MA.snacks.coupons.error_coupon"),
    SNACKS_COUPONS_ERROR_INTERNET("MA.snacks.coupons.error_internet"),
    STATUS_BASE_CURRENT_LEVEL("MA.status.base.current_level"),
    STATUS_BASE_FAMILY_ACCOUNT("MA.status.base.family_account"),
    STATUS_BASE_FAMILY_ACCOUNT_ABOUT("MA.status.base.family_account_about"),
    STATUS_BASE_GAMES("MA.status.base.games"),
    STATUS_BASE_NEXT_LEVEL("MA.status.base.next_level"),
    STATUS_BASE_PURCHASE_HISTORY("MA.status.base.purchase_history"),
    STATUS_BASE_ABOUT("MA.status.base.about"),
    /**
     * Apart from MA_OPERATIONS_BASE_TITLE, each constant here carries the same key as the
     * OPERATIONS_BASE_ constant with the matching suffix. For example,
     * MA_OPERATIONS_BASE_ERROR_TITLE and OPERATIONS_BASE_ERROR_TITLE both yield
     * MA.operations.base.error_title. The pairs are still different enum values with different
     * ordinals.
     */
    MA_OPERATIONS_BASE_TITLE("MA.operations.base.title"),
    MA_OPERATIONS_BASE_ERROR_TITLE("MA.operations.base.error_title"),
    MA_OPERATIONS_BASE_ERROR_DESCRIPTION("MA.operations.base.error_description"),
    MA_OPERATIONS_BASE_ERROR_BUTTON("MA.operations.base.error_button"),
    MA_OPERATIONS_BASE_NO_PURCHASES_TITLE("MA.operations.base.no_purchases_title"),
    MA_OPERATIONS_BASE_NO_PURCHASES_DESCRIPTION("MA.operations.base.no_purchases_description"),
    MA_OPERATIONS_BASE_NO_PURCHASES_BUTTON("MA.operations.base.no_purchases_button"),
    /**
     * These MA.services.base.exit_* keys differ from the single key of SERVICES_BASE_EXIT,
     * MA.services.base.exit. The cancel, description, title and yes items carry an exit_ stem
     * inside the last segment.
     */
    SERVICES_BASE_EXIT_CANCEL("MA.services.base.exit_cancel"),
    SERVICES_BASE_EXIT_DESCRIPTION("MA.services.base.exit_description"),
    SERVICES_BASE_EXIT_TITLE("MA.services.base.exit_title"),
    SERVICES_BASE_EXIT_YES("MA.services.base.exit_yes"),
    SETTINGS_BASE_EXIT_DESCRIPTION("MA.settings.base.exit_description"),
    SETTINGS_BASE_EXIT_SAVE("MA.settings.base.exit_save"),
    SETTINGS_BASE_EXIT_YES("MA.settings.base.exit_yes"),
    /**
     * Both push_allow and push_disable have exit, settings and title keys, six constants in all.
     * Their names start with MA_, but their keys live under MA.settings.base. like those of the
     * SETTINGS_BASE_ constants above.
     */
    MA_SETTINGS_BASE_PUSH_ALLOW_EXIT("MA.settings.base.push_allow_exit"),
    MA_SETTINGS_BASE_PUSH_ALLOW_SETTINGS("MA.settings.base.push_allow_settings"),
    MA_SETTINGS_BASE_PUSH_ALLOW_TITLE("MA.settings.base.push_allow_title"),
    MA_SETTINGS_BASE_PUSH_DISABLE_EXIT("MA.settings.base.push_disable_exit"),
    MA_SETTINGS_BASE_PUSH_DISABLE_SETTINGS("MA.settings.base.push_disable_settings"),
    /**
     * The semicolon after the last constant is required because members follow in the enum body.
     * New constants go before it, with a comma after the previous one.
     */
    MA_SETTINGS_BASE_PUSH_DISABLE_TITLE("MA.settings.base.push_disable_title");

    /**
     * Идентификатор текста
     */
    val id: String
        get() = key

    /**
     * Each constant here is a const val, so its value is inlined at every use site at compile
     * time. The placeholder constants hold a backslash before each parenthesis and dot:
     * USER_BALANCE_KEY's runtime value is %\(user\.balance\), a regular-expression pattern that
     * matches the literal marker %(user.balance) in a text. Used with Regex, the marker is found;
     * passed to a plain String.replace, the search looks for the backslashes themselves and does
     * not match text that holds only the marker. LANG is an ordinary string, not a pattern.
     */
    companion object {
        /**
         * Локаль, для которой доступны динамические тексты
         */
        const val LANG = "ru-RU"

        /** Ключ для получения баланса пользователя в динамическом тексте */
        const val USER_BALANCE_KEY = "%\\(user\\.balance\\)"

        /** Ключ для получения реферальной ссылки в динамическом тексте */
        const val USER_REFERRAL_KEY = "%\\(referral_url\\)"

        /** Ключ для получения количества привязанных банков в динамическом тексте */
        const val USER_BANK_COUNT_KEY = "%\\(user\\.banks\\.count\\)"

        /** Ключ для получения номера телефона пользователя в динамическом тексте */
        const val USER_PHONE_KEY = "%\\(user\\.phone\\)"

        /** Ключ для получения минимальной суммы пополнения в динамическом тексте */
        const val FUNDING_MIN = "%\\(funding_min_sum\\)"

        /** Ключ для получения максимальной суммы пополнения в динамическом тексте */
        const val FUNDING_MAX = "%\\(funding_max_sum\\)"

        /** Ключ для получения ближайшей к списанию суммы для бонусной карты в динамическом тексте */
        const val CARD_BONUS_EXPIRE_SUM = "%\\(nearest_write_off_sum\\)"

        /** Ключ для получения даты ближайшего списания бонусов по бонусной карте в динамическом тексте */
        const val CARD_BONUS_EXPIRE_DATE = "%\\(nearest_write_off_date\\)"
    }
}
