/*
 * Loads a named resource bundle for a locale, packaged as a PrivilegedAction so it can run inside
 * a privileged block.
 */
package util.resources;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.compress.harmony.archive.internal.nls.Messages;

public final class BundleLoaderAction implements PrivilegedAction {
    public final String bundleName;
    public final Locale locale;

    public BundleLoaderAction(String dest, Locale loc) {
        this.bundleName = dest;
        this.locale = loc;
    }

    @Override
    public Object run() {
        ResourceBundle messagesBundle = Messages.a;
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        // The lookup goes through the system class loader, so the bundle must be visible there; if
        // none matches, getBundle throws MissingResourceException.
        return ResourceBundle.getBundle(this.bundleName, this.locale, systemClassLoader);
    }
}
