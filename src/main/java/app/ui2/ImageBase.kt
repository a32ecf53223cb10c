package app.ui2

/** An address row's menu option: ordinal 0 removes the row, 1 opens it for editing (AddressMenuAction). */
enum class ImageBase { OnDelete, OnFocus }
