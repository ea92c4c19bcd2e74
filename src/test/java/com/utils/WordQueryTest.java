/*
 * Tests that WordQuery joins pinyin and first strokes across the characters of a string, and that
 * a missing dictionary resource surfaces as DictLoadException.
 */
package com.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

class WordQueryTest {

    @Test
    void firstStrokesOfEachCharacter() throws DictLoadException {
        assertEquals("丨丨丿", WordQuery.queryWordInfo("中国人").getFirstStrokesStr());
        // As asserted, a character without an entry adds a single '?' and the known characters
        // keep their positions.
        assertEquals("丿?", WordQuery.queryWordInfo("你龘").getFirstStrokesStr());
    }

    @Test
    void wholePinyinJoinsEachCharacter() throws DictLoadException {
        assertEquals("zhongguo", WordQuery.queryWordInfo("中国").getWholePinyinStr());
        // Pinyin syllables are joined with no separator.
        assertEquals("ni?", WordQuery.queryWordInfo("你龘").getWholePinyinStr());
    }

    @Test
    void missingDictionaryThrowsDictLoadException() throws Exception {
        URL classes = WordQuery.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, WordQuery is defined anew by this loader rather than reused from the
        // test's classes.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null) {
            @Override
            public URL findResource(String name) {
                // Only the resource ending in ZiYinBi.txt is hidden, so class files still resolve.
                return name.endsWith("ZiYinBi.txt") ? null : super.findResource(name);
            }
        }) {
            Class<?> query = loader.loadClass("com.utils.WordQuery");
            // Reflection is needed because this loader's class is a different type from the
            // imported one, and its exception arrives wrapped.
            InvocationTargetException e = assertThrows(InvocationTargetException.class,
                    () -> query.getMethod("queryWordInfo", String.class).invoke(null, "中"));
            // The cause must match this loader's DictLoadException, not the test's copy.
            assertInstanceOf(loader.loadClass("com.utils.DictLoadException"), e.getCause());
        }
    }
}
