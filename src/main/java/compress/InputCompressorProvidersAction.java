/*
 * Gathers, inside a privileged action, the names of compressors that can read input and the
 * provider behind each: the built-in factory's names first, then those of each provider found
 * through the service loader.
 */
package compress;

import java.security.PrivilegedAction;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.compress.compressors.CompressorStreamFactory;
import org.apache.commons.compress.compressors.CompressorStreamProvider;
import org.apache.commons.compress.utils.Lists;
import org.apache.commons.compress.utils.ServiceLoaderIterator;

/**
 * Returns a sorted map of the names of input compressor streams to the compressor stream
 * providers that support them.
 */
public final class InputCompressorProvidersAction implements PrivilegedAction {

    @Override
    public final Object run() {
        final TreeMap<String, CompressorStreamProvider> compressorProviders = new TreeMap<>();
        final CompressorStreamFactory compressorStreamFactory = CompressorStreamFactory.SINGLETON;
        final Set<String> compressorStreamFactoryNames = compressorStreamFactory.getInputStreamCompressorNames();
        // The built-in factory is registered before any discovered provider, and both write into
        // the same map through putAll.
        CompressorStreamFactory.putAll(compressorStreamFactoryNames, compressorStreamFactory, compressorProviders);
        // ServiceLoaderIterator walks the CompressorStreamProvider implementations registered on
        // the classpath; they are copied into a list before the loop.
        final List<CompressorStreamProvider> providers = Lists.newArrayList(new ServiceLoaderIterator<>(CompressorStreamProvider.class));
        for (final CompressorStreamProvider provider : providers) {
            final Set<String> names = provider.getInputStreamCompressorNames();
            CompressorStreamFactory.putAll(names, provider, compressorProviders);
        }
        return compressorProviders;
    }
}
