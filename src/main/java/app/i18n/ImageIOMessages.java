/*
 * Returns a message for a key through the inherited I18NImpl string lookup.
 */
package app.i18n;

import com.github.jaiimageio.impl.common.I18NImpl;

public final class ImageIOMessages extends I18NImpl {

    public static String message (String key) {
        return I18NImpl.getString("s1.a", key);
    }

}
