// Stand-in for com.google.firebase:firebase-dynamic-links, which no registry serves:
// the result of building a link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface ShortDynamicLink {
    @Nullable
    Uri getShortLink();
}
