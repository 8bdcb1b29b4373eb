/*
 * Keeps five static string-keyed maps of listeners, one per event kind, that EventDispatcher reads
 * when it dispatches. Each listener is held only through a SoftReference. Register stores or
 * replaces the entry for a key, and unregister drops it. Every method synchronizes on its own map,
 * the same object the dispatcher locks, so changes and dispatches on one map never overlap.
 */
package com.melrelor.doctor.event;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 事件注册表
 */

public class EventRegistry {

    /**
     * A key holds at most one listener, so a second registration under the same key replaces the
     * first.
     */
    public static final HashMap<String, SoftReference<DataListener>> dataListeners;
    public static final HashMap<String, SoftReference<MessageListener>> messageListeners;
    public static final HashMap<String, SoftReference<LifecycleListener>> lifecycleListeners;
    public static final HashMap<String, SoftReference<RefreshListener>> refreshListeners;
    public static final HashMap<String, SoftReference<FavoriteListener>> favoriteListeners;

    static {

        // All five maps exist once the class loads, before any register or dispatch call reaches
        // them.
        dataListeners = new HashMap<String, SoftReference<DataListener>>();
        messageListeners = new HashMap<String, SoftReference<MessageListener>>();
        lifecycleListeners = new HashMap<String, SoftReference<LifecycleListener>>();
        refreshListeners = new HashMap<String, SoftReference<RefreshListener>>();
        favoriteListeners = new HashMap<String, SoftReference<FavoriteListener>>();

    }

    public static void registerData(String key, DataListener listener) {
        synchronized (dataListeners) {
            SoftReference<DataListener> reference = dataListeners.get(key);
            // Clearing only cuts the old SoftReference's link; the replaced listener itself is not
            // notified and stays alive if something else holds it.
            if (reference != null && reference.get() != null){ reference.clear(); }
            // Only a soft reference is stored, so the registry alone does not keep the listener
            // reachable; a listener nothing else holds can be reclaimed under memory pressure and
            // then silently stops receiving events. A null listener is stored too and is skipped
            // on dispatch.
            dataListeners.put(key, new SoftReference<DataListener>(listener));
        }
    }

    /**
     * Unknown keys are harmless: get returns null and remove does nothing.
     */
    public static void unregisterData(String key) {
        synchronized (dataListeners) {
            SoftReference<DataListener> reference = dataListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            dataListeners.remove(key);
        }
    }

    /**
     * The message, lifecycle, refresh and favorite pairs below repeat the data pair's lock,
     * replace and remove steps on their own maps.
     */
    public static void registerMessage(String key, MessageListener listener) {
        synchronized (messageListeners) {
            SoftReference<MessageListener> reference = messageListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            messageListeners.put(key, new SoftReference<MessageListener>(listener));
        }
    }

    public static void unregisterMessage(String key) {
        synchronized (messageListeners) {
            SoftReference<MessageListener> reference = messageListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            messageListeners.remove(key);
        }
    }

    public static void registerLifecycle(String key, LifecycleListener listener){
        synchronized (lifecycleListeners) {
            SoftReference<LifecycleListener> reference = lifecycleListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            lifecycleListeners.put(key, new SoftReference<LifecycleListener>(listener));
        }
    }

    public static void unregisterLifecycle(String key){
        synchronized (lifecycleListeners) {
            SoftReference<LifecycleListener> reference = lifecycleListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            lifecycleListeners.remove(key);
        }
    }

    public static void registerRefresh(String key, RefreshListener listener){
        synchronized (refreshListeners) {
            SoftReference<RefreshListener> reference = refreshListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            refreshListeners.put(key, new SoftReference<RefreshListener>(listener));
        }
    }

    public static void unregisterRefresh(String key){
        synchronized (refreshListeners) {
            SoftReference<RefreshListener> reference = refreshListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            refreshListeners.remove(key);
        }
    }

    public static void registerFavorite(String key, FavoriteListener listener){
        synchronized (favoriteListeners) {
            SoftReference<FavoriteListener> reference = favoriteListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            favoriteListeners.put(key, new SoftReference<FavoriteListener>(listener));
        }
    }

    public static void unregisterFavorite(String key){
        synchronized (favoriteListeners) {
            SoftReference<FavoriteListener> reference = favoriteListeners.get(key);
            if (reference != null && reference.get() != null) {
                reference.clear();
            }
            favoriteListeners.remove(key);
        }
    }

}
