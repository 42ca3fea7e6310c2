/*
 * Stand-in for a shrunk Firebase name that no served package holds, written from its caller
 * (TypedHandler.extractVersion): a(String) turns a package name into a version token, with the
 * characters that separate tokens (' ' and '/') replaced by '_'.
 */
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
