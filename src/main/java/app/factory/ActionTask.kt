package app.factory

import app.taxi.util.TaxiActions
import app.update.Analytics
import analytics.DataProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.dialogs.ViewModelAction2
import app.util4.TripDetailsHelper
import io.ktor.server.application.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ralteria.commonModels.Address
import ralteria.commonModels.XDriver
import modules.FunctionFilters
import modules.ModuleException
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.ui2.ScreenState
import app.models.CustomerServiceInfo
import app.models.RemoteParameters
import app.ui3.DelayedReloadAction
import app.ui3.ProgressHolder
import app.ui3.StatefulValue
import ui.XPointHolder
import app.cars.PairCallback
import viewmodel.TimerViewModelAction
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.kotlinFunction

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("NAME_SHADOWING")
class ActionTask(val subject: Any, val loaderOrState: Any, val callback: Any, val kind: Int) : () -> Any {
    /**
     * Module resolution is kind 1, with the fully qualified name as the subject and the class
     * loader as the second argument.
     */
    constructor(loader: ClassLoader, fqName: String, callback: Application) : this(fqName, loader, callback, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // The kind picks which casts apply to subject, loaderOrState and callback. A wrong pairing
        // fails with ClassCastException at the cast. Kind 13 is the only branch returning a
        // non-Unit value.
        when (kind) {
            0 -> {
                val self = subject as ModuleLoader
                val loader = loaderOrState as ClassLoader
                val callback = callback as Application
                // Named modules load first. Any ModuleException from these propagates, with no
                // fallback.
                for (fqName in self.names) {
                    ModuleLoader.load(loader, fqName, callback)
                }

                // Modules are first looked up by name; a module that cannot be found that way is called directly.
                for (module in self.owner.functions) {
                    val function = module as? KFunction<*>
                    val method = function?.javaMethod
                    val name = if (method != null) {
                        "${method.declaringClass.name}.${method.name}"
                    } else {
                        module.javaClass.name + ".invoke"
                    }
                    try {
                        ModuleLoader.load(loader, name, callback)
                    } catch (e: ModuleException) {
                        module.invoke(callback)
                    }
                }
            }
            1 -> {
                val loader = loaderOrState as ClassLoader
                val fqName = subject as String
                val callback = callback as Application

                val delims = ".#".toCharArray()
                // The name is split at the last '.' or '#'. "a.b.Mod.start" and "a.b.Mod#start"
                // both give class "a.b.Mod" and function "start". A trailing delimiter leaves an
                // empty function name.
                val i = fqName.lastIndexOfAny(delims, fqName.lastIndex)
                if (i == -1) {
                    throw ModuleException("Module function cannot be found for the fully qualified name '$fqName'")
                }
                val className = fqName.substring(0, i)
                val functionName = fqName.substring(i + 1)
                // A missing class is turned into ModuleException, which is the type kind 0 catches
                // to fall back to a direct call.
                val moduleClass: Class<*>? = try {
                    loader.loadClass(className)
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (moduleClass == null) {
                    throw ModuleException("Module function cannot be found for the fully qualified name '$fqName'")
                }

                // Static functions with the given name come first.
                val filtrable = moduleClass.methods
                val javaClass = ArrayList<Method>()
                for (method in filtrable) {
                    if (method.name == functionName && Modifier.isStatic(method.modifiers)) {
                        javaClass.add(method)
                    }
                }
                val functions = ArrayList<KFunction<*>>()
                for (javaMethod in javaClass) {
                    val ref = javaMethod.kotlinFunction
                    if (ref != null) {
                        functions.add(ref)
                    }
                }
                val applicable = ArrayList<KFunction<*>>()
                for (ref in functions) {
                    if (FunctionFilters.isApplicable(ref)) {
                        applicable.add(ref)
                    }
                }
                val javaMethod = FunctionFilters.pick(applicable)
                if (javaMethod != null) {
                    val params = javaMethod.parameters
                    // Only functions with no instance parameter are called with a null receiver.
                    // Others go on to the lookup below.
                    if (params.none { it.kind == KParameter.Kind.INSTANCE }) {
                        TaxiActions.calculatePriceOrNull(null, javaMethod, callback)
                        return Unit
                    }
                }

                // A class that is itself a function object is instantiated and called.
                try {
                    // The function object must be built from its first declared constructor with
                    // no arguments. A constructor taking parameters holds captured values that
                    // cannot be supplied here.
                    if (Function1::class.java.isAssignableFrom(moduleClass)) {
                        val javaClass = moduleClass.declaredConstructors.first()
                        if (javaClass.parameterCount != 0) {
                            throw ModuleException("Module function with captured variables cannot be instantiated '$fqName'")
                        }
                        // The constructor may not be public, so access is forced before
                        // instantiating.
                        javaClass.isAccessible = true
                        val instance = javaClass.newInstance() as (Application) -> Unit
                        instance.invoke(callback)
                        return Unit
                    }
                } catch (e: NoSuchMethodError) {
                    // fall through to the lookup on the Kotlin class
                }

                // Otherwise the function is a member of a Kotlin class.
                val annotation = moduleClass.getAnnotation(Metadata::class.java)
                // Metadata kind 1 marks a Kotlin class. Any other kind, or a class without
                // metadata, is rejected.
                val classRef: KClass<*>? =
                    if (annotation != null && annotation.kind == 1) moduleClass.kotlin else null
                if (classRef == null) {
                    throw ModuleException("Module function cannot be found for the fully qualified name '$fqName'")
                }
                val candidates = ArrayList<KFunction<*>>()
                for (element in classRef.functions) {
                    if (element.name == functionName && FunctionFilters.isApplicable(element)) {
                        candidates.add(element)
                    }
                }
                // This throws ClassNotFoundException rather than ModuleException.
                val javaClass = FunctionFilters.pick(candidates)
                    ?: throw ClassNotFoundException("Module function cannot be found for the fully qualified name '$fqName'")
                // Object declarations reuse their single instance. Other classes are constructed
                // first.
                var ins2: Any? = classRef.objectInstance
                if (ins2 == null) {
                    val constructors = ArrayList<KFunction<*>>()

                    // A constructor qualifies only if every parameter is optional, has a default
                    // or is vararg. One required parameter skips it.
                    loop@ for (element in classRef.constructors) {
                        for (parameter in element.parameters) {
                            if (!parameter.isOptional &&
                                !FunctionFilters.hasDefault(parameter, FunctionFilters.DEFAULT) &&
                                !FunctionFilters.isVararg(parameter)
                            ) {
                                continue@loop
                            }
                        }
                        constructors.add(element)
                    }
                    val constructor = FunctionFilters.pick(constructors)
                        ?: throw RuntimeException("There are no applicable constructors found in class $classRef")

                    ins2 = TaxiActions.calculatePriceOrNull(null, constructor, callback)
                }

                TaxiActions.calculatePriceOrNull(ins2, javaClass, callback)
            }

            2 -> {
                // The event and the phone number are logged before the terminal call, so they are
                // recorded even if that call throws.
                Analytics.logEvent(Analytics.getInstance(), "complete_trip_xterminal")
                val customerPhoneNumber = (loaderOrState as MutableState<TextFieldValue>).value.text
                val model = subject as AppViewModel
                Analytics.log(Analytics.getInstance(), "goXTerminal customerPhoneNumber:$customerPhoneNumber")
                TaxiActions.goXTerminal(model, customerPhoneNumber)
                val action = ViewModelAction2(model, 17)
                // A failure of this follow-up action is swallowed so the flag below is still set.
                try {
                    action.invoke()
                } catch (e: Exception) {
                    // a failure here does not stop the flow
                }
                (callback as MutableState<Boolean>).value = true
            }

            3 -> {
                val res = ((loaderOrState as ScreenState).dataState.value as Address).location
                val value = XPointHolder(res, 17.2, 4, 0)
                val subject = subject as MutableState<XPointHolder>
                subject.value = value
                val callback = callback as MutableState<XPointHolder>
                // This uses the holder just assigned to subject, with the scale from callback's
                // previous value.
                callback.value = subject.value.getSearchUrl(callback.value.scale)
            }

            4 -> {
                // EXTRA_EMAIL takes an array of addresses, not a single string.
                val emails = arrayOfNulls<String>(1)
                emails[0] = (loaderOrState as CustomerServiceInfo).email
                val driver = callback as XDriver
                val emailSubject: String = "Zgłoszenie z ralteRia - ${driver.fullCompanyName}, ${driver.driverName}, ${driver.carRegistrationNumber}"
                val subject = subject as Context
                val intent = Intent(Intent.ACTION_SENDTO)
                // A SENDTO intent with a bare "mailto:" limits handlers to email apps. Without
                // one, startActivity throws ActivityNotFoundException.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, emails)
                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                subject.startActivity(intent)
            }

            5 -> {
                run {
                    val res = true
                    val callback = callback as MutableState<Boolean>
                    // The flag is set before the launch, so it is already true while the coroutine
                    // runs.
                    callback.value = res
                    val badSafe = subject as AppViewModel
                    val numberOfThreads = badSafe.dataSource
                    val scope = loaderOrState as CoroutineScope
                    val context = TimerViewModelAction(badSafe, numberOfThreads, callback, null)
                    scope.launch(block = context)
                }
            }

            6 -> {
                // The picker works in UTC milliseconds at midnight. One day after the epoch gives
                // 86_400_000.
                val givenDate = LocalDateTime(subject as LocalDate, LocalTime(0, 0, 0, 0))
                val instant = givenDate.toInstant(TimeZone.UTC)
                val value = instant.toEpochMilliseconds()
                (loaderOrState as DatePickerState).selectedDateMillis = value
                (callback as MutableState<Boolean>).value = true
            }

            7 -> {
                val res = loaderOrState as LocalTime
                // Only hour and minute are copied. Seconds are dropped.
                val hour = res.hour
                (subject as TimePickerState).hour = hour
                (subject as TimePickerState).minute = res.minute
                (callback as MutableState<Boolean>).value = true
            }

            8 -> {
                val res = loaderOrState as TimePickerState
                val hh = res.hour
                val mm = res.minute
                // Seconds and nanoseconds are always zero. Setting the flag to false afterwards
                // closes the picker.
                val time = LocalTime(hh, mm, 0, 0)
                (subject as (LocalTime) -> Unit).invoke(time)
                (callback as MutableState<Boolean>).value = false
            }

            9 -> {
                val viewModel = subject as AppViewModel
                val badDelegate = viewModel.errorDialog
                val onSelected = PairCallback(callback as (Any?) -> Unit)
                badDelegate.start(loaderOrState as Address, onSelected = onSelected)
            }

            10 -> {
                // This throws if no date is selected.
                val millis = (subject as DatePickerState).selectedDateMillis!!
                val res = Instant.fromEpochMilliseconds(millis)
                // Converting back with UTC keeps the same calendar day that kind 6 stored.
                val localDate = res.toLocalDateTime(TimeZone.UTC).date
                (loaderOrState as (LocalDate) -> Unit).invoke(localDate)
                (callback as MutableState<Boolean>).value = false
            }

            11 -> {
                val res = true
                val value = (loaderOrState as MutableState<TextFieldValue>).value.text
                val output = (callback as MutableState<TextFieldValue>).value.text
                (subject as (Boolean, String, String) -> Unit).invoke(res, value, output)
            }

            12 -> {
                (subject as AppViewModel).setDialogVisible("HistoryOfVersionsDialog", false)
                val viewModel = loaderOrState as MutableState<Boolean>
                val badRow = callback as RemoteParameters
                io.sentry.config.a_2.o(viewModel, badRow, "")
            }

            13 -> {
                val isChecked: Boolean
                // The flag chooses which source is read. The result is negated.
                if (TripDetailsHelper.unboxBoolean(callback as MutableState<Boolean>)) {
                    isChecked = (subject as ProgressHolder).isActive()
                } else {
                    isChecked = (loaderOrState as StatefulValue).getChecked()
                }
                return !isChecked
            }

            14 -> {
                val viewModel = loaderOrState as AppViewModel
                // When the ref is false, the dialog is hidden and the flag is raised instead of
                // going to the calculated price.
                if ((subject as Ref.BooleanRef).element) {
                    TaxiActions.goTripCalculatedPrice(viewModel)
                } else {
                    viewModel.setDialogVisible("ContractPriceDialog", false)
                    (callback as MutableState<Boolean>).value = true
                }
            }

            else -> {
                // Every kind above 14, or below 0, lands here.
                val viewModel = loaderOrState as DataProvider
                val context = DelayedReloadAction(viewModel, callback as MutableState<Boolean>, null)
                (subject as CoroutineScope).launch(block = context)
            }
        }
        return Unit
    }
}
