import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;

import java.io.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

public class DomTestTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Element list;

	@Before
	public void open() throws Exception {
		// Browser prints alerts to Browser.out, so pointing it at printed lets a test read them
		// back.
		Browser.out = new PrintStream(printed, true, UTF_8);
		Browser.open("DomTest");
		list = Browser.page.getElementById("todoList");
	}

	private void add(String text) {
		Browser.type("textBox", text);
		Browser.click("append");
		assertEquals("", Browser.page.getElementById("textBox").val());
	}

	@Test
	public void addsTodosNewestFirstAsText() {
		add("milk");
		add("<b>x</b>");
		assertEquals(2, list.childrenSize());
		for (Element box : list.children()) {
			assertEquals(box.id(), box.child(1).id() + "Box");
			assertEquals("Delete", box.child(1).text());
		}
		assertEquals("<b>x</b>", list.child(0).child(0).text());
		assertEquals("milk", list.child(1).child(0).text());
	}

	@Test
	public void emptyTodoAlertsAndAddsNothing() {
		Browser.click("append");
		assertEquals("alert: TODOを入力してください。", printed.toString(UTF_8).strip());
		assertEquals(0, list.childrenSize());
	}

	@Test
	public void deleteRemovesThatTodoAlone() {
		add("a");
		add("b");
		String kept = list.child(0).id();
		Browser.click(list.child(1).child(1).id());
		assertEquals(1, list.childrenSize());
		assertEquals(kept, list.child(0).id());
	}
}
