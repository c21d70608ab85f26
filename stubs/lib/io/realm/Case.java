package io.realm;

/** Stand-in for Realm's string comparison setting (see Realm). */
public enum Case {
    SENSITIVE, INSENSITIVE
}
