// What a finished action returns (kind A): Kotlin's Unit.
package results

/**
 * Functions that end with Done return Unit, the one Unit value.
 */
val Done: Unit = Unit
