// Stand-in for the work library's backoff policies.
package androidx.work;

public enum BackoffPolicy { EXPONENTIAL, LINEAR }
