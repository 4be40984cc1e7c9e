/*
 * Input element redeclaring value access as its own native getter and setter.
 */
package dev.zenmeza.node.html;

public class HTMLInputElement extends HTMLElement {

	@Override
	public native String getValue();

	@Override
	public native void setValue(String value);

}
