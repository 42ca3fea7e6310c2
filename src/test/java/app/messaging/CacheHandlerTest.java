/*
 * Robolectric tests that pin down CacheHandler, whose methods (validate, accept, apply,
 * createComponent, isValid, test) each behave according to the int type passed to its constructor.
 * Every check builds a fresh handler with one type and asserts either the returned value or the
 * log lines that call wrote. Logging checks read only the "FIAM.Headless" tag and count from zero,
 * so they rely on the log being empty when each test starts. The static helpers at the end need no
 * type and are called on the class.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;
import components.ComponentSource;
import flows.IterableSource;
import inapp.MessageKind;
import inapp.TriggeredMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import operators.EmptyOptionalSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.helpers.AttributesImpl;
import priorities.PriorityMapping;
import sources.OptionalSource;
import transport.DeliveryContext;
import versions.AgentPublisher;
import versions.VersionInfo;
import versions.VersionRegistry;
import xmlparse.SvgParser;

@RunWith(RobolectricTestRunner.class)
public class CacheHandlerTest {

    /**
     * Filters by tag so that entries written under other tags, such as "PremiumHelper" in
     * acceptLogsEachFailure, never shift the indices the assertions use.
     */
    private static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("FIAM.Headless");
    }

    @Test
    public void validateChecksEachType() {
        // Type 1 is a non-empty string check: "" fails and a single character passes.
        assertFalse(new CacheHandler(1).validate(""));
        assertTrue(new CacheHandler(1).validate("a"));
        // Types 24 to 27 and 3 all share one long rule with the boundary at zero: -1 fails and 0
        // passes, so zero counts as valid.
        for (int type : new int[] {24, 25, 26, 27, 3}) {
            assertFalse(new CacheHandler(type).validate(-1L));
            assertTrue(new CacheHandler(type).validate(0L));
        }
        // Type 28 rejects 0.0 and accepts 0.5, so zero itself is not a valid double for this type.
        assertFalse(new CacheHandler(28).validate(0.0));
        assertTrue(new CacheHandler(28).validate(0.5));
    }

    @Test
    public void acceptLogsEachFailure() {
        // Type 5 logs a fixed message and accepts null, type 8 appends the throwable's message
        // after "Cache write error: ", and type 0 uses "Cache read error: "; the three entries
        // appear in call order.
        new CacheHandler(5).accept(null);
        new CacheHandler(8).accept(new RuntimeException("full"));
        new CacheHandler(0).accept(new RuntimeException("gone"));
        List<ShadowLog.LogItem> logs = logs();
        assertEquals(3, logs.size());
        assertEquals("Impression store write failure", logs.get(0).msg);
        assertEquals("Cache write error: full", logs.get(1).msg);
        assertEquals("Cache read error: gone", logs.get(2).msg);
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
        }
        // Unlike type 5, type 8 reads the argument, so a null throwable ends in
        // NullPointerException instead of a log line.
        assertThrows(NullPointerException.class, () -> new CacheHandler(8).accept(null));

        // onFailure logs under its own "PremiumHelper" tag and attaches the very same throwable
        // object, which assertSame checks by identity.
        RuntimeException failure = new RuntimeException("no purchase");
        new CacheHandler(0).onFailure(failure);
        assertSame(failure, ShadowLog.getLogsForTag("PremiumHelper").get(0).throwable);
    }

    @Test
    public void applyWrapsListAndFiltersMessages() {
        List<Object> items = new ArrayList<>();
        // Type 6 wraps a list in an IterableSource that yields its items in the list's order.
        for (Object item : (IterableSource<?>) new CacheHandler(6).apply(Arrays.asList("a", "b"))) {
            items.add(item);
        }
        assertEquals(Arrays.asList("a", "b"), items);
        // A null source is rejected at once with the message "source is null" instead of failing
        // later during iteration.
        assertEquals("source is null", assertThrows(NullPointerException.class, () -> new CacheHandler(6).apply(null)).getMessage());

        // Type 11 passes each of these four displayable kinds through as an OptionalSource that
        // holds the same message instance and logs nothing.
        for (MessageKind kind : new MessageKind[] {MessageKind.BANNER, MessageKind.IMAGE_ONLY, MessageKind.MODAL, MessageKind.CARD}) {
            TriggeredMessage message = new TriggeredMessage(kind);
            assertSame(message, ((OptionalSource<?>) new CacheHandler(11).apply(message)).get());
        }
        // Asserting an empty log here proves that the single entry read afterwards at index 0
        // comes from the UNSUPPORTED message alone.
        assertTrue(logs().isEmpty());
        assertSame(EmptyOptionalSource.INSTANCE, new CacheHandler(11).apply(new TriggeredMessage(MessageKind.UNSUPPORTED)));
        assertEquals("Filtering non-displayable message", logs().get(0).msg);
    }

    @Test
    public void applyReadsTransportContextsWithEvents() {
        // A null path gives an in-memory database, so every run starts with empty tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The schema holds just the columns this apply path reads: backend name, priority, extras,
        // and the event link through context_id.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (context_id INTEGER)");
        // Extras are stored as Base64 text and must come back decoded to the original bytes {7,
        // 8}.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?)",
                new Object[] {Base64.encodeToString(new byte[] {7, 8}, Base64.DEFAULT)});
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'log', 1, NULL)");
        // Context 3 has no events, and context 1 has two, so the expected result of 2 shows that
        // only contexts with events are returned and that each appears once however many events it
        // has.
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events VALUES (1), (1), (2)");

        List<?> contexts = (List<?>) new CacheHandler(0).apply(db);
        // The database is closed before the list is read, so apply must hand back fully built
        // objects rather than a live cursor.
        db.close();

        assertEquals(2, contexts.size());
        // The list order is not asserted, so each context is checked by branching on its backend
        // name.
        for (Object o : contexts) {
            DeliveryContext context = (DeliveryContext) o;
            if (context.backendName().equals("cct")) {
                // Stored priority 2 maps to HIGHEST and 1 maps to VERY_LOW through
                // PriorityMapping, and NULL extras stay null.
                assertEquals(PriorityMapping.Priority.HIGHEST, context.priority());
                assertTrue(Arrays.equals(new byte[] {7, 8}, context.extras()));
            } else {
                assertEquals("log", context.backendName());
                assertEquals(PriorityMapping.Priority.VERY_LOW, context.priority());
                assertNull(context.extras());
            }
        }
    }

    @Test
    public void extractVersionGivesTargetSdk() {
        Context app = RuntimeEnvironment.getApplication();
        // Type 0 gives the target SDK version as a decimal string.
        assertEquals(String.valueOf(app.getApplicationInfo().targetSdkVersion), new CacheHandler(0).extractVersion(app));
        // A context whose ApplicationInfo is null makes extractVersion return "" instead of
        // throwing.
        Context noInfo = new ContextWrapper(app) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return null;
            }
        };
        assertEquals("", new CacheHandler(0).extractVersion(noInfo));
    }

    @Test
    public void createComponentSharesOneRegistryAndExecutor() throws Exception {
        // VersionRegistry keeps a static instance, so it is cleared first; entries left by other
        // tests would otherwise appear in the list compared below.
        VersionRegistry.instance = null;
        VersionInfo first = new VersionInfo("fire-core", "1.0");
        VersionInfo second = new VersionInfo("fire-iam", "2.0");
        ((AgentPublisher) new CacheHandler(17).createComponent(new ComponentSource(first, "not a version"))).publish();
        ((AgentPublisher) new CacheHandler(17).createComponent(new ComponentSource(second))).publish();
        // Both type-17 publishers add to one shared registry, which keeps entries in the order
        // they were published.
        assertEquals(Arrays.asList(first, second), new ArrayList<>(VersionRegistry.instance.versions()));

        // Types 0 and 1 return the identical executor instance, and submitting a task proves it
        // really runs work.
        ScheduledExecutorService executor = (ScheduledExecutorService) new CacheHandler(0).createComponent(new ComponentSource());
        assertSame(executor, new CacheHandler(1).createComponent(new ComponentSource()));
        assertEquals("ran", executor.submit(() -> "ran").get());
    }

    @Test
    public void isValidAndTest() {
        // Type 0 accepts even an empty list.
        assertTrue(new CacheHandler(0).isValid(Collections.emptyList()));
        // For types 7 and 0, test returns the negation of its boolean argument.
        for (int type : new int[] {7, 0}) {
            assertFalse(new CacheHandler(type).test(true));
            assertTrue(new CacheHandler(type).test(false));
        }
    }

    @Test
    public void parseKindGivesAttributeOrdinal() {
        // parseKind maps the local name of the attribute at the given index to an
        // SvgParser.AttributeName ordinal, with hyphens becoming underscores (stroke-width gives
        // stroke_width) and unknown names giving UNSUPPORTED; attribute values play no part.
        AttributesImpl attributes = new AttributesImpl();
        attributes.addAttribute("", "fill", "fill", "CDATA", "red");
        attributes.addAttribute("", "stroke-width", "stroke-width", "CDATA", "2");
        attributes.addAttribute("", "made-up", "made-up", "CDATA", "1");
        assertEquals(SvgParser.AttributeName.fill.ordinal(), CacheHandler.parseKind(attributes, 0));
        assertEquals(SvgParser.AttributeName.stroke_width.ordinal(), CacheHandler.parseKind(attributes, 1));
        assertEquals(SvgParser.AttributeName.UNSUPPORTED.ordinal(), CacheHandler.parseKind(attributes, 2));
    }

    @Test
    public void appendExceptionLabelAddsToCallersBuilder() {
        // A freshly built RecyclerView has neither an adapter nor a layout manager, which is why
        // both appear as null in the label.
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        StringBuilder builder = new StringBuilder("state");
        // The label is appended to the caller's builder after a space, and the method returns that
        // builder's whole contents, so the result starts with the existing "state" text.
        String result = CacheHandler.appendExceptionLabel(view, builder);
        assertEquals(builder.toString(), result);
        assertTrue(result, result.startsWith("state ") && result.contains(", adapter:null, layout:null, context:"));
    }

    @Test
    public void stringHelpers() {
        // Each helper appends its arguments in order; a long shows as its decimal digits and a
        // boolean as "false" or "true".
        assertEquals("abcd", CacheHandler.concatFour("a", "b", "c", "d"));
        assertEquals("x5s", CacheHandler.appendLongThenString(new StringBuilder("x"), 5L, "s"));
        assertEquals("xyz", CacheHandler.appendTwoStrings(new StringBuilder("x"), "y", "z"));
        assertEquals("xfalsen", CacheHandler.appendBooleanThenString(new StringBuilder("x"), false, "n"));
    }
}
