// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: an event posted with a tag reaches
// every registered @Subscriber method whose parameter type accepts the event and whose tag is the same.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /** Registers every @Subscriber method of the object and of its superclasses. A second call adds nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                    break;
                }
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber ann = m.getAnnotation(Subscriber.class);
                    if (ann == null || m.getParameterTypes().length != 1) {
                        continue;
                    }
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, box(m.getParameterTypes()[0]), ann.tag(), ann.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).target == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) {
                    return true;
                }
            }
        }
        return false;
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> matches = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.type.isInstance(event) && s.tag.equals(tag)) {
                    matches.add(s);
                }
            }
        }
        for (Subscription s : matches) {
            deliver(s, event);
        }
    }

    private void deliver(final Subscription s, final Object event) {
        Runnable call = () -> s.invoke(event);
        switch (s.mode) {
            case POST_THREAD:
                call.run();
                break;
            case ASYNC:
                mAsync.execute(call);
                break;
            case MAIN:
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mMainHandler.post(call);
                }
                break;
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Class<?> type, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.type = type;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
