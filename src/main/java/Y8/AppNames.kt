// The app's enum under the shrunk name Y8.a_2: which part of a version condition is being read (AppUtils.matchesVersionCondition).
package Y8

/**
 * Declaration order fixes the ordinals: Sign is 0 and Version is 1.
 */
enum class a_2 { Sign, Version }
