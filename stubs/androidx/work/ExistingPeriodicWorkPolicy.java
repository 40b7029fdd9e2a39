// Stand-in for the work library's policies for unique periodic work that already exists.
package androidx.work;

/**
 * Lacks CANCEL_AND_REENQUEUE, which the work library's enum offers alongside UPDATE.
 */
public enum ExistingPeriodicWorkPolicy { REPLACE, KEEP, UPDATE }
