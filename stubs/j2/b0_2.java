// Stand-in for the media library's seek map type.
package j2;

public interface b0_2 {
}
