/*
 * Looks the method up by reflection on each call, lifts its access check, and casts its result to
 * String.
 */
package app.messaging

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's own exceptionLabel() is package-private; this reaches it. */
internal fun RecyclerView.exceptionLabel(): String {
    val method = RecyclerView::class.java.getDeclaredMethod("exceptionLabel")
    method.isAccessible = true
    return method.invoke(this) as String
}
