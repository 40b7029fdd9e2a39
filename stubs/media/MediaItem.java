// Stand-in for the media library's item: its payload.
package media;

public final class MediaItem {
    public final Object payload;

    public MediaItem(Object payload) {
        this.payload = payload;
    }
}
