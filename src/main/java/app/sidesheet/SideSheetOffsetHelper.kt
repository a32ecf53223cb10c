/*
 * Combines a side sheet offset helper with a companion of unrelated static utilities. The instance
 * part turns the behavior's fields into offsets, and `edge` picks one of two formulas each time.
 * The type utilities approximate a captured type as a lower and upper pair, recursing into
 * flexible bounds and type arguments, and rebuild types from the per-argument bounds. On SDK
 * levels below 28, the key event utilities walk a key event through activity, dialog or view
 * handlers themselves. They use a reflected `Method` and `Field` that are cached in companion
 * fields, and each is looked up at most once per process. The remaining helpers parse headers,
 * check arguments or read a stream into a string.
 */
package app.sidesheet

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.EditText

import approximation.ProjectionTriple
import approximation.TypePair

import builtins.BuiltInChecks

import charsets.CharsetLookup

import checker.TypeCheckers

import com.google.android.material.sidesheet.SideSheetBehavior

import content.HttpMessage
import content.ScrollCaptureHost

import descriptors.DeclarationVisibility
import descriptors.Invoice

import descriptorutil.DescriptorBuiltIns

import errors.DispatchException

import inference.CapturedTypeConstructor

import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.ArrayList

import keyevents.KeyDispatchState
import keyevents.KeyEventHandler
import keyevents.ViewKeyDispatch

import lists.CompactLists

import media.MediaType
import media.SerialDescriptorHolder

import metadata.DescriptorVisibility
import metadata.ProjectionKind

import projections.ImageBase
import projections.Projection
import projections.TypeProjection

import requests.OutgoingRequest

import scopes.CameraMode
import scopes.ErrorTypeIntersection
import scopes.ErrorTypeNullable
import scopes.ErrorTypeResult

import typeutil.ProgressHost

import types.CompassView
import types.LocationTracker
import types.Substitutor
import types.TypeHelpers
import types.TypeModel
import types.Variance

/**
 * Offsets are computed each time a property is read, so they always reflect the behavior's current
 * fields; an `edge` of 0 selects one formula and any other value selects the other.
 */
class SideSheetOffsetHelper(val behavior: SideSheetBehavior<*>, val edge: Int) {

