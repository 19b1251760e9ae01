// Stand-in for RxBus 1.x/2.x com.hwangjr.rxbus.Bus (unserved library): delivers post(tag, event) to registered @Subscribe methods.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Bus {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();

    /** Handlers by tag. */
    private final Map<String, List<EventHandler>> handlers = new HashMap<>();

    /**
     * Indexes the @Subscribe methods of target's class and its superclasses under each of their
     * tags. An object already registered is not added twice.
     */
    public synchronized void register(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                // A method whose Subscribe lists no tags is indexed under none and never called
                // here, whereas RxBus files it under its default tag.
                for (Tag tag : subscribe.tags()) {
                    List<EventHandler> list = handlers.get(tag.value());
                    if (list == null) {
                        list = new ArrayList<>();
                        handlers.put(tag.value(), list);
                    }
                    if (!contains(list, target, method)) {
                        list.add(new EventHandler(target, method, subscribe.thread()));
                    }
                }
            }
        }
    }

    /** Removes every handler of target; deliveries already queued for it are dropped. */
    public synchronized void unregister(Object target) {
        for (List<EventHandler> list : handlers.values()) {
            for (Iterator<EventHandler> it = list.iterator(); it.hasNext(); ) {
                EventHandler handler = it.next();
                if (handler.target == target) {
                    handler.active = false;
                    it.remove();
                }
            }
        }
    }

    /**
     * Calls each handler registered under tag whose parameter type accepts event, on the thread its
     * annotation names. No handler means nothing happens.
     */
    public void post(String tag, final Object event) {
        List<EventHandler> targets;
        synchronized (this) {
            List<EventHandler> list = handlers.get(tag);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (final EventHandler handler : targets) {
            if (event != null && !handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    handler.invoke(event);
                }
            };
            if (handler.thread == EventThread.IO) {
                IO_EXECUTOR.execute(call);
            } else {
                MAIN_HANDLER.post(call);
            }
        }
    }

    private static boolean contains(List<EventHandler> list, Object target, Method method) {
        for (EventHandler handler : list) {
            if (handler.target == target && handler.method.getName().equals(method.getName())
                    && Arrays.equals(handler.method.getParameterTypes(), method.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private static class EventHandler {
        final Object target;
        final Method method;
        final EventThread thread;
        volatile boolean active = true;

        EventHandler(Object target, Method method, EventThread thread) {
            this.target = target;
            this.method = method;
            this.thread = thread;
        }

        void invoke(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Could not dispatch event to " + method, e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
