package com.galnedex.wallet.data.network
