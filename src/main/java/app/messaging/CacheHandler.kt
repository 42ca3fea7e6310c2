/*
 * Gathers many small callbacks into one class, where the integer type given to the constructor
 * picks each interface method's behavior. One instance can act as error logger, list or message
 * mapper, database query, validator, component factory or version extractor, depending on the
 * interface it is called through. Any code a method does not list goes to that method's default
 * branch, so one code can mean different things in different methods. For example, type 6 maps a
 * list in apply but logs a read error in accept. The companion holds stateless string and
 * attribute helpers.
 */
package app.messaging

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import checks.ObjectChecks
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.ComponentCreator
import components.ComponentSource
import divview.DivHostView
import eventstore.EventStore
import flows.IterableSource
import inapp.MessageKind
import inapp.TriggeredMessage
import listeners.Toggle
import logging.LogTree
import operators.EmptyOptionalSource
import org.xml.sax.Attributes
import priorities.PriorityMapping
import reactive.ReactiveConsumer
import reactive.ReactiveFunction
import reactive.ReactivePredicate
import sources.OptionalSource
import transport.DeliveryContext
import versions.AgentPublisher
import versions.VersionComponents
import versions.VersionInfo
import versions.VersionRegistry
import views.CustomViewFactory
import views.Preloader
import views.ViewAttacher
import xmlparse.SvgParser

class CacheHandler(@JvmField val type: Int) : ListCheck, ValueCheck, CustomViewFactory, Preloader.Callback,
    ViewAttacher, ReactiveConsumer<Any?>, ReactiveFunction<Any?, Any?>, ReactivePredicate<Any?>,
    VersionComponents.Extractor, OnFailureListener, Toggle.Listener, ComponentCreator<Any?>,
    EventStore.Query<Any?, Any?> {

    /**
     * Creates a Space with the container's context but neither keeps it nor adds it to the
     * container.
     */
    override fun attachSpacer(spacerContainer: DivHostView) {
        Space(spacerContainer.context)
    }

    /**
     * Type 5 logs a fixed line and ignores the throwable; type 8 and the default read its message,
     * so they need a non-null throwable.
     */
    override fun accept(obj: Any?) {
        val e = obj as Throwable?
        when (type) {
            5 -> {
                Log.e("FIAM.Headless", "Impression store write failure")
                return
            }
            8 -> {
                d_2.p("Cache write error: " + e!!.message)
                return
            }
            else -> d_2.p("Cache read error: " + e!!.message)
        }
    }

    /**
     * Type 6 wraps a list as a source, type 11 filters a message by kind, and any other type reads
     * transport contexts from the given database.
     */
    override fun apply(obj: Any?): Any? {
        when (type) {
            6 -> {
                val list = obj as List<*>?
                ObjectChecks.requireNonNull(list, "source is null")
                return IterableSource<Any?>(list)
            }
            11 -> {
                val message = obj as TriggeredMessage
                return when (message.content().messageType()) {
                    // Displayable kinds give a present optional; any other kind is logged and
                    // becomes the shared empty source, so later stages skip it.
                    MessageKind.BANNER, MessageKind.IMAGE_ONLY, MessageKind.MODAL, MessageKind.CARD -> OptionalSource.of(message)
                    else -> {
                        d_2.n("Filtering non-displayable message")
                        EmptyOptionalSource.INSTANCE
                    }
                }
            }
            else -> {
                // The join keeps only contexts referenced by at least one event, and distinct
                // leaves one row per context even when many events share it. Columns are read by
                // position, so the select order must match the getters below.
                val cursor = (obj as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                )
                val contexts = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = DeliveryContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
                        val extras = cursor.getString(3)
                        // A null extras column stays null; otherwise the text is Base64-decoded
                        // back to bytes.
                        builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                        contexts.add(builder.build())
                    }
                } finally {
                    // The cursor is closed even when building a row throws.
                    cursor.close()
                }
                return contexts
            }
        }
    }

    override fun onToggle(enabled: Boolean) {}

    /**
     * Returns the target SDK level as text, e.g. 33 becomes "33", or an empty string when there is
     * no application info.
     */
    override fun extractVersion(context: Context): String {
        val applicationInfo = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    /**
     * Type 1 needs a non-empty string, and type 28 needs a double above zero, so 0.0 fails. Every
     * other type needs a non-negative long, so 0 passes and -1 fails.
     */
    override fun validate(obj: Any?): Boolean {
        when (type) {
            1 -> return !(obj as String).isEmpty()
            24 -> return (obj as Long) >= 0
            25 -> return (obj as Long) >= 0
            26 -> return (obj as Long) >= 0
            27 -> return (obj as Long) >= 0
            28 -> return (obj as Double) > 0
            else -> return (obj as Long) >= 0
        }
    }

    /**
     * Type 17 builds a publisher from every VersionInfo in the container plus the shared registry;
     * other types return ExecutorsRegistrar.a.get().
     */
    override fun createComponent(container: ComponentSource): Any? {
        when (type) {
            17 -> {
                val versions = container.getAll(VersionInfo::class.java)
                // Lazily create the shared registry once.
                val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                    // The second read inside the lock keeps two threads that both saw null from
                    // each creating a registry.
                    VersionRegistry.instance ?: VersionRegistry().also { VersionRegistry.instance = it }
                }
                return AgentPublisher(versions, registry)
            }
            else -> return ExecutorsRegistrar.a.get()
        }
    }

    /**
     * Accepts every list, including an empty one.
     */
    override fun isValid(list: List<*>): Boolean {
        return true
    }

    override fun onFailure(e: Exception) {
        LogTree.tag("PremiumHelper").error(e)
    }

    /**
     * The cast needs a non-null Boolean. Every type returns its negation, so false passes and true
     * is rejected.
     */
    override fun test(obj: Any?): Boolean {
        val flag = obj as Boolean
        when (type) {
            7 -> return !flag
            else -> return !flag
        }
    }

    companion object {
        @JvmStatic
        fun parseKind(attributes: Attributes, index: Int): Int {
            // Returns the enum position of the attribute's local name, so the result follows that
            // enum's declaration order.
            val kind = SvgParser.AttributeName.fromString(attributes.getLocalName(index))
            return kind.ordinal
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // Appends to the caller's builder and returns all of its text, earlier contents
            // included.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun concatFour(prefix: String, value: String, suffix: String, time: String): String {
            return StringBuilder(prefix).append(value).append(suffix).append(time).toString()
        }

        @JvmStatic
        fun appendLongThenString(builder: StringBuilder, value: Long, suffix: String): String {
            // The long is appended in decimal, e.g. 42 and "ms" add "42ms".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, value: String, other: String): String {
            builder.append(value)
            builder.append(other)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanThenString(builder: StringBuilder, enabled: Boolean, name: String): String {
            builder.append(enabled)
            builder.append(name)
            return builder.toString()
        }
    }
}
