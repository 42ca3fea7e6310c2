/*
 * Declares Callback, a nested interface with no methods to implement.
 */
package views;

public class Preloader {
    public interface Callback {
    }
}
