// The library cases the shrinker merged into app.factory.ActionTask, moved unchanged (not built): ktor-server's application
// module loading (its internal ApplicationEngineEnvironment module lookup: ModuleLoader, the function filters, callFunctionWithInjection).
package app.factory

import app.taxi.util.TaxiActions
import io.ktor.server.application.Application
import modules.FunctionFilters
import modules.ModuleException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.kotlinFunction

/**
 * Runs one module-loading routine chosen by kind and returns Unit on every path; any kind other
 * than 0 or 1 skips the when and returns at once. Kind 0 goes through a ModuleLoader, resolving
 * each of its names and then each function of its owner through ModuleLoader.load. Kind 1 turns
 * one fully qualified name into a static function, a function object or a member of a Kotlin
 * class, and calls it with the Application.
 */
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
                // Kind 0 reads subject as the loader holding the names and owner, loaderOrState as
                // the class loader every lookup uses, and callback as the Application each module
                // receives.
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
                    // A reference backed by a Java method is looked up as its declaring class plus
                    // method name, for example "a.b.Mod.start". Anything that is not a KFunction,
                    // or has no Java method, is looked up as its own class name plus ".invoke".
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
                        // Only ModuleException leads to the direct call; any other exception from
                        // the lookup, or from the direct call itself, propagates and stops the
                        // remaining modules.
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
                // A name with no delimiter was rejected above, so i is a valid index here; for
                // "Mod.start" it is 3, giving "Mod" and "start".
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
                // Only public methods are seen, since Class.methods returns public members,
                // inherited ones included; a private static function is never picked by this pass.
                for (method in filtrable) {
                    if (method.name == functionName && Modifier.isStatic(method.modifiers)) {
                        javaClass.add(method)
                    }
                }
                val functions = ArrayList<KFunction<*>>()
                for (javaMethod in javaClass) {
                    // A method with no Kotlin counterpart, where kotlinFunction is null, is
                    // dropped, so a Java-only static never reaches the filters.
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
                // FunctionFilters both filters and chooses; when pick returns null, or the picked
                // function needs an instance, control moves on to the function-object check.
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
                        // first() throws NoSuchElementException for a class without declared
                        // constructors; only NoSuchMethodError is caught around this block.
                        val javaClass = moduleClass.declaredConstructors.first()
                        if (javaClass.parameterCount != 0) {
                            throw ModuleException("Module function with captured variables cannot be instantiated '$fqName'")
                        }
                        // The constructor may not be public, so access is forced before
                        // instantiating.
                        javaClass.isAccessible = true
                        // Only Function1 was checked, so this cast does not verify the parameter
                        // type; a lambda expecting another type fails when invoked, not here.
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
                // Unlike the static pass, KClass.functions also covers member and extension
                // functions, including inherited ones, so the name is matched across the class
                // hierarchy.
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
                    // A class whose constructors all need arguments ends in RuntimeException
                    // rather than ModuleException, so kind 0 does not fall back to a direct call
                    // for it.
                    val constructor = FunctionFilters.pick(constructors)
                        ?: throw RuntimeException("There are no applicable constructors found in class $classRef")

                    // The constructor is run through the same call used for functions, with a null
                    // receiver, and the object it returns becomes the receiver below.
                    ins2 = TaxiActions.calculatePriceOrNull(null, constructor, callback)
                }

                // The member function gets that instance as receiver; whatever it returns is
                // discarded and invoke still returns Unit.
                TaxiActions.calculatePriceOrNull(ins2, javaClass, callback)
            }

        }
        // Kind 0 reaches this after every module has run, kind 1 after a member call, and any
        // other kind directly.
        return Unit
    }
}
