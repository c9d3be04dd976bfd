// Stand-in for Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;

import net.minecraftforge.event.*;

public class EventBus {
    private final List<Object[]> handlers = new ArrayList<>();

    /** A Class gives its static handlers, an object its instance ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                handlers.add(new Object[] {statics ? null : target, method});
            }
        }
    }

    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Object[] handler : new ArrayList<>(handlers)) {
                Method method = (Method) handler[1];
                // A canceled event reaches no further handlers; Forge still calls those marked to
                // receive canceled events.
                if (event.isCanceled()) return true;
                if (method.getAnnotation(SubscribeEvent.class).priority() != priority || !fits(method, event)) continue;
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }

    private static boolean fits(Method method, Event event) {
        Type type = method.getGenericParameterTypes()[0];
        return method.getParameterTypes()[0].isInstance(event) && (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).getGenericType());
    }
}
