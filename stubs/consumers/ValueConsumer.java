// Stand-in for the media library's consumer of values.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
