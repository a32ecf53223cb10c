/*
 * Aliases WaitingType so that state code can refer to it as WaitingMode.
 */
package state

typealias WaitingMode = app.viewmodel.coroutines.WaitingType
