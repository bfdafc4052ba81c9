package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput
