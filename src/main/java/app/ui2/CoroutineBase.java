/*
 * Declares an abstract type with no fields, methods or behavior.
 */
package app.ui2;

public abstract class CoroutineBase {
}
