/*
 * Native hooks for registering event listeners, removing them by event type, and dispatching
 * events.
 */
package dev.zenmeza.event;

import java.util.function.Consumer;

public class EventTarget {

	public native void addEventListener(String type, Consumer<Event> listener);

	public native void removeEventListener(String type);

	public native void dispatchEvent(Event event);

}