  companion object {
    /**
     * Each flag is set after the first lookup attempt even when it fails, so a missing method or
     * field is not looked up again and its cached reference stays null.
     */
    var menuKeyMethodLookedUp = false
    var onMenuKeyEventMethod: Method? = null
    var dialogListenerFieldLookedUp = false
    var dialogOnKeyListenerField: Field? = null

    /**
     * Returns a pair whose first component is the approximation kept in the `lower` slot and whose
     * second is kept in `upper`. For a flexible type, both bounds are approximated recursively.
     * The first component is then a flexible type built from the two `lower` results, and the
     * second is built from the two `upper` results, and each keeps the original type's
     * enhancement.
     */
    fun approximateCapturedType(type: TypeModel): TypePair {
      if (CompassView.isFlexible(type)) {
        val lowerBound = approximateCapturedType(CompassView.lowerIfFlexible(type))
        val upperBound = approximateCapturedType(CompassView.upperIfFlexible(type))
        return TypePair(
          CompassView.inheritEnhancement(
            CompassView.flexibleType(
              CompassView.lowerIfFlexible(lowerBound.lower as TypeModel),
              CompassView.upperIfFlexible(upperBound.lower as TypeModel)
            ), type
          ),
          CompassView.inheritEnhancement(
            CompassView.flexibleType(
              CompassView.lowerIfFlexible(lowerBound.upper as TypeModel),
              CompassView.upperIfFlexible(upperBound.upper as TypeModel)
            ), type
          )
        )
      }

      val constructor = type.constructor
      if (type.constructor is CapturedTypeConstructor) {
        val typeProjection = (constructor as CapturedTypeConstructor).projection
        val typeParameter = typeProjection.type
        // The captured projection's type takes on the nullability of the captured type that wraps
        // it.
        val type2 = TypeHelpers.makeNullableIfNeeded(typeParameter, type.isMarkedNullable)
        val typeArgumentProjection = typeProjection.projectionKind
        // With ordinal 1 the projection type is the lower bound and nullable Any is the upper
        // bound; with ordinal 2, Nothing (made nullable if the type is marked nullable) is the
        // lower bound and the projection type is the upper bound; any other ordinal throws.
        when (typeArgumentProjection.ordinal) {
          1 -> return TypePair(type2, ProgressHost.builtIns(type).nullableAnyType)
          2 -> return TypePair(
            TypeHelpers.makeNullableIfNeeded(ProgressHost.builtIns(type).nothingType, type.isMarkedNullable),
            type2
          )
          else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
        }
      } else {
        // A type with no arguments, or with a different number of arguments than its constructor
        // has parameters, is returned unchanged as both bounds.
        if (type.arguments.isEmpty() || type.arguments.size != constructor.parameters.size) {
          return TypePair(type, type)
        }

        // `typeArguments` builds the first component and `substitutedArguments` builds the second,
        // and they hold one triple per argument in the same order.
        val typeArguments = ArrayList<ProjectionTriple>()
        val substitutedArguments = ArrayList<ProjectionTriple>()
        for ((typeArgument, typeParameter) in type.arguments.zip(constructor.parameters)) {
          // A star projection counts as out-variance; for any other argument, the parameter's
          // declared variance is combined with the argument's projection kind.
          val variance = if (typeArgument.isStarProjection) {
            Variance.OUT_VARIANCE
          } else {
            Substitutor.combine(typeParameter.variance, typeArgument.projectionKind)
          }
          // Ordinal 0 uses the argument type on both sides, ordinal 1 puts nullable Any on the out
          // side, and ordinal 2 puts Nothing on the in side.
          val projection = when (variance.ordinal) {
            0 -> ProjectionTriple(typeParameter, typeArgument.type, typeArgument.type)
            1 -> ProjectionTriple(typeParameter, typeArgument.type, DescriptorBuiltIns.builtIns(typeParameter).nullableAnyType)
            2 -> ProjectionTriple(typeParameter, DescriptorBuiltIns.builtIns(typeParameter).nothingType, typeArgument.type)
            else -> throw DispatchException(0)
          }
          // star projections are used unchanged for both bounds
          if (typeArgument.isStarProjection) {
            typeArguments.add(projection)
            substitutedArguments.add(projection)
            continue
          }
          // For example, if the argument type approximates to (L, U) on both sides, the first list
          // gets in = U and out = L, and the second gets in = L and out = U.
          val inBounds = approximateCapturedType(projection.inProjection)
          val outBounds = approximateCapturedType(projection.outProjection)
          typeArguments.add(ProjectionTriple(projection.typeParameter, inBounds.upper as TypeModel, outBounds.lower as TypeModel))
          substitutedArguments.add(ProjectionTriple(projection.typeParameter, inBounds.lower as TypeModel, outBounds.upper as TypeModel))
        }

        // If any argument in the first list has an in side that is not a subtype of its out side,
        // that list cannot form a valid type, so Nothing is used for the first component instead.
        val hasIncorrectArgument = typeArguments.any {
          !TypeCheckers.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection)
        }

        val substitutedType =
          if (hasIncorrectArgument) ProgressHost.builtIns(type).nothingType else createSubstitutedType(type, typeArguments)

        return TypePair(substitutedType, createSubstitutedType(type, substitutedArguments))
      }
    }

    /**
     * Returns null when there is no Content-Type header or when parsing or charset lookup gives
     * null.
     */
    fun charset(message: HttpMessage): Charset? {
      val contentType = message.headers.get("Content-Type")?.let { ScrollCaptureHost.parse(it) }
      return contentType?.let { CharsetLookup.charsetOf(it) }
    }

