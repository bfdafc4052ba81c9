/*
 * Exception without a message, thrown when a push message or its subject or alert is missing.
 */
package ru.ralvodex.dallavik.util

class PushNotificationException : Exception()
