/*
 * Tests SwitchDispatcher, whose int kind picks what each method does. The areas covered are a
 * four-character frame id predicate, a payload check, value mappings by kind, an extractor
 * factory, a collection constructor, and static helpers that throw with their arguments joined
 * into the message. Each test builds fresh dispatchers for the kind under test.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;

import entries.EntryValue;

import formats.StreamExtractor;
import formats.Track;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import media.MediaHolder;
import media.MediaItem;

import org.junit.Test;

import parsing.ParsedEntry;

public class SwitchDispatcherTest {
    /**
     * Splits a four-character id into chars; a shorter id throws StringIndexOutOfBoundsException
     * before the dispatcher is reached.
     */
    private static boolean evaluate(int state, String id) {
        return new SwitchDispatcher(0).evaluate(state, id.charAt(0), id.charAt(1), id.charAt(2), id.charAt(3));
    }

    @Test
    public void framePredicateMatchesCommAndMllt() {
        // State 3 needs the full COMM id and state 4 the full MLLT id; a wrong last letter fails.
        // State 2 accepts ids that share the first three letters of COMM or MLLT, such as COMX and
        // MLLX, but rejects TALX.
        assertTrue(evaluate(3, "COMM"));
        assertTrue(evaluate(4, "MLLT"));
        assertFalse(evaluate(3, "COMX"));
        assertFalse(evaluate(3, "MLLX"));
        assertFalse(evaluate(3, "TIT2"));
        assertTrue(evaluate(2, "COMX"));
        assertTrue(evaluate(2, "MLLX"));
        assertFalse(evaluate(2, "TALX"));
    }

    @Test
    public void acceptNeedsAPayload() {
        // A MediaItem with a non-null payload passes silently; a null payload throws
        // NullPointerException.
        new SwitchDispatcher(0).accept(new MediaItem("data"));
        assertThrows(NullPointerException.class, () -> new SwitchDispatcher(0).accept(new MediaItem(null)));
    }

    @Test
    public void applyByKind() {
        // Kind 3 maps an extractor to its simple class name, kind 4 maps a holder's entries to an
        // ImmutableList of their values in order, and kind 6 maps an entry to its value.
        assertEquals("StreamExtractor", new SwitchDispatcher(3).apply(new StreamExtractor(null, 0)));
        Object values = new SwitchDispatcher(4).apply(new MediaHolder(
                List.of(new EntryValue("a"), new EntryValue("b"), new EntryValue("c"))));
        assertTrue(values instanceof ImmutableList);
        assertEquals(List.of("a", "b", "c"), values);
        assertEquals("v", new SwitchDispatcher(6).apply(new EntryValue("v")));
        ParsedEntry entry = new ParsedEntry("one", "two");
        // Kinds 25 and 26 pick the first and the second field of a ParsedEntry.
        assertEquals("one", new SwitchDispatcher(25).apply(entry));
        assertEquals("two", new SwitchDispatcher(26).apply(entry));
        Track track = new Track();
        // The Settings constructor and the fallback kind 99 both return the track itself. The
        // fallback casts its argument, so a non-track throws ClassCastException.
        assertSame(track, new SwitchDispatcher(new formats.Settings()).apply(track));
        assertSame(track, new SwitchDispatcher(99).apply(track));
        assertThrows(ClassCastException.class, () -> new SwitchDispatcher(99).apply("not a track"));
    }

    @Test
    public void createExtractorsGivesANewArrayEachCall() {
        SwitchDispatcher factory = new SwitchDispatcher(0);
        // Each call builds a new one-element array holding a new StreamExtractor; neither the
        // array nor the extractor is shared between calls.
        extractor.Extractor[] first = factory.createExtractors();
        assertEquals(1, first.length);
        assertTrue(first[0] instanceof StreamExtractor);
        assertNotSame(first, factory.createExtractors());
        assertNotSame(first[0], factory.createExtractors()[0]);
    }

    @Test
    public void constructByKind() {
        Class<?>[] expected = {LinkedHashMap.class, LinkedTreeMap.class, TreeSet.class, LinkedHashSet.class,
                ArrayDeque.class, ArrayList.class, ConcurrentSkipListMap.class, ConcurrentHashMap.class};
        // Kinds 15 to 22 map in order onto the expected classes, and kinds 14 and 23, just outside
        // that range, both give TreeMap.
        for (int kind = 15; kind <= 22; kind++) {
            assertEquals(expected[kind - 15], new SwitchDispatcher(kind).construct().getClass());
        }
        assertEquals(TreeMap.class, new SwitchDispatcher(14).construct().getClass());
        assertEquals(TreeMap.class, new SwitchDispatcher(23).construct().getClass());
    }

    @Test
    public void throwHelpersJoinTheirMessages() {
        // Each helper joins its arguments into the message. throwIllegalArgument,
        // throwIllegalState and throwJsonErrorFor take the value first and the prefix second, yet
        // the message starts with the prefix, as in "state 5".
        assertEquals("bad 7", assertThrows(AssertionError.class, () -> SwitchDispatcher.throwAssertion("bad 7")).getMessage());
        assertEquals("key: null", assertThrows(IllegalArgumentException.class,
                () -> SwitchDispatcher.throwIllegalArgument(null, "key: ")).getMessage());
        assertEquals("at 3ab", assertThrows(JsonParseException.class,
                () -> SwitchDispatcher.throwJsonError("at ", 3, "a", "b")).getMessage());
        assertEquals("pair xy", assertThrows(IllegalArgumentException.class,
                () -> SwitchDispatcher.throwIllegalArgumentWith("pair ", "x", "y")).getMessage());
        assertEquals("state 5", assertThrows(IllegalStateException.class,
                () -> SwitchDispatcher.throwIllegalState(5, "state ")).getMessage());
        assertEquals("json 1.5", assertThrows(JsonParseException.class,
                () -> SwitchDispatcher.throwJsonErrorFor(1.5, "json ")).getMessage());
        // A null value makes throwJsonErrorFor throw NullPointerException instead of the JSON
        // error, while throwIllegalArgument prints null.
        assertThrows(NullPointerException.class, () -> SwitchDispatcher.throwJsonErrorFor(null, "json "));
    }
}
