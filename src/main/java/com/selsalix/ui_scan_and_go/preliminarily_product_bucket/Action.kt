/*
 * Root type of every action that the product bucket screen's reducer handles.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

sealed class Action
