// Stand-in for the media library's format settings.
package formats;

public final class Settings {
}
