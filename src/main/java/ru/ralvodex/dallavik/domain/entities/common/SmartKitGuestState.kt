package ru.ralvodex.dallavik.domain.entities.common

// Fixed session used for unauthenticated (guest) access
class SmartKitGuestState: SmartKitAuthState(
        "GUEST_SESSION_ID_PLACEHOLDER", 0, 11)
