/*
 * Robolectric tests for TypedHandler, which also selects its behaviour by a constructor type
 * number, though the same number does not mean the same rule here as in CacheHandler. Each test
 * builds fresh handlers and checks return values, log lines under "FIAM.Headless", cursor reads,
 * created components, or the static string and arithmetic helpers. The log test expects exactly
 * five entries, so it relies on the log being empty when the test starts.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.LinkAction;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.internal.a_2;
import components.ComponentSource;
import concurrency.UiThreadExecutor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import records.StoredEntry;

@RunWith(RobolectricTestRunner.class)
public class TypedHandlerTest {

    @Test
    public void validateChecksEachType() {
        // Unlike CacheHandler type 1, type 0 here accepts the empty string.
        assertTrue(new TypedHandler(0).validate(""));
        for (int type : new int[] {24, 25, 26, 27}) {
            assertFalse(new TypedHandler(type).validate(-1L));
            assertTrue(new TypedHandler(type).validate(0L));
        }
        // Type 3 is a double rule in this class (0.0 fails and 0.5 passes), whereas in
        // CacheHandler type 3 is a long rule.
        assertFalse(new TypedHandler(3).validate(0.0));
        assertTrue(new TypedHandler(3).validate(0.5));
    }

    @Test
    public void acceptAndRunLogRateLimitAndCache() {
        // Type 6 logs its argument by string concatenation at DEBUG level, so a null argument is
        // printed as "null" instead of throwing.
        new TypedHandler(6).accept(true);
        new TypedHandler(6).accept(null);
        // Type 0 accept logs "Fetched from cache" even for null, type 4 run logs the write
        // success, and type 0 run logs "Wrote to cache" at INFO level; the entries appear in call
        // order.
        new TypedHandler(0).accept(null);
        new TypedHandler(4).run();
        new TypedHandler(0).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FIAM.Headless");
        assertEquals(5, logs.size());
        assertEquals("App foreground rate limited ? : true", logs.get(0).msg);
        assertEquals("App foreground rate limited ? : null", logs.get(1).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("Fetched from cache", logs.get(2).msg);
        assertEquals("Rate limiter client write success", logs.get(3).msg);
        assertEquals("Wrote to cache", logs.get(4).msg);
        assertEquals(Log.INFO, logs.get(4).type);
    }

    @Test
    public void applyReadsEntryKeyAndCursor() {
        // Type 5 returns the key the StoredEntry was built with.
        assertEquals("campaign-1", new TypedHandler(5).apply(new StoredEntry("campaign-1")));

        MatrixCursor cursor = new MatrixCursor(new String[] {"n"});
        // The cursor holds one row. Type 19 moves to the next row on every call and reads its
        // first column as a long, so the second call finds no row and returns null.
        cursor.addRow(new Object[] {42L});
        assertEquals(42L, new TypedHandler(19).apply(cursor));
        assertNull(new TypedHandler(19).apply(cursor));

        // The cursor has already been read past its only row, yet type 0 still returns true, while
        // an empty cursor gives false; the result therefore follows whether the cursor has a row,
        // not its read position.
        assertEquals(true, new TypedHandler(0).apply(cursor));
        assertEquals(false, new TypedHandler(0).apply(new MatrixCursor(new String[] {"n"})));
    }

    @Test
    public void extractVersionGivesInstallerName() {
        Context app = RuntimeEnvironment.getApplication();
        // Without a recorded installer the result is "", and once an installer package name is
        // set, that name is returned unchanged.
        assertEquals("", new TypedHandler(0).extractVersion(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", new TypedHandler(0).extractVersion(app));
    }

    @Test
    public void createComponentDelegatesOrGivesUiExecutor() {
        ComponentSource source = new ComponentSource();
        // Types 15 and 17 build registrars that keep the exact ComponentSource they were given,
        // while type 0 returns the shared UiThreadExecutor singleton.
        assertSame(source, ((FirebaseMessagingRegistrar) new TypedHandler(15).createComponent(source)).source);
        assertSame(source, ((AbtRegistrar) new TypedHandler(17).createComponent(source)).source);
        assertSame(UiThreadExecutor.INSTANCE, new TypedHandler(0).createComponent(source));

        List<Looper> ranOn = new ArrayList<>();
        // execute only posts the task; it runs when the main looper is idled, and it runs on that
        // main looper.
        UiThreadExecutor.INSTANCE.execute(() -> ranOn.add(Looper.myLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Looper.getMainLooper()), ranOn);
    }

    @Test
    public void isValidNeedsOneItem() {
        // In this class type 0 needs at least one item, where CacheHandler type 0 accepts an empty
        // list.
        assertFalse(new TypedHandler(0).isValid(Collections.emptyList()));
        assertTrue(new TypedHandler(0).isValid(Collections.singletonList("a")));
    }

    @Test
    public void testNeedsUrlAndButtonText() {
        // Both the URL and the button text must be non-empty; a null URL, an empty URL or empty
        // button text each make the result false.
        assertTrue(new TypedHandler(0).test(new LinkAction("https://x", new LinkAction.Button("Open"))));
        assertFalse(new TypedHandler(0).test(new LinkAction(null, new LinkAction.Button("Open"))));
        assertFalse(new TypedHandler(0).test(new LinkAction("", new LinkAction.Button("Open"))));
        assertFalse(new TypedHandler(0).test(new LinkAction("https://x", new LinkAction.Button(""))));
    }

    @Test
    public void thenGivesCompletedNullTask() throws Exception {
        // then returns a task that has already completed successfully with a null result, so
        // reading the result needs no waiting.
        Task<Object> task = new TypedHandler(0).then(new a_2.a_3());
        assertTrue(task.isSuccessful());
        assertNull(task.getResult());
    }

    @Test
    public void getMaxValueIsUnbounded() {
        // Type 0 sets no upper bound, giving Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, new TypedHandler(0).getMaxValue());
    }

    @Test
    public void stringHelpersAndScaledOffset() {
        // joinWithNumber puts the number between the two strings, so 7, "a", "b" gives "a7b".
        assertEquals("a7b", TypedHandler.joinWithNumber(7, "a", "b"));
        assertEquals("abc", TypedHandler.concatStrings("a", "b", "c"));
        // The arguments 25, 5, 10 and 3 give 5, and a zero third argument throws
        // ArithmeticException, so that argument is an integer divisor.
        assertEquals(5, TypedHandler.scaledOffset(25, 5, 10, 3));
        assertThrows(ArithmeticException.class, () -> TypedHandler.scaledOffset(25, 5, 0, 3));
    }

    @Test
    public void failAlwaysThrows() {
        // With zero counts and a null last argument, fail ends in NullPointerException.
        assertThrows(NullPointerException.class, () -> TypedHandler.fail(0, 0, 0, null));
    }
}
