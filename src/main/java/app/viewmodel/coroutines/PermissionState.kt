/*
 * The start-up steps as an enum, with StartupStep as a second name for the same type.
 */
package app.viewmodel.coroutines

/** The start's steps: ask for permissions, sign in, offer the update, or tell that permissions were refused. */
enum class PermissionState { Permission, Login, ToUpdate, Denied }

typealias StartupStep = PermissionState
