/*
 * Declares Listener, told the new on or off state through onToggle.
 */
package listeners;

public class Toggle {
    public interface Listener {
        void onToggle(boolean enabled);
    }
}
