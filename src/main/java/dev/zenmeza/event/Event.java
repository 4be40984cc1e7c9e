/*
 * Empty type passed to listeners; it carries no event data here.
 */
package dev.zenmeza.event;

public class Event {

}
