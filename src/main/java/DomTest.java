import dev.zenmeza.$;
import dev.zenmeza.Document;
import dev.zenmeza.event.Event;
import dev.zenmeza.node.html.HTMLElement;
import dev.zenmeza.node.html.HTMLInputElement;

import java.util.function.Consumer;

public class DomTest {
	private static int count = 0;

	public static void main(String[] args) {
		Document document = Document.getDefault();
		HTMLElement button = document.getElementById("append");
		HTMLElement todoList = document.getElementById("todoList");
		HTMLInputElement textBox = (HTMLInputElement) document.getElementById("textBox");

		button.addEventListener("click", new Consumer<Event>() {
			@Override
			public void accept(Event event) {
				// Captures the current counter so a later delete click removes this entry, not
				// whatever count holds by then.
				final int id = count;
				if(textBox.getValue().equals("")) {
					$.alert("TODOを入力してください。");
					return;
				}
				todoList.insertAdjacentHTML("afterbegin", "<div class=\"todoBox\" id=\"todo" + count + "Box\"><p>" + escapeHtml(textBox.getValue()) + "</p><button id=\"todo" + count + "\" class=\"deleteButton\">Delete</button></div>");
				document.getElementById("todo" + count).addEventListener("click", new Consumer<Event>() {
					@Override
					public void accept(Event event) {
						document.getElementById("todo" + id + "Box").remove();
					}
				});
				textBox.setValue("");
				count++;
			}
		});
	}

	// Escapes user text so it is shown as text rather than parsed as markup.
	private static String escapeHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
