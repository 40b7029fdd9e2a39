// Stand-in for the media library's factory of extractors.
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
