/*
 * A field-less action routed to processBannerEvaluationClicked, using one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object BannerEvaluationClicked : Action()
