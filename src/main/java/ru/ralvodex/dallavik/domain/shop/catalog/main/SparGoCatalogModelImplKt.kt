package ru.ralvodex.dallavik.domain.shop.catalog.main
