// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Holds only the name; Lombok supplies the constructor, getter and equals.
 */
@lombok.Data
public class Command {
	private final String name;
}
