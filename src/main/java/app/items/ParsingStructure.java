/*
 * Marker subtype of Structure that adds no members of its own.
 */
package app.items;

public interface ParsingStructure extends Structure {
}
