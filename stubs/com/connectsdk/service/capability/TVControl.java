/* Replacement for Connect SDK's TVControl capability (the SDK is not served); no caller sends through it. */
package com.connectsdk.service.capability;

/**
 * Connect SDK's TVControl declares channel methods; this one declares none.
 */
public interface TVControl {
}
