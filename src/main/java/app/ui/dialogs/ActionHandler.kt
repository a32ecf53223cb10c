/*
 * Serves as one callback type for several dialog and form events, choosing its behaviour from kind
 * and casting its three stored values to whatever that branch needs. Kinds 0 and 1 react to a
 * switch: they raise a confirmation dialog, write a settings copy through the view model, or open
 * the overlay-permission screen. Kinds 2 and 3 filter typed text, store the filtered text, and
 * then parse it, update the field's error flag and write the numeric state, in that order. Kind 4
 * attaches a map click listener.
 */
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mapbox.maps.MapView
import components.Numbers
import forms.DecimalFieldState
import forms.DecimalInput
import forms.DialogState
import forms.DisposeAction
import forms.IntegerFieldState
import forms.IntegerInput
import forms.MapClickListener
import app.ui2.ViewModelAction
import input.TextValue
import mapbase.GesturesBase
import mapgestures.GesturesPlugin
import pl.seldetix.ralteria.viewmodels.AppViewModel
import runtime.MutableValue
import state.AppSettings
import state.DialogMessage
import app.models.MessageType
import strings.NumberParsing
import strings.TextUtils

// Shared callback; [kind] selects what it does with its three captured values. Its library cases (5, 6) are in ActionHandlerInternals.kt.
class ActionHandler : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke; any value not handled there returns Unit without reading the
     * stored values.
     */
    @JvmField
    val kind: Int

    /**
     * target, extra and callback are untyped and each branch casts them itself: target is a
     * MutableValue for kinds 0 to 3 and a MapView for kind 4, so a handler built with the wrong
     * objects fails with ClassCastException only when it is invoked.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val callback: Any?

    constructor(extra: Any?, callback: Any?, target: MutableValue, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.callback = callback
        this.target = target
    }

    /**
     * Unlike the other constructor, this one does not require target to be a MutableValue, which
     * kind 4 needs because it casts target to MapView.
     */
    constructor(target: Any?, extra: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.callback = callback
    }

    override fun invoke(p1: Any?): Any? {
        val target = this.target
        val extra = this.extra
        val callback = this.callback
        when (kind) {
            0 -> {
                // Switching on only asks for confirmation through the dialog state held in target,
                // while switching off writes a settings copy at once with no dialog.
                val enabled = p1 as Boolean
                val appViewModel = callback as AppViewModel
                if (enabled) {
                    val messageModel = extra as AppViewModel
                    val title = messageModel.getString(2131755130)
                    val text = messageModel.getString(2131755492)
                    val type = MessageType.Text
                    val message = DialogMessage(title, text, 0, type)
                    val onConfirm = ViewModelAction(appViewModel, 9)
                    val state = target as MutableValue
                    state.setValue(DialogState(true, message, onConfirm))
                } else {
                    // The two settings calls pass default values for every field and end with an
                    // integer mask; they differ only in that mask and, in kind 1, the enabled
                    // flag.
                    appViewModel.updateSettings(AppSettings.copyWith(appViewModel.currentSettings(), null, null, null, null, null, null, null, null, 0, false, false,
                            false, false, null, false, false, null, null, null, null, null, 0, null, 0, null,
                            false, false, null, 1610612735))
                }
                return Unit
            }
            1 -> {
                val enabled = p1 as Boolean
                val appViewModel = extra as AppViewModel
                // The new switch value is saved before the permission check, so it is stored even
                // when the permission screen is then opened.
                appViewModel.updateSettings(AppSettings.copyWith(appViewModel.currentSettings(), null, null, null, null, null, null, null, null, 0, false, false, false,
                        false, null, enabled, false, null, null, null, null, null, 0, null, 0, null, false,
                        false, null, 2147450879))
                // ask for the overlay permission when it is switched on but not granted yet
                if (enabled && !((target as MutableValue).getValue() as Boolean)) {
                    val context = callback as Context
                    val uri = Uri.parse("package:com.example.fleetmeter")
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri)
                    intent.setFlags(268435456)
                    context.startActivity(intent, Bundle())
                }
                return Unit
            }
            2 -> {
                // For example, typing "1a2" keeps only characters in IntegerInput.ALLOWED, so
                // target receives "12" and the field state receives 12 unless a check fails.
                val value = p1 as TextValue
                val input = value.annotated.text
                val builder = StringBuilder()
                val length = input.length
                for (i in 0 until length) {
                    val charAt = input[i]
                    if (IntegerInput.ALLOWED.contains(charAt)) {
                        builder.append(charAt)
                    }
                }
                val filtered = builder.toString()
                val newValue = TextValue.copyWithText(value, filtered, 0L, 6)
                (target as MutableValue).setValue(newValue)
                val field = extra as IntegerFieldState
                // With allowEmpty, a cleared field counts as 0 instead of an error; without it,
                // the empty text is passed to toIntOrNull like any other input.
                val parsed: Int? = if (field.allowEmpty && filtered.length == 0) {
                    0
                } else {
                    TextUtils.toIntOrNull(filtered)
                }
                val invalid = parsed == null
                val error = field.errorState
                error.setValue(invalid)
                val validator = callback as Function1<Any?, Any?>?
                if (validator != null && !field.hasError()) {
                    error.setValue(!(validator.invoke(parsed!!) as Boolean))
                }
                if (!field.hasError()) {
                    // The number is written only when no error remains, so the field keeps its
                    // previous value while the text is invalid.
                    val intValue = parsed!!
                    field.state.setIntValue(intValue)
                }
                return Unit
            }
            3 -> {
                val value = p1 as TextValue
                val input = value.annotated.text
                val builder = StringBuilder()
                val length = input.length
                for (i in 0 until length) {
                    val charAt = input[i]
                    if (DecimalInput.ALLOWED.contains(charAt)) {
                        builder.append(charAt)
                    }
                }
                val filtered = builder.toString()
                val newValue = TextValue.copyWithText(value, filtered, 0L, 6)
                (target as MutableValue).setValue(newValue)
                val field = extra as DecimalFieldState
                val parsed: Double? = if (field.allowEmpty && filtered.length == 0) {
                    0.0
                } else {
                    // A comma is accepted as the decimal separator: "3,5" is rewritten to "3.5"
                    // before parsing. The error and validator steps then match kind 2.
                    NumberParsing.toDoubleOrNull(TextUtils.replaceChar(filtered, ',', '.'))
                }
                val invalid = parsed == null
                val error = field.errorState
                error.setValue(invalid)
                val validator = callback as Function1<Any?, Any?>?
                if (validator != null && !field.hasError()) {
                    error.setValue(!(validator.invoke(parsed!!) as Boolean))
                }
                if (!field.hasError()) {
                    // Accepted decimals are rounded with a 0.01 step before they reach the field
                    // state, while the text in target keeps every typed digit.
                    val rounded = Numbers.roundTo(parsed!!, 0.01)
                    field.state.setDoubleValue(rounded)
                }
                return Unit
            }
            4 -> {
                // The listener is added only when callback is non-null, but the same DisposeAction
                // is returned either way.
                val listener = callback as Function2<*, *, *>?
                if (listener != null) {
                    val view = target as MapView
                    val clickListener = MapClickListener(listener, view)
                    val plugin: GesturesBase = extra as GesturesPlugin
                    plugin.listeners.add(clickListener)
                }
                return DisposeAction(1)
            }
            // Kinds 5 and 6, the library's, are in ActionHandlerInternals.kt.
            else -> return Unit
        }
    }
}
