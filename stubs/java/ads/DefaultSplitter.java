// Stand-in for the ads SDK's bundled fixed-length splitter; the chunking is ChunkIterator's.
package ads;

public final class DefaultSplitter {
}
