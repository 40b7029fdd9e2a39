/*
 * Checks that BrowserOptions equality, hash and toString depend only on its showTitle flag, and
 * that it never equals its own text form.
 */
package app.browser.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class BrowserOptionsTest {
    @Test
    public void equalityHashAndTextFollowShowTitle() {
        assertEquals(new BrowserOptions(true), new BrowserOptions(true));
        assertNotEquals(new BrowserOptions(true), new BrowserOptions(false));
        assertNotEquals(new BrowserOptions(true), "BrowserOptions(showTitle=true)");
        assertEquals(new BrowserOptions(false).hashCode(), new BrowserOptions(false).hashCode());
        // The true and false values must hash differently, not just compare differently.
        assertNotEquals(new BrowserOptions(true).hashCode(), new BrowserOptions(false).hashCode());
        assertEquals("BrowserOptions(showTitle=true)", new BrowserOptions(true).toString());
    }
}
