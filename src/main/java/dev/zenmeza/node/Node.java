package dev.zenmeza.node;

import dev.zenmeza.event.EventTarget;

public class Node extends EventTarget {

	/**
	 * Starts null; it is a plain Java field, separate from the native accessors below.
	 */
	public String id = null;

	/**
	 * Returns the text content of the node.
	 *
	 * @return The text content of the node.
	 */
	public native String getTextContent();

	/**
	 * Sets the text content of the node.
	 *
	 * @param textContent The new text content of the node.
	 */
	public native void setTextContent(String textContent);

}
