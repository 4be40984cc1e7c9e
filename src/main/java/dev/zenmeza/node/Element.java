/*
 * Native element operations: inserting HTML at a given position, and self-removal.
 */
package dev.zenmeza.node;

public class Element extends Node {

	public native void insertAdjacentHTML(String position, String html);

	public native void remove();

}
