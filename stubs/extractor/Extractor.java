// Stand-in for the media library's extractor type.
package extractor;

public interface Extractor {
}
