/*
 * Banner categories whose typeName strings are passed to the banners repository.
 */
package ru.ralvodex.dallavik.domain.banners

enum class BannerRequestType(val typeName: String) {
    MAIN("main"),
    OTHER("other")
}
