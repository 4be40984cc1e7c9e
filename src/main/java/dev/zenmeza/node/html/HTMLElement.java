package dev.zenmeza.node.html;

import dev.zenmeza.node.Element;

public class HTMLElement extends Element {

	/**
	 * Returns the text content of the HTML element.
	 *
	 * @return The text content of the HTML element.
	 */
	public native String getInnerText();

	/**
	 * Sets the text content of the HTML element.
	 *
	 * @param innerText The new text content of the HTML element.
	 */
	public native void setInnerText(String innerText);

	/**
	 * Declared here so any element exposes a value; HTMLInputElement overrides both with its own
	 * native methods.
	 */
	public native String getValue();

	public native void setValue(String value);

}
