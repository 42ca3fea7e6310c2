/*
 * Holds a URL and a Button in final fields, handed back unchanged by url() and button(); Button
 * keeps only its text. Nothing here opens the URL.
 */
package actions;

/** An action that opens a url from a button. */
public class LinkAction {
    private final String url;
    private final Button button;

    public LinkAction(String url, Button button) {
        this.url = url;
        this.button = button;
    }

    public String url() {
        return url;
    }

    public Button button() {
        return button;
    }

    public static class Button {
        private final String text;

        public Button(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
