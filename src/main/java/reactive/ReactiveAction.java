/*
 * A callback that takes nothing and returns nothing, run for effect.
 */
package reactive;

public interface ReactiveAction {
    void run();
}
