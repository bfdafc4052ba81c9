/*
 * Stateless singleton action that carries nothing, so equality is identity.
 */
package com.selsalix.ui_price_checker

object GoBack : ScreenAction()
