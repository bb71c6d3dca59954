/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * @SubscribeEvent listeners know their event type (and generic argument). addListener consumers do not: they get
 * every event, and a ClassCastException from the consumer's own argument cast (top frame: {@link #call}) means
 * "not this listener's type"; the event class is then skipped for that consumer.
 */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic,
                            Consumer<Event> target, Set<Class<?>> rejected) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        // Registering the same target twice adds its listeners again here, whereas Forge's bus
        // ignores a target it already holds.
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // An annotated method without exactly one parameter is skipped here, whereas Forge's
            // bus throws IllegalArgumentException for it.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
            Type generic = m.getGenericParameterTypes()[0] instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType p) generic = p.getRawType();
            m.setAccessible(true);
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic instanceof Class<?> ? generic : null, event -> {
                try {
                    m.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, null));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(new Listener(EventPriority.NORMAL, false, Event.class, null, (Consumer<Event>) consumer, ConcurrentHashMap.newKeySet()));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled() || !l.type().isInstance(event)) continue;
            if (l.generic() != null && !(event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType()))) continue;
            if (l.rejected() == null) {
                l.target().accept(event);
            } else if (!l.rejected().contains(event.getClass())) {
                try {
                    call(l.target(), event);
                } catch (ClassCastException e) {
                    StackTraceElement[] trace = e.getStackTrace();
                    int top = trace.length > 1 && trace[0].getClassName().contains("$$Lambda") ? 1 : 0;
                    if (trace.length == 0 || !trace[top].getClassName().equals(EventBus.class.getName()) || !trace[top].getMethodName().equals("call")) throw e;
                    l.rejected().add(event.getClass());
                }
            }
        }
        return event.isCanceled();
    }

    private static void call(Consumer<Event> target, Event event) {
        target.accept(event);
    }
}
