package session

import app.models.PageInitial

/** The session's state (AccountViewModel.state) before its first page: the start page. */
typealias InitialState = PageInitial
