package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error
