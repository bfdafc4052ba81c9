package ru.ralvodex.dallavik.domain.shop.go
