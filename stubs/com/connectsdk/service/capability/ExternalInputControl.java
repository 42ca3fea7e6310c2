/* Replacement for Connect SDK's ExternalInputControl capability (the SDK is not served). */
package com.connectsdk.service.capability;

public interface ExternalInputControl {
    void launchInputPicker();
}
