/*
 * Single shared dispatcher that walks one of EventRegistry's static listener maps per event kind
 * and calls each listener that is still reachable. Every dispatch method follows the same steps:
 * lock the map, iterate its keys, unwrap the soft reference and call the listener. Start and stop
 * share the lifecycle map, and add and remove share the favorite map.
 */
package com.melrelor.doctor.event;

import java.lang.ref.SoftReference;

/**
 * 对监听 App 事件的各种注册表进行分派调用
 */
public class EventDispatcher {

    private static EventDispatcher instance;
    /**
     * Guards lazy creation in getInstance; every call takes this lock, so two threads can never
     * build two instances.
     */
    private static Object LOCK = new Object();

    public static EventDispatcher getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventDispatcher();
            }
            return instance;
        }
    }

    public void dispatchMessage(String msg) {
        // Holding the map's own monitor makes EventRegistry's register and unregister calls, which
        // lock the same map, wait on other threads until every listener here has run.
        synchronized (EventRegistry.messageListeners) {

            // HashMap keys come out in no fixed order, so listeners must not depend on being
            // called in registration order.
            for (String key : EventRegistry.messageListeners.keySet()) {

                SoftReference<MessageListener> reference = EventRegistry.messageListeners.get(key);
                // A soft reference whose listener was reclaimed stays in the map but is skipped
                // here; only unregister removes the entry.
                if (reference != null && reference.get() != null) {
                    MessageListener listener = reference.get();
                    // The referent can be reclaimed between the two get calls, so the fetched
                    // value is checked again before use.
                    if (listener != null) {
                        listener.onMessage(msg);
                    }
                }

            }
        }
    }

    public void dispatchDataChanged() {
        synchronized (EventRegistry.dataListeners) {

            for (String key : EventRegistry.dataListeners.keySet()) {

                SoftReference<DataListener> reference = EventRegistry.dataListeners.get(key);
                if (reference != null && reference.get() != null) {
                    DataListener listener = reference.get();
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }

            }
        }
    }

    /**
     * Same lookup and skip rules as dispatchMessage, applied to lifecycle listeners; dispatchStop
     * walks the same map calling onStop.
     */
    public void dispatchStart(){
        synchronized (EventRegistry.lifecycleListeners) {

            for (String key : EventRegistry.lifecycleListeners.keySet()) {

                SoftReference<LifecycleListener> reference = EventRegistry.lifecycleListeners.get(key);
                if (reference != null && reference.get() != null) {
                    LifecycleListener listener = reference.get();
                    if (listener != null) {
                        listener.onStart();
                    }
                }

            }
        }
    }

    public void dispatchStop(){
        synchronized (EventRegistry.lifecycleListeners) {

            for (String key : EventRegistry.lifecycleListeners.keySet()) {

                SoftReference<LifecycleListener> reference = EventRegistry.lifecycleListeners.get(key);
                if (reference != null && reference.get() != null) {
                    LifecycleListener listener = reference.get();
                    if (listener != null) {
                        listener.onStop();
                    }
                }

            }
        }
    }

    /**
     * Refresh listeners live in their own map, so a favorite change reaches them only through a
     * separate dispatchRefresh call, as FavoriteCallback makes.
     */
    public void dispatchRefresh(){
        synchronized (EventRegistry.refreshListeners) {

            for (String key : EventRegistry.refreshListeners.keySet()) {

                SoftReference<RefreshListener> reference = EventRegistry.refreshListeners.get(key);
                if (reference != null && reference.get() != null) {
                    RefreshListener listener = reference.get();
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }

            }
        }
    }

    /**
     * Add and remove both walk the favorite map; FavoriteCallback fires exactly one of them per
     * successful reply.
     */
    public void dispatchAdd(){
        synchronized (EventRegistry.favoriteListeners) {

            for (String key : EventRegistry.favoriteListeners.keySet()) {

                SoftReference<FavoriteListener> reference = EventRegistry.favoriteListeners.get(key);
                if (reference != null && reference.get() != null) {
                    FavoriteListener listener = reference.get();
                    if (listener != null) {
                        listener.onAdd();
                    }
                }

            }
        }
    }

    public void dispatchRemove(){
        synchronized (EventRegistry.favoriteListeners) {

            for (String key : EventRegistry.favoriteListeners.keySet()) {

                SoftReference<FavoriteListener> reference = EventRegistry.favoriteListeners.get(key);
                if (reference != null && reference.get() != null) {
                    FavoriteListener listener = reference.get();
                    if (listener != null) {
                        listener.onRemove();
                    }
                }

            }
        }
    }

}
