package io.realm;

/** Stand-in for Realm's model base class (see Realm): models are plain objects here. */
public abstract class RealmObject {
}
