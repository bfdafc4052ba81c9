/*
 * Gathers, inside a privileged action, the names of compressors that can write output and the
 * provider behind each, taking the built-in factory's names before those of each provider the
 * service loader finds.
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
 * Returns a sorted map of the names of output compressor streams to the compressor stream
 * providers that support them.
 */
public final class OutputCompressorProvidersAction implements PrivilegedAction {

    @Override
    public final Object run() {
        final TreeMap<String, CompressorStreamProvider> compressorProviders = new TreeMap<>();
        final CompressorStreamFactory compressorStreamFactory = CompressorStreamFactory.SINGLETON;
        final Set<String> compressorStreamFactoryNames = compressorStreamFactory.getOutputStreamCompressorNames();
        // Built-in output names enter the map first; discovered providers add theirs to the same
        // map afterwards via putAll.
        CompressorStreamFactory.putAll(compressorStreamFactoryNames, compressorStreamFactory, compressorProviders);
        // Implementations of CompressorStreamProvider registered on the classpath are found by
        // ServiceLoaderIterator and collected into a list.
        final List<CompressorStreamProvider> providers = Lists.newArrayList(new ServiceLoaderIterator<>(CompressorStreamProvider.class));
        for (final CompressorStreamProvider provider : providers) {
            final Set<String> names = provider.getOutputStreamCompressorNames();
            CompressorStreamFactory.putAll(names, provider, compressorProviders);
        }
        return compressorProviders;
    }
}
