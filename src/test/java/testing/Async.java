package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what the server's answer starts has happened. */
public final class Async {
    public static void await(BooleanSupplier done) {
        // The 5-second limit fails the test rather than letting it hang.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives the server and background threads time to answer between rounds
                // of idling.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers that may come within ms arrive, for checks that nothing happened. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The condition is time alone, so this always idles the looper for the full ms.
        await(() -> System.currentTimeMillis() > end);
    }
}
