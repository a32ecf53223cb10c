/*
 * Stateless marker type that carries no fields and exists only as a ContextMarker.
 */
package app.coroutine;

import context.ContextMarker;

public final class CoroutineToken implements ContextMarker {
}
