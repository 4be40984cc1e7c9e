// A stand-in for the browser that hosts the page: binds dev.zenmeza's native methods to a jsoup page.
import dev.zenmeza.event.Event;
import dev.zenmeza.node.html.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.agent.builder.AgentBuilder;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.*;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static net.bytebuddy.matcher.ElementMatchers.*;

public class Browser {

	public static PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
	public static org.jsoup.nodes.Document page;
	private static final Map<Object, Element> elements = new IdentityHashMap<>();
	private static final Map<Element, Object> objects = new IdentityHashMap<>();
	private static final List<Listener> listeners = new ArrayList<>();

	private record Listener(Object target, String type, Consumer<Object> listener) {}

	static {
		new AgentBuilder.Default().with(AgentBuilder.TypeStrategy.Default.REDEFINE).type(nameStartsWith("dev.zenmeza."))
				.transform((builder, type, loader, module, domain) -> builder.method(isNative())
						.intercept(MethodDelegation.withDefaultConfiguration().filter(named("call")).to(Browser.class)))
				.installOn(ByteBuddyAgent.install());
	}

	/**
	 * Opens the page of start class args[0]; prints its body then and after each typed line.
	 */
	public static void main(String[] args) throws Exception {
		open(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line = ""; line != null; line = in.readLine()) {
			String[] words = line.split(" ", 3);
			if (words[0].equals("type")) type(words[1], words.length > 2 ? words[2] : "");
			if (words[0].equals("click")) click(words[1]);
			out.println(page.body().html());
		}
	}

	/**
	 * Loads index.html afresh and calls main of the start class.
	 */
	public static void open(String start) throws Exception {
		page = Jsoup.parse(Browser.class.getResourceAsStream("/index.html"), "UTF-8", "");
		elements.clear();
		objects.clear();
		listeners.clear();
		objects.put(page, new dev.zenmeza.Document());
		elements.put(objects.get(page), page);
		Class.forName(start).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}

	public static void type(String id, String text) {
		page.getElementById(id).val(text);
	}

	public static void click(String id) {
		// The click reaches only listeners on that element itself. In a browser, a click bubbles
		// up to the listeners of its ancestors too.
		fire(object(page.getElementById(id)), "click", new Event());
	}

	/**
	 * Does the work of every native method of dev.zenmeza.
	 */
	@RuntimeType
	public static Object call(@This(optional = true) Object self, @Origin Method method, @AllArguments Object[] args) {
		Element element = elements.get(self);
		switch (method.getName()) {
			case "alert" -> out.println("alert: " + args[0]);
			case "getDefault" -> { return objects.get(page); }
			case "getElementById" -> { return object(page.getElementById((String) args[0])); }
			case "getTextContent" -> { return element.wholeText(); }
			case "getInnerText" -> { return element.text(); }
			case "setTextContent", "setInnerText" -> element.text((String) args[0]);
			case "getValue" -> { return element.val(); }
			case "setValue" -> element.val((String) args[0]);
			case "insertAdjacentHTML" -> {
				String html = (String) args[1];
				switch ((String) args[0]) {
					case "beforebegin" -> element.before(html);
					case "afterbegin" -> element.prepend(html);
					case "beforeend" -> element.append(html);
					case "afterend" -> element.after(html);
					default -> throw new IllegalArgumentException((String) args[0]);
				}
			}
			case "remove" -> element.remove();
			case "addEventListener" -> listeners.add(new Listener(self, (String) args[0], (Consumer<Object>) args[1]));
			// Drops every listener of this type on the target, whatever listener is passed. The
			// DOM's removeEventListener removes only the one that matches the given listener.
			case "removeEventListener" -> listeners.removeIf(listener -> listener.target == self && listener.type.equals(args[0]));
			// Runs every listener on the target, whatever the event's type. The DOM's
			// dispatchEvent runs only the listeners registered for that type.
			case "dispatchEvent" -> fire(self, null, args[0]);
		}
		return null;
	}

	/**
	 * The one object for that element, null for none.
	 */
	private static Object object(Element element) {
		if (element == null) return null;
		return objects.computeIfAbsent(element, key -> {
			Object object;
			if (key.tagName().equals("input")) object = new HTMLInputElement();
			else object = new HTMLElement();
			elements.put(object, key);
			return object;
		});
	}

	/**
	 * Runs the target's listeners of that type, or all for a null type, in the order they were added.
	 */
	private static void fire(Object target, String type, Object event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (listener.target == target && (type == null || listener.type.equals(type))) listener.listener.accept(event);
		}
	}

}
