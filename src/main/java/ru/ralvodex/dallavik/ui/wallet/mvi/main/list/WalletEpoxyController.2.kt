package ru.ralvodex.dallavik.ui.wallet.mvi.main.list
