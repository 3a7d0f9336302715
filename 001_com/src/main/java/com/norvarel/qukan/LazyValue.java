/*
 * Builds its value on the first get() using double-checked locking. A null from create() is not
 * cached, so create runs again on the next get.
 */
package com.norvarel.qukan;

abstract public class LazyValue<T> {
    private volatile T instance = null;

    public T get() {
        if (instance != null) {
            return instance;
        }
        synchronized (this) {
            if (instance != null) {
                return instance;
            }
            instance = create();
        }
        return instance;
    }

    abstract public T create();
}
