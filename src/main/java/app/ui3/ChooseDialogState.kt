package app.ui3

/** The choose dialog's state, under the name app/trip/actions names it by: X8.M_2 (AppUtils.chooseDialog draws it). */
typealias ChooseDialogState = X8.M_2
