/*
 * Checks the generated BuildConfig constants against the package and build type, and checks that
 * every R resource id is distinct, has top byte 0x7f and keeps one type byte per nested class.
 */
package ru.ixtania.mobile.PRIMO5609;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeneratedClassesTest {
    @Test
    public void buildConfigMatchesPackageAndBuildType() {
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        // DEBUG must be true exactly when BUILD_TYPE is debug.
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueAppIdsWithOneTypePerClass() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte, bits 16 to 23, and later fields
                // must match it.
                if (typeByte == null) typeByte = (id >> 16) & 0xff;
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " shares an id", seen.add(id));
            }
        }
        // Stops the test from passing vacuously when R declares no fields.
        assertTrue("no resource ids found", !seen.isEmpty());
    }
}
