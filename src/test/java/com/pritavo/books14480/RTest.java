/*
 * Reflects over every nested class of R, checking that each public int field has top byte 0x7f,
 * shares one second byte within its class, and is unique, with a different second byte for each
 * class.
 */
package com.pritavo.books14480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndEntry() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The unsigned shift keeps the top byte positive, so 0x7f030005 >>> 24 gives 0x7f.
                assertEquals(field.getName(), 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field fixes the class's second byte, giving 0x03 for 0x7f030005.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(field.getName(), typeByte, (id >> 16) & 0xff);
                assertTrue(field.getName(), ids.add(id));
            }
            // A class with no fields keeps -1, so two field-less classes would collide here.
            assertTrue(type.getSimpleName(), typeBytes.add(typeByte));
        }
        assertEquals(8, typeBytes.size());
    }
}
