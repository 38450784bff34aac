/*
 * Delivers events to registered objects through one shared subject: each registered object gets
 * its own subscription, and each sent event goes, on the main thread, to that object's methods
 * whose @Subscribe tag equals the event code. Dispatch looks up methods by reflection for every
 * event, walking the class and its superclasses. An object must be registered before an event is
 * sent in order to receive it, because the subject keeps no past events. unRegister disposes the
 * object's subscription.
 */
package com.example.fansonlib.rxbus;

import com.example.fansonlib.rxbus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：send(code[, obj]) 在主线程调用已注册对象中 @Subscribe(eventTag = code) 的方法；
 * 无参方法接收 send(code)，单参数方法接收参数类型相符的 send(code, obj)
 */
public class MyRxbus2 {

    private static volatile MyRxbus2 instance;
    /**
     * Serialized so that send may be called from several threads at once without breaking the
     * subject's ordering rules.
     */
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    /**
     * Maps each registered object to its subscription. Lookups use the object's equals and
     * hashCode, so two equal objects count as one registration.
     */
    private final Map<Object, Disposable> subscribers = new ConcurrentHashMap<>();

    public static MyRxbus2 getInstance() {
        if (instance == null) {
            synchronized (MyRxbus2.class) {
                if (instance == null) {
                    instance = new MyRxbus2();
                }
            }
        }
        return instance;
    }

    /**
     * 注册接收者，重复注册无效
     */
    public void register(final Object subscriber) {
        if (subscriber == null || subscribers.containsKey(subscriber)) {
            return;
        }
        // observeOn moves each delivery to the main thread, whichever thread called send.
        Disposable disposable = bus.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) {
                        deliver(subscriber, event);
                    }
                });
        subscribers.put(subscriber, disposable);
    }

    public void unRegister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        Disposable disposable = subscribers.remove(subscriber);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void send(int code) {
        // hasObject is false for this form, so send(code) reaches only methods that take no
        // parameters.
        bus.onNext(new Event(code, null, false));
    }

    public void send(int code, Object obj) {
        // hasObject is true even when obj is null, so send(code, null) reaches single-parameter
        // methods with a reference type and never reaches no-argument methods.
        bus.onNext(new Event(code, obj, true));
    }

    private void deliver(Object subscriber, Event event) {
        // Stops before Object. getDeclaredMethods includes private methods, which is why invoke
        // calls setAccessible.
        for (Class<?> clz = subscriber.getClass(); clz != null && clz != Object.class; clz = clz.getSuperclass()) {
            for (Method method : clz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.eventTag() != event.code) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // Example: send(7, 3) boxes 3 to Integer, so @Subscribe(eventTag = 7) methods
                // taking int, Integer, Number or Object run, while one taking long or String is
                // skipped.
                if (event.hasObject ? params.length == 1 && accepts(params[0], event.obj) : params.length == 0) {
                    invoke(method, subscriber, event.hasObject ? new Object[]{event.obj} : new Object[0]);
                }
            }
        }
    }

    private static boolean accepts(Class<?> type, Object obj) {
        if (obj == null) {
            // A null argument fits any reference parameter but never a primitive one.
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            // A primitive parameter needs the exact wrapper type: an Integer never matches long,
            // float or double, and short, byte and char parameters never match.
            return (type == int.class && obj instanceof Integer) || (type == long.class && obj instanceof Long)
                    || (type == boolean.class && obj instanceof Boolean) || (type == float.class && obj instanceof Float)
                    || (type == double.class && obj instanceof Double);
        }
        return type.isInstance(obj);
    }

    private static void invoke(Method method, Object subscriber, Object[] args) {
        try {
            // Needed for private or package-private subscriber methods and for subscriber classes
            // not accessible from this package.
            method.setAccessible(true);
            method.invoke(subscriber, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception the subscriber method threw and rethrows it out of the
            // observer's callback inside RxJava.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Message carried through the subject; its fields cannot change after construction.
     */
    private static class Event {
        final int code;
        final Object obj;
        final boolean hasObject;

        Event(int code, Object obj, boolean hasObject) {
            this.code = code;
            this.obj = obj;
            this.hasObject = hasObject;
        }
    }
}