    /**
     * Throws only when `condition` is false, and the exception carries `message`, which may be
     * null.
     */
    fun checkArgument(message: String?, condition: Boolean) {
      if (!condition) {
        throw IllegalArgumentException(message)
      }
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    fun checkNonNegative(value: Int) {
      if (value < 0) {
        throw IllegalArgumentException()
      }
    }

    fun throwIfNull(message: String?, value: Any?) {
      if (value == null) {
        throw NullPointerException(message)
      }
    }

    /**
     * Null when the header is absent; a value that is not numeric makes `toLong` throw
     * `NumberFormatException`.
     */
    fun contentLength(response: SerialDescriptorHolder): Long? {
      return response.headers.get("Content-Length")?.toLong()
    }

    fun contentType(request: OutgoingRequest): MediaType? {
      return request.headers.get("Content-Type")?.let { ScrollCaptureHost.parse(it) }
    }

    /**
     * Zero member scopes give `CameraMode.EMPTY` and one gives that scope cast directly. Two or
     * more are joined into an intersection, which is then wrapped in `ErrorTypeNullable`; three
     * types, for example, give a wrapped intersection of three scopes.
     */
    fun createIntersectionType(message: String, types: Collection<TypeModel>): ErrorTypeResult {
      val flattenedTypes = CompactLists.toCompactList(types.map { it.memberScope })
      val errorType = when (flattenedTypes.elementCount) {
        0 -> CameraMode.EMPTY
        1 -> flattenedTypes[0] as ErrorTypeResult
        else -> ErrorTypeIntersection(message, flattenedTypes.toTypedArray())
      }

      return if (flattenedTypes.elementCount > 1) ErrorTypeNullable(errorType) else errorType
    }

    /**
     * Null and any value not listed map to `Invoice.PRIVATE`.
     */
    fun mapVisibility(visibility: DescriptorVisibility?): DeclarationVisibility {
      return when (visibility) {
        DescriptorVisibility.INTERNAL -> Invoice.INTERNAL
        DescriptorVisibility.PRIVATE -> Invoice.PRIVATE
        DescriptorVisibility.PRIVATE_TO_THIS -> Invoice.PRIVATE_TO_THIS
        DescriptorVisibility.PROTECTED -> Invoice.PROTECTED
        DescriptorVisibility.PUBLIC -> Invoice.PUBLIC
        DescriptorVisibility.LOCAL -> Invoice.LOCAL
        else -> Invoice.PRIVATE
      }
    }

    /**
     * Returns false right away on SDK 28 and above. Below that, per-view state lives in a view tag
     * that is created on first use. The method returns true whenever a weakly held view was
     * recorded for the event's key code, whether or not a listener consumed the event.
     */
    fun dispatchUnhandledKeyEventBefore(view: View, event: KeyEvent): Boolean {
      if (Build.VERSION.SDK_INT < 28) {
        var lastdown: WeakReference<*>? = null
        var state = view.getTag(R.id.tag_unhandled_key_event_manager) as KeyDispatchState?
        if (state == null) {
          state = KeyDispatchState()
          state.viewsWithListeners = null
          state.capturedKeys = null
          state.lastDispatchedEvent = null
          view.setTag(R.id.tag_unhandled_key_event_manager, state)
        }

        // Events are compared by identity through a weak reference, so passing the same event
        // object again returns false without dispatching.
        val lastEvent = state.lastDispatchedEvent
        // each event is handled only once
        if (lastEvent == null || lastEvent.get() !== event) {
          state.lastDispatchedEvent = WeakReference(event)
          if (state.capturedKeys == null) {
            state.capturedKeys = SparseArray()
          }
          val capturedKeys = state.capturedKeys!!
          // For action 1 the recorded entry is read and removed, so later events with that key
          // code no longer find it; for other actions it is only read.
          if (event.action == 1) {
            val index = capturedKeys.indexOfKey(event.keyCode)
            if (index >= 0) {
              lastdown = capturedKeys.valueAt(index) as WeakReference<*>
              capturedKeys.removeAt(index)
            }
          }
          if (lastdown == null) {
            lastdown = capturedKeys.get(event.keyCode) as WeakReference<*>?
          }

          if (lastdown != null) {
            // A view that has been collected or detached from its window gets no listener calls,
            // but the event still counts as handled.
            val previousView = lastdown.get() as View?
            if (previousView != null && previousView.isAttachedToWindow) {
              val listeners = previousView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
              if (listeners != null) {
                val lastIndex = listeners.size - 1
                if (lastIndex >= 0) {
                  // the listeners are asked last registered first, until one takes the event
                  for (i in lastIndex downTo 0) if ((listeners[i] as androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(previousView, event)) break
                }
              }
            }
            return true
          }
        }
      }

      return false
    }

    /**
     * A null handler gives false. On SDK 28 and above the handler alone dispatches. Below that,
     * activities and dialogs use their own routes, and other callbacks try the view first. Because
     * `||` short-circuits, the handler runs only if the view did not consume the event.
     */
    fun dispatchKeyEvent(
      eventHandler: KeyEventHandler?,
      view: View?,
      callback: Window.Callback?,
      event: KeyEvent
    ): Boolean {
      if (eventHandler != null) {
        return if (Build.VERSION.SDK_INT >= 28) {
          eventHandler.superDispatchKeyEvent(event)
        } else {
          if (callback is Activity) {
            return dispatchActivityKeyEvent(callback, event)
          }
          if (callback is Dialog) {
            return dispatchDialogKeyEvent(callback, event)
          }
          view != null && ViewKeyDispatch.dispatchBeforeHierarchy(view, event) || eventHandler.superDispatchKeyEvent(event)
        }
      }

      return false
    }

    /**
     * Same sequence on every call: user interaction is reported first, then the action bar may
     * take the event, then the window and the decor view, and finally `KeyEvent.dispatch` with the
     * activity as receiver. Each stage runs only if the ones before it did not consume the event.
     */
    private fun dispatchActivityKeyEvent(activity: Activity, event: KeyEvent): Boolean {
      activity.onUserInteraction()
      val window = activity.window
      if (window.hasFeature(8)) {
        val actionBar: ActionBar? = activity.actionBar
        if (event.keyCode == 82 && actionBar != null && onMenuKeyEvent(actionBar, event)) {
          return true
        }
      }

      return if (!window.superDispatchKeyEvent(event) && !ViewKeyDispatch.dispatchBeforeHierarchy(
          window.decorView, event
        )
      ) {
        event.dispatch(activity, window.decorView?.keyDispatcherState, activity)
      } else {
        true
      }
    }

    /**
     * The reflected method is found on the class of the first action bar passed and is reused for
     * all later calls. A missing method, a failed call or a null result gives false.
     */
    private fun onMenuKeyEvent(actionBar: ActionBar?, event: KeyEvent): Boolean {
      var invokeMenuKeyMethod = false
      if (!menuKeyMethodLookedUp) {
        try {
          onMenuKeyEventMethod = actionBar?.javaClass?.getMethod(
            "onMenuKeyEvent", KeyEvent::class.java
          )
        } catch (_: NoSuchMethodException) {
        }

        menuKeyMethodLookedUp = true
      }

      if (onMenuKeyEventMethod != null) {
        try {
          val result = onMenuKeyEventMethod!!.invoke(actionBar, event)
          if (result != null) {
            invokeMenuKeyMethod = result as Boolean
          }
        } catch (_: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
      }

      return invokeMenuKeyMethod
    }

    /**
     * Reads the dialog's declared `mOnKeyListener` field through reflection, which is looked up
     * once and made accessible. If a listener is set, it gets the first chance at the event.
     * Otherwise the same window, decor view and `KeyEvent.dispatch` chain as for activities runs,
     * with the dialog as receiver.
     */
    private fun dispatchDialogKeyEvent(dialog: Dialog, event: KeyEvent): Boolean {
      if (!dialogListenerFieldLookedUp) {
        try {
          dialogOnKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
          dialogOnKeyListenerField?.isAccessible = true
        } catch (e: NoSuchFieldException) {
        }

        dialogListenerFieldLookedUp = true
      }

      val field = dialogOnKeyListenerField
      val listener = if (field != null) {
        try {
          field[dialog] as DialogInterface.OnKeyListener?
        } catch (e: IllegalAccessException) {
          null
        }
      } else null

      return if (listener != null &&
        listener.onKey(
          dialog, event.keyCode, event
        )
      ) {
        true
      } else {
        val window = dialog.window
        // The dialog must have a window here; a null window throws `NullPointerException`.
        if (!window!!.superDispatchKeyEvent(event) && !ViewKeyDispatch.dispatchBeforeHierarchy(
            window.decorView, event
          )
        ) {
          event.dispatch(dialog, window.decorView?.keyDispatcherState, dialog)
        } else {
          true
        }
      }
    }

    fun invariantProjection(w: ImageBase): TypeProjection {
      return TypeProjection(Projection.INVARIANT, w)
    }

    /**
     * True for any nonzero input type, so only an input type of 0 gives false.
     */
    fun hasInputType(editText: EditText): Boolean {
      return editText.inputType != 0
    }

    /**
     * Null and any kind not listed map to 1, the same as IN.
     */
    fun toLevelIndex(kind: ProjectionKind?): Int {
      return when (kind) {
        ProjectionKind.IN -> 1
        ProjectionKind.OUT -> 2
        ProjectionKind.INV -> 3
        ProjectionKind.STAR -> 4
        else -> 1
      }
    }

    /**
     * Reads in 8192-char chunks until `read` returns a negative count; the reader is not closed
     * here, so the caller still owns it.
     */
    @Throws(IOException::class)
    fun input(input: InputStreamReader): String {
      val builder = StringWriter()
      val buffer = CharArray(8192)

      var charsRead: Int
      while ((input.read(buffer).also { charsRead = it }) >= 0) {
        builder.write(buffer, 0, charsRead)
      }

      return builder.toString()
    }

    /**
     * Turns each triple into one argument projection and then replaces the type's arguments with
     * them. If in and out are equal, or the parameter is declared IN, the in type is used alone.
     * Otherwise a Nothing in side selects the out type, a nullable Any out side selects the in
     * type, and any other case selects the out type. For example, a parameter declared OUT with in
     * = Nothing and out = String gives String with INVARIANT.
     */
    fun createSubstitutedType(type: TypeModel, substitutedArguments: ArrayList<ProjectionTriple>): TypeModel {
      return CompassView.replace(
        type, substitutedArguments.map { argument ->
          val typeParameter = argument.typeParameter
          val inProjection = argument.inProjection
          val outProjection = argument.outProjection
          TypeCheckers.DEFAULT.isSubtypeOf(inProjection, outProjection)

          if (!inProjection.equals(outProjection) && typeParameter.variance != Variance.IN_VARIANCE) {
            if (BuiltInChecks.isNothing(inProjection) && typeParameter.variance != Variance.IN_VARIANCE) {
              val serialDescriptorsMod =
                if (Variance.OUT_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
              LocationTracker(outProjection, serialDescriptorsMod)
            } else if (BuiltInChecks.isAny(outProjection) && outProjection.isMarkedNullable) {
              val serialDescriptorsMod =
                if (Variance.IN_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.IN_VARIANCE
              LocationTracker(inProjection, serialDescriptorsMod)
            } else {
              val serialDescriptorsMod =
                if (Variance.OUT_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
              LocationTracker(outProjection, serialDescriptorsMod)
            }
          } else {
            LocationTracker(inProjection)
          }
        }, null, 6
      )
    }

    /**
     * These three always throw and never return normally.
     */
    fun throwIllegalArgument(message: String?) {
      throw IllegalArgumentException(message)
    }

    fun throwIllegalState(message: String?) {
      throw IllegalStateException(message)
    }

    fun failState(message: String?) {
      throw IllegalStateException(message)
    }
  }

  /**
   * Clamped at zero: with `edge` not 0, m = 100, l = 30 and o = 10 give 60, while m = 20 gives
   * max(0, -20) = 0.
   */
  val minOffset: Int
    get() = when {
      edge == 0 -> Math.max(0, behavior.n + behavior.o)
      else -> Math.max(0, behavior.m - behavior.l - behavior.o)
    }

  /**
   * Not clamped, so with `edge` 0, l = 30 and o = 10 give -40.
   */
  val maxOffset: Int
    get() = if (edge == 0) -behavior.l - behavior.o else behavior.m

  /**
   * For example, with `edge` 0, view.right = 50 and o = 10 give 60; with any other edge, view.left
   * = 50 gives 40.
   */
  fun getViewOffset(view: View): Int {
    return if (edge == 0) {
      view.right + behavior.o
    } else {
      view.left - behavior.o
    }
  }
}
