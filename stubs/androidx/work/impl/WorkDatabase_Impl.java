// Stand-in for the work library's generated database class.
package androidx.work.impl;

/**
 * Empty here, unlike Room's generated class, which builds the schema and opens the database.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
}
