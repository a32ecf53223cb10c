/*
 * Like Structure, but also exposes the FormField it reads, whose sign SignedFormatStructure
 * collects.
 */
package app.items;

import formatting.Formatter;

import parsing.Parser;

public interface StructureSource {
    Parser getParser();

    Formatter getFormat();

    FormField getField();
}
