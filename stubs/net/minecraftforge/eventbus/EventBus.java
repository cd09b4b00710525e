// Stand-in for Forge's MOD and FORGE event buses: by priority, the @SubscribeEvent methods that take the event;
// once cancelled, only those that receive cancelled events.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
	public static final EventBus MOD = new EventBus();
	public static final EventBus FORGE = new EventBus();
	private final List<Method> handlers = new ArrayList<>();

	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(method);
		}
		handlers.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
	}

	public boolean post(Event event) throws ReflectiveOperationException {
		for (Method handler : handlers) {
			if (handler.getParameterTypes()[0].isInstance(event)
					&& (!event.isCanceled() || handler.getAnnotation(SubscribeEvent.class).receiveCanceled())) {
				handler.setAccessible(true);
				handler.invoke(null, event);
			}
		}
		return event.isCanceled();
	}
}
