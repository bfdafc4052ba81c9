/*
 * Names the keys of widget params and reads one field of the param whose name matches a key. Each
 * lookup takes the first match and yields null when the list is null, no name matches, or the
 * field is null.
 */
package ru.ralvodex.dallavik.repository.datamappers.kdPay

/**
 * itemName is the wire value compared with each param's name.
 */
enum class Param(val itemName: String) {
    TEXT("text"),
    SUM("sum"),
    RIGHT_ELEMENT("right_element"),
    TITLE("title"),
    DESCRIPTION("description"),
    HEADER("header"),
    FOOTER("footer"),
    RIGHT("right"),
    BACKGROUND("background");

    companion object {
        /**
         * The library type is written in full because inside this file the simple name Param means
         * this enum.
         */
        fun getValue(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.value
        fun getBackgroundColor(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.backgroundColor
        fun getCurrency(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.currency
        fun getFontColor(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.fontColor
        /**
         * Returns onClick's value only when onClick's type is deeplink, otherwise null.
         */
        fun getDeeplink(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.onClick?.takeIf { it.type == "deeplink" }?.value
        fun getTextColor(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.textColor
        fun getType(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.type
        /**
         * Returns the param's own value only when the param itself has type image_url.
         */
        fun getBackground(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.takeIf { it.type == "image_url" }?.value
        fun getOnClick(params: List<com.galnedex.wallet.domain.Param>?, param: Param) = params?.find { it.name == param.itemName }?.onClick
    }
}
