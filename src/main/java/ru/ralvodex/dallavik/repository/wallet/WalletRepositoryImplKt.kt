package ru.ralvodex.dallavik.repository.wallet
