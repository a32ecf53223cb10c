// Shrunk names of f (androidx.activity.result.contract), mapped to the library.
package f

import androidx.activity.result.contract.ActivityResultContracts

/** The contract of an activity started for its result (kind 2). */
fun a_2(kind: Int) = ActivityResultContracts.StartActivityForResult()
