/* Replacement for Connect SDK's TextInputControl capability (the SDK is not served). */
package com.connectsdk.service.capability;

public interface TextInputControl {
    void sendText(String text);
}
