/*
 * Pairs a primary structure with alternative structures. Parsing always delegates to the primary
 * source, while formatting gathers the source format and then each alternative's format into one
 * Formatter.
 */
package app.items;

import builders.MarkerList;

import collections.EmptyLists;

import formatting.Formatter;

import java.util.ArrayList;

import helpers.TripDetailsHelper;

import parsing.Parser;

public final class AlternativesParsing implements ParsingStructure {
    public final ScrollCaptureHost source;
    public final ArrayList alternatives;

    public AlternativesParsing(ScrollCaptureHost source, ArrayList alternatives) {
        this.source = source;
        this.alternatives = alternatives;
    }

    @Override
    public final Parser getParser() {
        return this.source.getParser();
    }

    @Override
    public final Formatter getFormat() {
        MarkerList formatList = TripDetailsHelper.newBuilder();
        formatList.add(this.source.getFormat());
        // Order matters: the source format is added first, then the alternatives in list order,
        // and each alternative's getFormat runs again on every call.
        for (Structure alt : (ArrayList<Structure>) this.alternatives) {
            formatList.add(alt.getFormat());
        }
        return new Formatter(EmptyLists.INSTANCE, TripDetailsHelper.build(formatList));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AlternativesParsing) {
            AlternativesParsing other = (AlternativesParsing) obj;
            return this.source.equals(other.source) && this.alternatives.equals(other.alternatives);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.source.hashCode();
        // Standard 31-multiplier combination; for example, a source hash of 2 and a list hash of 5
        // give 2 * 31 + 5 = 67.
        return this.alternatives.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Only the alternatives appear in the string; the source is left out.
        return "AlternativesParsing(" + this.alternatives + ")";
    }
}
