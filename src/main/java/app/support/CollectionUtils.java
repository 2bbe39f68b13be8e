/*
 * Null-safe emptiness checks: each returns false for null, and true only when the collection or
 * map holds at least one entry.
 */
package app.support;

import java.util.Collection;
import java.util.Map;

import org.jetbrains.annotations.Contract;

public class CollectionUtils {
    @Contract(value = "null -> false", pure = true)
    public static boolean isNotEmpty(Collection collection) {
        return (collection != null && !collection.isEmpty());
    }

    @Contract(value = "null -> false", pure = true)
    public static boolean isMapNotEmpty(Map map) {
        return (map != null && !map.isEmpty());
    }
}
