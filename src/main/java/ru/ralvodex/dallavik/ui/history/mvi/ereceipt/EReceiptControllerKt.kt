package ru.ralvodex.dallavik.ui.history.mvi.ereceipt
