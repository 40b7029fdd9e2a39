// Stand-in for the media library's entry: its value.
package entries;

public final class EntryValue {
    public final Object value;

    public EntryValue(Object value) {
        this.value = value;
    }
}
