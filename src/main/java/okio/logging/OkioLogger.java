/*
 * Holds one shared java.util.logging Logger named "okio.Okio", created during class
 * initialisation.
 */
package okio.logging;

import java.util.logging.Logger;

public final class OkioLogger {
   public static final Logger LOGGER;

   static {
      LOGGER = Logger.getLogger("okio.Okio");
   }
}
