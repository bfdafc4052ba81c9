package ru.ralvodex.dallavik.repository.launch
