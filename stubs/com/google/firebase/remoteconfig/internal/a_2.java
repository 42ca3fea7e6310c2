/*
 * Stand-in for a shrunk Firebase name that no served package holds, written from its caller
 * (TypedHandler.then, which only casts to a_3).
 */
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static class a_3 {
    }
}
