package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode
