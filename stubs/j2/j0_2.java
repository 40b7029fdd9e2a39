// Stand-in for the media library's track output type.
package j2;

public interface j0_2 {
}
