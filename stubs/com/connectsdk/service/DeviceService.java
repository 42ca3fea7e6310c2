/* Replacement for Connect SDK's DeviceService (the SDK is not served): a service a stand-in TV offers. */
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }
}
