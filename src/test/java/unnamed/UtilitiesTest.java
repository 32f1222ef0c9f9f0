/*
 * Checks that a Lato load fills the shared cache and a later load returns that cached object, and
 * that kotlinx's systemProp gives null or the passed default for an unset property but the set
 * value once present.
 */
package unnamed;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Lato typeface loader with its cache, and the system-property readers. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void latoTypefaceLoadsOnceAndIsCached() {
        // Emptying the cache first keeps a typeface left by another test from passing this one.
        TypefaceCache.Holder.setTypeface(null);
        Typeface first = TypefaceLoader.loadLatoTypeface(RuntimeEnvironment.getApplication());

        assertNotNull(first);
        assertSame(first, TypefaceCache.Holder.getTypeface());
        // The same object, not just an equal one, shows that the second load came from the cache.
        assertSame(first, TypefaceLoader.loadLatoTypeface(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void propertyReadersFallBackToTheirDefaults() {
        String name = "rescueassist.test.flag";
        System.clearProperty(name);
        assertNull(kotlinx.coroutines.internal.SystemPropsKt.systemProp(name));
        assertTrue(kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, true));
        assertFalse(kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, false));

        System.setProperty(name, "false");
        // A set value beats the default: "false" gives false although true is passed.
        assertFalse(kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, true));
        System.clearProperty(name);
    }
}
