/* Replacement for Connect SDK's KeyControl capability (the SDK is not served): the remote keys. */
package com.connectsdk.service.capability;

public interface KeyControl {
    /**
     * Connect SDK's key methods take a ResponseListener that is told of success or failure; these
     * take none, so a caller learns nothing back.
     */
    void up();

    void down();

    void left();

    void right();

    void ok();

    void back();

    void home();

    void menu();
}
