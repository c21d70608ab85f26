package io.realm;

/** Stand-in for Realm's sort direction (see Realm). */
public enum Sort {
    ASCENDING, DESCENDING
}
