/* Replacement for Connect SDK's MediaControl capability (the SDK is not served); no caller sends through it. */
package com.connectsdk.service.capability;

/**
 * Connect SDK's MediaControl declares play, pause and seek methods; this one declares none.
 */
public interface MediaControl {
}
