/*
 * One shared mutable set, so codes added anywhere are seen everywhere.
 */
package taxi.config

/** Company codes whose accounts are demonstration accounts; none are built in. */
object DemoCompanies {
    val codes = mutableSetOf<String>()
}
