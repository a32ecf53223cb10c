package app.cars

/** What FocusAction asks of its callback: focus the field or delete it. */
enum class RequestHost { OnFocus, OnDelete }
