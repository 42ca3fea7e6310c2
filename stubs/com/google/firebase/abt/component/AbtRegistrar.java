/*
 * Stand-in for a shrunk Firebase name that no served package holds, written from its caller
 * (TypedHandler.createComponent): a(ComponentSource) creates the component, which keeps the
 * source it was made from.
 */
package com.google.firebase.abt.component;

import components.ComponentSource;

public final class AbtRegistrar {
    public final ComponentSource source;

    private AbtRegistrar(ComponentSource source) {
        this.source = source;
    }

    public static Object a(ComponentSource source) {
        return new AbtRegistrar(source);
    }
}
