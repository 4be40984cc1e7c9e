/*
 * Native entry point to the page document, looking up HTML elements by id.
 */
package dev.zenmeza;

import dev.zenmeza.node.Node;
import dev.zenmeza.node.html.HTMLElement;

public class Document extends Node {

	public static native Document getDefault();

	public native HTMLElement getElementById(String id);

}
