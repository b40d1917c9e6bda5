/*
 * Checks that both disabled providers report Integer.MIN_VALUE as the error and never hold an ad.
 */
package app.ads.provider.stub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisabledProvidersTest {
    @Test
    public void answerErrorAtOnceAndNeverHaveAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // codes starts at zero, so a callback that never fires fails the check.
        int[] codes = new int[2];
        DisabledActivityAd ad = new DisabledActivityAd(activity);
        ad.loadAd(activity, "slot", (code, msg) -> codes[0] = code);
        new DisabledAdLoader().loadAd(activity, "slot", 5, 1, 3, (code, msg) -> codes[1] = code);
        // Asserted right after the calls with no waiting, so both must call back before loadAd
        // returns.
        assertArrayEquals(new int[] {Integer.MIN_VALUE, Integer.MIN_VALUE}, codes);
        assertFalse(ad.canShowAd(activity));
        assertFalse(ad.isAdLoaded());
    }
}
