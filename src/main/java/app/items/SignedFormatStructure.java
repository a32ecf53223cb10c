/*
 * Wraps a structure whose fields carry signs. Construction collects the distinct non-null signs of
 * every source reached from the structure and rejects a structure that has none. Parsing runs the
 * inner parser through a WrappedParser with a SignHandler bound to this object. Formatting puts a
 * sign formatter in front of the inner format before combining the two.
 */
package app.items;

import app.ui.settings.AppUiHelpers;
import app.ui.transit.IconRef;

import app.taxi.util.TaxiActions;

import builders.MarkerList;

import callbacks.IndexedCallback;

import collections.EmptyLists;
import collections.ListUtils;
import collections.ListUtils2;

import formatting.Formatter;
import formatting.SignFormatter;

import handlers.SignHandler;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import helpers.TripDetailsHelper;

import parsing.Parser;
import parsing.WrappedParser;

public final class SignedFormatStructure implements ParsingStructure {
    public final StructureHolder structure;
    public final Set signs;

    public SignedFormatStructure(StructureHolder structure) {
        this.structure = structure;
        MarkerList formatsList = TripDetailsHelper.newBuilder();
        // collectClassNames fills the builder from the structure; each collected element must be a
        // StructureSource, or the cast below throws.
        AppUiHelpers.collectClassNames(formatsList, structure);
        MarkerList formatsList2 = TripDetailsHelper.build(formatsList);
        ArrayList<IconRef> signsList = new ArrayList<>();
        ListIterator formatIterator = formatsList2.listIterator(0);
        while (formatIterator.hasNext()) {
            IconRef sign = ((StructureSource) formatIterator.next()).getField().getSign();
            if (sign != null) {
                signsList.add(sign);
            }
        }
        // Converting to a set drops duplicate signs, so two fields with the same sign add only one
        // entry.
        this.signs = ListUtils.toSet(signsList);
        // Emptiness is checked after nulls are filtered out, so a structure whose fields all lack
        // a sign is rejected with IllegalArgumentException.
        if (this.signs.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final Parser getParser() {
        Parser parser = this.structure.inner.getParser();
        return new WrappedParser(parser, new SignHandler(this));
    }

    @Override
    public final Formatter getFormat() {
        Formatter[] formats = new Formatter[2];
        // The sign formatter is first in the array, so combineFormats receives it before the inner
        // format; its description lists the collected signs.
        formats[0] = new Formatter(TripDetailsHelper.singletonList(new SignFormatter(new IndexedCallback(12, this), "sign for " + this.signs)), EmptyLists.INSTANCE);
        Formatter structFormat = structure.inner.getFormat();
        formats[1] = structFormat;
        return TaxiActions.combineFormats(ListUtils2.listOf(formats));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SignedFormatStructure) {
            SignedFormatStructure other = (SignedFormatStructure) obj;
            return this.structure.equals(other.structure);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.structure.inner.hashCode();
        // Boolean.hashCode(true) is 1231, so an inner hash of 1 gives 1 * 31 + 1231 = 1262.
        return Boolean.hashCode(true) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.structure + ")";
    }
}
