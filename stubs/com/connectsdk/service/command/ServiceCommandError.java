/* Replacement for Connect SDK's ServiceCommandError (the SDK is not served). */
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
