/* Replacement for Connect SDK's MouseControl capability (the SDK is not served); no caller sends through it. */
package com.connectsdk.service.capability;

/**
 * Connect SDK's MouseControl declares pointer movement and click methods; this one declares none.
 */
public interface MouseControl {
}
