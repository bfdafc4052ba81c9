package com.selsalix.ui_scan_and_go.onboarding
