/* Replacement for Connect SDK's PowerControl capability (the SDK is not served); no caller sends through it. */
package com.connectsdk.service.capability;

/**
 * Connect SDK's PowerControl declares power methods; this one declares none.
 */
public interface PowerControl {
}
