package unnamed

object AppConfig {
    /**
     * All values here are const, so they are inlined into callers at compile time; changing one
     * needs a rebuild of every module using it.
     */
    const val ID: Int = 11
    const val NAME: String = "Demo Shop"
    const val VERSION: String = "0.0.1"

    /**
     * Platform
     */
    const val PLATFORM: String = "android"

    /**
     * Purchase History Module
     *
     * Enabling or disabling purchase history on services screen
     */
    const val PURCHASE_HISTORY_IS_ON_SERVICES: Boolean = true

    /**
     * Purchase History Module
     *
     * Enabling or disabling purchase history on main screen
     */
    const val PURCHASE_HISTORY_IS_ON_MAIN_SCREEN: Boolean = true

    /**
     * Stories Module
     *
     * Enabling or disabling story widget on main screen
     */
    const val STORIES_IS_ON_MAIN_SCREEN: Boolean = true

    /**
     * Purchase List Module
     *
     * Enabling or disabling purchase list widget on services screen
     */
    const val PURCHASE_LIST_IS_ON_SERVICES: Boolean = true

    /**
     * Rate App Module
     *
     * Enabling or disabling the Rate App on services screen
     */
    const val RATE_APP_IS_ON_SERVICES: Boolean = true

    /**
     * Controls the write-email entry on the services screen, like the flags above.
     */
    const val WRITE_EMAIL_IS_ON_SERVICES: Boolean = true

    /**
     * PriceChecker Module
     *
     * Enabling or disabling price checker widget on services screen
     */
    const val PRICE_CHECKER_IS_ON_SERVICES: Boolean = false
    /**
     * PriceChecker Module
     *
     * Enabling or disabling price checker widget on main screen
     */
    const val PRICE_CHECKER_IS_ON_MAIN_SCREEN: Boolean = false

    /**
     * Scan and Go
     *
     * Enabling or disabling Scan and Go on services screen
     */
    const val SCAN_AND_GO_IS_ON_SERVICES: Boolean = false

    /**
     * Shared Account Module
     *
     * Enabling or disabling Shared Account
     */
    const val SHARED_ACCOUNT_IS_ON_SERVICES: Boolean = false

    /**
     * Shop Module
     */
    const val SHOPS_IS_ON_SERVICES: Boolean = true
    /**
     * Initial centre of the shops map in decimal degrees. It is used with the zoom level below.
     */
    const val SHOPS_MAP_POSITION_LATITUDE: Double = 41.3244
    const val SHOPS_MAP_POSITION_LONGITUDE: Double = 69.32526
    const val SHOPS_MAP_ZOOM_LEVEL: Int = 11

    /**
     * Raltalix Module
     *
     * Enabling or disabling the raltalix screen
     */
    const val RALTALIX_IS_ON_MAIN_SCREEN: Boolean = false
    /**
     * Independent of the main-screen Raltalix flag; both are off.
     */
    const val RALTALIX_IS_ON_SERVICES: Boolean = false

    /**
     * Product Module
     *
     * Enabling or disabling the product rating and reviews
     */
    const val PRODUCT_RATING_IS_ON_SERVICES: Boolean = false

    /**
     * Games Card Module
     *
     * Enabling or disabling games card on services screen
     */
    const val GAMES_IS_ON_SERVICES: Boolean = false

    /**
     * Enabling or disabling shops on the unauthorized tab bar
     */
    const val SHOPS_IS_ON_UNAUTHORIZED_TAPBAR: Boolean = true

    const val SUPPORT_PHONE_IS_ON_SERVICES: Boolean = true
    /**
     * SUPPORT_PHONE_IS_ON_SERVICES decides whether this number is shown.
     */
    const val SUPPORT_PHONE_NUMBER: String = "+70000000000"

    /**
     * TokenSecretKey
     */
    const val TOKEN_SECRET_KEY: String = "YOUR_TOKEN_SECRET_KEY"

    /**
     * Input masks: characters inside square brackets are entry slots, and the part in braces is
     * fixed text.
     */
    const val AUTH_PHONE_MASK: String = "{+998} ([00]) [000]-[00]-[00]"
    const val LOYALTY_CARD_MASK: String = "[0000] [0000] [0000] [0]"

    /**
     * Configure the authorized tabs
     */
    const val AUTHORIZEDTABS_FIRST: String = "card"
    /**
     * Four tab slots plus AUTHORIZEDTABS_MAIN name the authorized tab layout.
     */
    const val AUTHORIZEDTABS_SECOND: String = "sales"
    const val AUTHORIZEDTABS_THIRD: String = "shops"
    const val AUTHORIZEDTABS_FOURTH: String = "services"
    const val AUTHORIZEDTABS_MAIN: String = "purchase_list"

    /**
     * Configure the unauthorized tabs
     */
    const val UNAUTHORIZEDTABS_IS_VISIBLE: Boolean = false
    /**
     * Only relevant when UNAUTHORIZEDTABS_IS_VISIBLE is true.
     */
    const val UNAUTHORIZEDTABS_FIRST: String = ""
    const val UNAUTHORIZEDTABS_SECOND: String = ""
    const val UNAUTHORIZEDTABS_THIRD: String = ""
    const val UNAUTHORIZEDTABS_FOURTH: String = ""

    /**
     * Default Screen Image URL
     */
    const val DEFAULT_SCREEN_IMAGE_URL = "https://example.com"

    /**
     * Always false, whatever the values above.
     */
    fun shouldShowDefaultScreen(): Boolean {
        return false
    }
}
