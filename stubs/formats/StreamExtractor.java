// Stand-in for the media library's stream extractor: keeps its parser factory and flags.
package formats;

public final class StreamExtractor implements extractor.Extractor {
    public final parsing.ParserFactory parserFactory;
    public final int flags;

    public StreamExtractor(parsing.ParserFactory parserFactory, int flags) {
        this.parserFactory = parserFactory;
        this.flags = flags;
    }
}
