package actions

/** The trip's waiting time cleared (the waiting time dialog's zero): the page shown takes the trip again (AppViewModel.dispatch). */
object WaitingTimeReset
