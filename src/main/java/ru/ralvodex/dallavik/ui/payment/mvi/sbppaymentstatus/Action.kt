/*
 * Base type for every action this screen's reducer handles.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

sealed class Action
