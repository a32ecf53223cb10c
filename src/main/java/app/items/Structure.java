/*
 * Contract pairing a Parser with a Formatter for the same structure.
 */
package app.items;

import formatting.Formatter;

import parsing.Parser;

public interface Structure {
    Parser getParser();

    Formatter getFormat();
}
