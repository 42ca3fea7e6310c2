/*
 * The kinds a TriggeredMessage's content reports through messageType.
 */
package inapp;

public enum MessageKind {
    UNSUPPORTED, BANNER, IMAGE_ONLY, MODAL, CARD
}
