package ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding
