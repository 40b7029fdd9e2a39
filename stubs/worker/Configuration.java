// Stand-in for the work library's configuration.
package worker;

public final class Configuration {
}
