/*
 * An interface with no methods, so any class may implement it.
 */
package views;

public interface CustomViewFactory {
}
