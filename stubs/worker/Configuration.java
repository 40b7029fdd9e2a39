// Stand-in for the work library's configuration.
package worker;

public final class Configuration {
    public final z4.j_2 tracer = new z4.j_2();
}
