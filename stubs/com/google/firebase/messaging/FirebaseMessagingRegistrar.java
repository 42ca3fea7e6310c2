/*
 * Stand-in for a shrunk Firebase name that no served package holds, written from its caller
 * (TypedHandler.createComponent): a(ComponentSource) creates the component, which keeps the
 * source it was made from.
 */
package com.google.firebase.messaging;

import components.ComponentSource;

public final class FirebaseMessagingRegistrar {
    public final ComponentSource source;

    private FirebaseMessagingRegistrar(ComponentSource source) {
        this.source = source;
    }

    public static Object a(ComponentSource source) {
        return new FirebaseMessagingRegistrar(source);
    }
}
