/*
 * Login outcome enum; LoginStatus is another name for the same type.
 */
package taxi.api

/** Outcome of a login: Ok, or why the account can't be used. */
enum class AccountResult {
    Ok,
    NoService,
    WrongUser,
    WrongApp,
    WrongDevice,
}

typealias LoginStatus = AccountResult
