/*
 * Each message builds its own Content from the given kind; content() returns that one object, and
 * messageType() reports the kind unchanged.
 */
package inapp;

public class TriggeredMessage {
    private final Content content;

    public TriggeredMessage(MessageKind kind) {
        this.content = new Content(kind);
    }

    public Content content() {
        return content;
    }

    public static class Content {
        private final MessageKind kind;

        Content(MessageKind kind) {
            this.kind = kind;
        }

        public MessageKind messageType() {
            return kind;
        }
    }
}
