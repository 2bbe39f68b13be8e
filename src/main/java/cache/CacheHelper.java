package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存对象缓存
 * <p>
 * Holds objects for the life of the process (app info, user info, drafts in progress ...). Values
 * may be null; callers cast what they read.
 */
public class CacheHelper {

    private static final CacheHelper INSTANCE = new CacheHelper();

    private final Map<String, Object> cache = new HashMap<>();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String key) {
        return cache.get(key);
    }

    public synchronized void put(String key, Object value) {
        cache.put(key, value);
    }

    public synchronized void remove(String key) {
        cache.remove(key);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
