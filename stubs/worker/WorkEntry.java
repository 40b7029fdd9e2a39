// Stand-in for the work library's work entry that a holder may carry.
package worker;

public final class WorkEntry {
}
