/*
 * Maps any throwable to a domain error, keeping the original throwable and its message.
 */
@file:JvmName("ErrorMessageDomainKt")

package ru.ralvodex.dallavik.domain.wallet

import unnamed.ErrorMessage

/**
 * ErrorMessage.Client becomes Client and everything else becomes Other; the declared return type
 * is Throwable, so callers must cast to reach subclass fields.
 */
fun Throwable.toDomainError(): Throwable =
    if (this is ErrorMessage.Client) {
        ErrorMessageDomain.Client(this, this.message)
    } else {
        ErrorMessageDomain.Other(this, this.message)
    }
