/*
 * Gives navigation's names for pages: Screen is Page, and StartScreen is the loading page.
 */
package app.navigation

// The car form's names for the app's pages (app.models.Page) and the first one.
typealias Screen = app.models.Page
typealias StartScreen = app.models.PageInitial
