/*
 * Routes each interface method through the integer type fixed at construction. One instance can
 * serve as logger, cursor reader, validator, component factory, link filter or task continuation.
 * Any code a method does not list falls to its default branch, which often reads the input
 * differently. For example, apply treats every type except 5 and 19 as a cursor and reports
 * whether it has rows. The companion adds helpers for string joining, scaled offsets and showing a
 * toast before a view lookup.
 */
package app.messaging

import actions.LinkAction
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import components.ComponentCreator
import components.ComponentSource
import concurrency.UiThreadExecutor
import divmodel.DivNode
import eventstore.EventStore
import `in`.selvezo.www.asiaremote.remfragtv
import org.json.JSONObject
import parsing.ParseIssue
import parsing.ParseScope
import parsing.ParsedItem
import reactive.ReactiveAction
import reactive.ReactiveConsumer
import reactive.ReactiveFunction
import reactive.ReactivePredicate
import records.CachedRecord
import records.StoredEntry
import sizing.SizeRules
import strings.StringDecoder
import versions.VersionComponents
import views.Preloader
import views.ViewHook

class TypedHandler(@JvmField val type: Int) : ValueCheck, Checks.Rule, ViewHook, ReactiveAction,
    ReactiveFunction<Any?, Any?>, ReactiveConsumer<Any?>, ReactivePredicate<Any?>, VersionComponents.Extractor,
    SizeRules.Limit, ComponentCreator<Any?>, SuccessContinuation<Any?, Any?>, EventStore.Query<Any?, Any?>, ListCheck {

    override fun getMaxValue(): Int {
        // There is no upper bound: the limit is always Int.MAX_VALUE.
        return Int.MAX_VALUE
    }

    /**
     * Type 6 logs the boolean it gets, shown as null if absent; any other type logs a fixed cache
     * line.
     */
    override fun accept(obj: Any?) {
        when (type) {
            6 -> {
                d_2.o("App foreground rate limited ? : " + (obj as Boolean?))
                return
            }
            else -> {
                val record = obj as CachedRecord?
                d_2.n("Fetched from cache")
            }
        }
    }

    /**
     * Type 5 returns the entry's key. Type 19 returns column 0 of the next row, or null once the
     * cursor is exhausted. Other types return whether the count is above 0.
     */
    override fun apply(obj: Any?): Any? {
        when (type) {
            5 -> return (obj as StoredEntry).key()
            19 -> {
                val cursor = obj as Cursor
                // Moving the cursor means repeated calls read successive rows.
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }
            else -> return (obj as Cursor).count > 0
        }
    }

    override fun onEvent(issue: ParseIssue) {}

    override fun extractVersion(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // With no recorded installer, the result is an empty string.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * Type 0 accepts any string or null, and types 24 to 27 need a non-negative long. Other types
     * need a double above zero, so 0.0 fails.
     */
    override fun validate(obj: Any?): Boolean {
        when (type) {
            0 -> {
                val value = obj as String?
                return true
            }
            24 -> return (obj as Long) >= 0
            25 -> return (obj as Long) >= 0
            26 -> return (obj as Long) >= 0
            27 -> return (obj as Long) >= 0
            else -> return (obj as Double) > 0
        }
    }

    /**
     * Types 15 and 17 pass the container to a registrar; other types return the shared UI-thread
     * executor.
     */
    override fun createComponent(container: ComponentSource): Any? {
        when (type) {
            15 -> return FirebaseMessagingRegistrar.a(container)
            17 -> return AbtRegistrar.a(container)
            else -> {
                return UiThreadExecutor.INSTANCE
            }
        }
    }

    override fun isValid(list: List<*>): Boolean {
        // An empty list fails; one element is enough.
        return list.size >= 1
    }

    override fun run() {
        when (type) {
            4 -> {
                d_2.n("Rate limiter client write success")
                return
            }
            else -> {
                d_2.n("Wrote to cache")
            }
        }
    }

    override fun test(obj: Any?): Boolean {
        val action = obj as LinkAction
        // Both the URL and the button text must be non-empty; TextUtils.isEmpty counts null as
        // empty.
        return !TextUtils.isEmpty(action.url()) && !TextUtils.isEmpty(action.button().text())
    }

    /**
     * Completes at once with null, so chained steps see null whatever update arrives.
     */
    override fun then(obj: Any?): Task<Any?> {
        val update = obj as com.google.firebase.remoteconfig.internal.a_2.a_3?
        return Tasks.forResult<Any?>(null)
    }

    companion object {
        @JvmStatic
        fun validateCallback(div: DivNode, callBack: Preloader.Callback) {
        }

        @JvmStatic
        fun scaledOffset(value: Int, min: Int, range: Int, viewIndex: Int): Int {
            // Integer division truncates before the index is added. For example, value 25, min 5,
            // range 10 and index 3 give 20/10 = 2, then 2 + 3 = 5. A range of 0 throws
            // ArithmeticException.
            return (((value - min) / range) + viewIndex)
        }

        @JvmStatic
        fun parseWith(builder: ParseScope, keyName: String, algoName: String, json: JSONObject): ParsedItem {
            return builder.result()
        }

        @JvmStatic
        fun showToastThenFind(context: remfragtv, msg: Long, duration: Int, viewId: Int): View {
            // The numeric message goes through StringDecoder.decode, and the toast is shown before
            // the view lookup.
            Toast.makeText(context, StringDecoder.decode(msg), duration).show()
            return context.findViewById<View>(viewId)
        }

        @JvmStatic
        fun joinWithNumber(value: Int, prefix: String, suffix: String): String {
            // E.g. 7, "a", "b" gives "a7b".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concatStrings(prefix: String, value: String, timeInfo: String): String {
            return StringBuilder(prefix).append(value).append(timeInfo).toString()
        }

        // Always throws.
        @JvmStatic
        fun fail(x: Int, y: Int, w: Int, o: Any?) {
            throw NullPointerException()
        }
    }
}
