// Stand-in for the media library's parsed pair of values.
package parsing;

public final class ParsedEntry {
    public final Object first;
    public final Object second;

    public ParsedEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
