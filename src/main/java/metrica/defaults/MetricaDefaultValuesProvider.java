/*
 * Adds no members of its own to the DefaultValuesProvider interface it implements.
 */
package metrica.defaults;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

public final class MetricaDefaultValuesProvider implements DefaultValuesProvider {
}
