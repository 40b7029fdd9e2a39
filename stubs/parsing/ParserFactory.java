// Stand-in for the media library's subtitle parser factory, with its default instance.
package parsing;

public final class ParserFactory {
    public static final ParserFactory DEFAULT = new ParserFactory();
}
