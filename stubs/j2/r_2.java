// Stand-in for the media library's extractor output: track outputs, seek map, end of tracks.
package j2;

public interface r_2 {
    j0_2 t(int id, int type);

    void o(b0_2 seekMap);

    void f();
}
