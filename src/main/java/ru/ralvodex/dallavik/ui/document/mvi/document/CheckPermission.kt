/*
 * Action carrying a permission state; the reducer sends it to processCheckPermission.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class CheckPermission(val permission: DocumentWalletScreen.PermissionState) : Action()
