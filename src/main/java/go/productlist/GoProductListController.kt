package go.productlist

/**
 * Declared const so it can be used as a compile-time constant, e.g. in when branches.
 */
const val EVENT_BARCODE_SEARCH_CLICKED = 1007
