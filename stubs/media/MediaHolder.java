// Stand-in for the media library's holder of entries: content().items.
package media;

import java.util.List;

public final class MediaHolder {
    public static final class Content {
        public final List<Object> items;

        Content(List<Object> items) {
            this.items = items;
        }
    }

    private final Content content;

    public MediaHolder(List<Object> items) {
        content = new Content(items);
    }

    public Content content() {
        return content;
    }
}
