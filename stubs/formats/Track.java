// Stand-in for the media library's track format.
package formats;

public class Track {
}
