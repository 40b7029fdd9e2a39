package app.work;

import android.view.WindowInsets;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import entries.EntryValue;

import media.MediaItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// Shared implementation of several single-method interfaces; kind selects the behaviour.
public final class SwitchDispatcher
        implements metadata.FramePredicate, consumers.ValueConsumer, Function,
        ObjectConstructor, extractor.ExtractorsFactory {

    public final int kind;

    public SwitchDispatcher(int kind) { this.kind = kind; }

    /**
     * Always kind 27; settings is never read, and apply then returns its input cast to Track.
     */
    public SwitchDispatcher(formats.Settings settings) { kind = 27; }

    @Override public boolean evaluate(int state, int c1, int c2, int c3, int c4) {
        // Matches the frame ids COMM and MLLT; the fourth character is not checked when state is 2
        return (c1 == 67 && c2 == 79 && c3 == 77 && (c4 == 77 || state == 2))
            || (c1 == 77 && c2 == 76 && c3 == 76 && (c4 == 84 || state == 2));
    }

    /**
     * Only a null check: throws NullPointerException when payload is null, otherwise does nothing.
     */
    @Override public void accept(Object item) {
        ((MediaItem) item).payload.getClass();
    }

    /**
     * The input's type must match the kind; kind 27 and any unlisted kind both return the input
     * cast to Track.
     */
    @Override public Object apply(Object input) {
        switch (this.kind) {
            case 3: {
                extractor.Extractor instance = (extractor.Extractor) input;
                return instance.getClass().getSimpleName();
            }
            case 4:
                // Each item goes through a kind 6 dispatcher, which reads its value field, and the
                // result goes to ImmutableList.copyOf.
                return ImmutableList.copyOf(
                        Lists.transform(((media.MediaHolder) input).content().items, new SwitchDispatcher(6)));
            case 6: return ((EntryValue) input).value;
            case 25: return ((parsing.ParsedEntry) input).first;
            case 26: return ((parsing.ParsedEntry) input).second;
            case 27: return (formats.Track) input;
            default: return (formats.Track) input;
        }
    }

    @Override public extractor.Extractor[] createExtractors() {
        // Builds a new one-element array on every call, so no array is shared between callers.
        return new extractor.Extractor[] {
            new formats.StreamExtractor(parsing.ParserFactory.DEFAULT, 16)
        };
    }

    @Override
    public Object construct() {
        // Kinds 15 to 22 choose a collection type; any other kind, including those used by apply,
        // gets a TreeMap.
        return switch (this.kind) {
            case 15 -> new LinkedHashMap<Object, Object>();
            case 16 -> new LinkedTreeMap<Object, Object>(true);
            case 17 -> new TreeSet<Object>();
            case 18 -> new LinkedHashSet<Object>();
            case 19 -> new ArrayDeque<Object>();
            case 20 -> new ArrayList<Object>();
            case 21 -> new ConcurrentSkipListMap<Object, Object>();
            case 22 -> new ConcurrentHashMap<Object, Object>();
            default -> new TreeMap<Object, Object>();
        };
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Declared void but never returns normally, so callers still need their own throw or return
     * for flow analysis.
     */
    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Parts are joined with no separator; prefix "at " with 3, "a" and "b" gives "at 3ab".
     */
    public static void throwJsonError(String prefix, int number, Object first, Object second) {
        String message = new StringBuilder(prefix).append(number).append(first).append(second).toString();
        throw new JsonParseException(message);
    }

    public static void throwIllegalArgumentWith(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * value must not be null, since toString is called directly; the other helpers append null as
     * "null".
     */
    public static void throwJsonErrorFor(Object value, String prefix) {
        throw new JsonParseException(new StringBuilder(prefix).append(value.toString()).toString());
    }
}
