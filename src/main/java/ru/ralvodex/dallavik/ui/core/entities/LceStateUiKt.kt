package ru.ralvodex.dallavik.ui.core.entities
