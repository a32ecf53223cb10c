/*
 * Collects static helpers: decoding and formatting packed integer version codes, parsing version
 * text and testing a version against a condition string, a lazily cached vector icon, and UI
 * functions that take a Composer. Most UI functions follow the same sequence. They build
 * per-argument change flags and may skip their body when every flag reports unchanged; otherwise
 * they emit layout nodes and keep click handlers in composer slots that are rebuilt only when
 * their inputs change. Finally they give composer.s()'s scope a restart object made from their
 * original arguments. aboutScreen calls customerServiceContact and linkSection, and
 * actionButtonRow calls actionButton once per non-null entry. rememberDialogState stores an X8.M_2
 * in its state, and dispatchAndReset and chooseDialog both cast state.value to X8.M_2, so the
 * state they receive must hold one.
 */
package app.util

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import d0.AndroidCompositionLocals_androidKt
import java.util.Locale
import pl.seldetix.ralteria.viewmodels.AppViewModel
import L8.*
import N.*
import P1.*
import R.*
import W8.*
import d0.i
import Z5.n
import k0.*
import q0.b

abstract class AppUtils {

  companion object {

  /**
   * personIcon is the slot that buildPersonIcon reads and fills; a null slot means that icon has
   * not been built yet.
   */
  @JvmField
  var defaultIcon: q0.e_2? = null
  @JvmField
  var phoneIcon: q0.e_2? = null
  @JvmField
  var personIcon: q0.e_2? = null
  @JvmField
  var warningIcon: q0.e_2? = null

  /**
   * Returns the cached icon when personIcon is already set. Otherwise it builds the vector once,
   * stores it in personIcon and returns it, so every later call gets the same object.
   */
  @JvmStatic
  fun buildPersonIcon(): q0.e_2 {
    val cached = personIcon
    if (cached != null) return cached
    val builder = q0.d("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = k0.P_2(k0.u_2.b)
    val path = P1.a_2.c(12.0f, 12.0f)
    path.j(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
    path.w(-1.79f, -4.0f, -4.0f, -4.0f)
    path.w(-4.0f, 1.79f, -4.0f, 4.0f)
    path.w(1.79f, 4.0f, 4.0f, 4.0f)
    path.h()
    path.s(12.0f, 14.0f)
    path.j(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
    path.A(2.0f)
    path.p(16.0f)
    path.A(-2.0f)
    path.j(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
    path.h()
    // The path is handed to the builder before builder.b() is called, so the finished icon
    // contains it; caching happens before the return.
    q0.d.a(builder, path.n, fill)
    val icon = builder.b()
    personIcon = icon
    return icon
  }

  /**
   * Calls the current X8.M_2's f with index, then replaces the value. The order matters: the
   * callback that runs is the one stored when the call began. A null or non-X8.M_2 value makes the
   * cast throw.
   */
  @JvmStatic
  fun dispatchAndReset(state: MutableState<Any?>, index: Int) {
    (state.value as X8.M_2).f.invoke(index)
    // Because the reset comes after the callback, any value f writes into state is overwritten
    // here. This replacement passes 61 where rememberDialogState's initial value passes 63.
    state.value = X8.M_2(null, false, 0, null, null, 61)
  }

  @JvmStatic
  fun formatVersionCode(versionCode: Int): String {
    return when {
      versionCode == 0 -> ""
      versionCode < 10000 -> versionCode.toString()
      else -> {
        // vvv rr bb c
        val c = versionCode % 10
        val b = (versionCode / 10 % 100)
        val r = (versionCode / 10 / 100 % 100)
        val v = (versionCode / 10 / 100 / 100)
        "$v.$r.$b.$c"
      }
    }
  }

  /**
   * Uses the same split as formatVersionCode. It drops b when b is 0 and appends " rc" plus c
   * unless c is 0 or 9. Examples: 1020300 gives "10.20.30", 1020309 also gives "10.20.30", and
   * 1020005 (b=0, c=5) gives "10.20 rc5".
   */
  @JvmStatic
  fun formatVersionWithRc(versionCode: Int): String {
    if (versionCode == 0) return ""
    if (versionCode < 10000) return versionCode.toString()
    // vvv rr bb c
    val c = versionCode % 10
    val b = (versionCode / 10 % 100)
    val r = (versionCode / 10 / 100 % 100)
    val v = (versionCode / 10 / 100 / 100)
    val bs = if (b==0) "$v.$r" else "$v.$r.$b"
    return if (c == 0 || c == 9) bs else "$bs rc$c"
  }

  /**
   * Reads the condition as an optional operator followed by a version, then compares version with
   * it. Example ">= 10.2": '>' and '=' collect into operator, the space is skipped, "10.2"
   * collects into versionText, and the result is version >= parseVersionCode("10.2").
   */
  @JvmStatic
  fun matchesVersionCondition(version: Int, condition: String): Boolean {
    val trimmed = E7.q_2.c1(condition).toString()
    // A condition that is empty after E7.q_2.c1 puts no limit on the version, so the method falls
    // through to return true.
    if (trimmed.length != 0) {
      // part starts at Sign and switches to Version at the first digit or dot, never switching
      // back. An operator character after the version, as in "10>", therefore makes the method
      // return false.
      var part = Y8.a_2.Sign
      val length = trimmed.length
      var versionText = ""
      var operator = ""
      for (index in 0 until length) {
        val ch = trimmed[index]
        if (a6.p_2.p0(arrayOf<Char>('=', '>', '<', '!', '*')).contains(ch)) {
          // the operator has to come before the version number
          if (part != Y8.a_2.Sign) {
            return false
          }
          // Spaces between operator characters are skipped, so "> =" collects as ">=".
          operator = operator + ch
        } else if (ch != ' ') {
          // Any character that is not an operator character, a space, a digit or '.' rejects the
          // whole condition, so "v10" returns false. Character.isDigit also accepts non-ASCII
          // Unicode digits.
          if (!Character.isDigit(ch) && ch != '.') {
            return false
          }
          part = Y8.a_2.Version
          versionText = versionText + ch
        }
      }
      // A version text that parseVersionCode turns into 0 makes the method return false rather
      // than compare against 0. This includes an empty one, such as a condition made only of ">=".
      val required = parseVersionCode(versionText)
      if (required != 0) {
        // An empty operator means equality. Unlisted combinations such as "=>" or "*=" return
        // false. Only "=*" and "!*" compare text rather than numbers: they pass
        // formatVersionCode(version) and versionText plus a trailing dot to E7.x_2.n0, and "!*" is
        // exactly the negation of "=*".
        return when (operator) {
          "", "==", "=" -> version == required
          "=*" -> E7.x_2.n0(R2.w0_2.k(formatVersionCode(version), "."), versionText + ".", false)
          "!*" -> !E7.x_2.n0(R2.w0_2.k(formatVersionCode(version), "."), versionText + ".", false)
          ">=" -> version >= required
          "<=" -> version <= required
          "!=", "<>" -> version != required
          "<" -> version < required
          ">" -> version > required
          else -> false
        }
      }
      return false
    }
    return true
  }

  /**
   * Returns the state kept in the composer slot. When the slot holds the empty marker R.l_2.a, a
   * new state holding a fresh X8.M_2 is built and stored; otherwise the stored object is reused.
   * The two composer.S calls are matched by the two composer.q(false) calls before the return.
   */
  @JvmStatic
  fun rememberDialogState(composer: Composer): MutableState<Any?> {
    composer.S(571923695)
    composer.S(504206670)
    var stored = composer.H()
    if (stored === R.l_2.a) {
      stored = R.d.K(X8.M_2(null, false, 0, null, null, 63), R.Q_2.s)
      composer.c0(stored)
    }
    val state = stored as MutableState<Any?>
    composer.q(false)
    composer.q(false)
    return state
  }

  /**
   * Returns 0 for empty text or whenever E7.A_2(text, 1).invoke() throws. Otherwise the invoked
   * result is cast to Number and converted with toInt(). Callers such as matchesVersionCondition
   * treat 0 as "no version".
   */
  @JvmStatic
  fun parseVersionCode(text: String): Int {
    if (text.length == 0) {
      return 0
    }
    // Starts as a boxed 0, so the Number cast below still succeeds when parsing throws.
    var result: Any? = 0
    val parser = E7.A_2(text, 1)
    try {
      result = parser.invoke()
    } catch (ignored: Exception) {
      // text that cannot be parsed counts as version 0
    }
    return (result as Number).toInt()
  }

  /**
   * Draws a block for info only when info.a() is true: a 12 spacer and the title, then a phone row
   * when info.b is non-empty and a second row when info.c is non-empty. Each row has a tinted icon
   * and clickable text.
   */
  @JvmStatic
  fun customerServiceContact(model: AppViewModel, info: L8.x_2, title: String, composer: Composer, changed: Int) {
    composer.U(-607367792)
    // Each argument gets a flag: 4, 32 or 256 when the composer reports it changed, else 2, 16 or
    // 128. With changed = 0 and nothing changed, dirty is 2+16+128 = 146, and 146 and 0x93 is 146,
    // so skipping is possible. If info changed, 32 replaces 16, the masked value is 130, and the
    // body runs.
    val dirty = changed or (if (composer.i(model)) 4 else 2) or (if (composer.g(info)) 32 else 16) or
        (if (composer.g(title)) 256 else 128)
    // Skipping also needs composer.y() to return true; in that case composer.M() is called and no
    // rows are built.
    if ((dirty and 0x93) == 146 && composer.y()) {
      composer.M()
    } else {
      val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
      if (info.a()) {
        val modifier = d0.m_2.a
        y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 12f))
        val fillMaxWidth = androidx.compose.foundation.layout.d.a
        val titleStyle = N.V1_2.j(composer).j
        // ((dirty shr 6) and 0xe) moves title's flag down to the first-argument position for
        // N.G2_2.b: an unchanged title gives 128 shr 6 = 2, and 0x30 is added on top.
        N.G2_2.b(title, fillMaxWidth, N.V1_2.i(composer).a, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null,
            titleStyle, composer, ((dirty shr 6) and 0xe) or 0x30, 0, 65016)
        // Phone row, built only when info.b has at least one character. The group opened here is
        // closed by the composer.q(false) after the row.
        composer.S(-2080336829)
        val phoneLength = info.b.length
        val underline = W0.j.c
        val empty = R.l_2.a
        val filterHelper = k0.n_2.a
        val iconAlignment = d0.b_2.r
        val verticalCenter = d0.b_2.x
        if (phoneLength > 0) {
          val rowPolicy = y.Q_2.a(y.k_2.e, verticalCenter, composer, 54)
          val rowKey = composer.P
          val rowLocals = composer.n()
          val rowModifier = d0.a_2.c(composer, fillMaxWidth)
          val nodeFactory = C0.i.b
          composer.W()
          // When composer.O is true, the row node is made with nodeFactory; otherwise
          // composer.f0() is called. Either way, the measure policy, locals and modifier are then
          // written, and the composite key is written only when composer.O holds or the stored
          // value differs from rowKey.
          if (composer.O) {
            composer.m(nodeFactory)
          } else {
            composer.f0()
          }
          R.d.R(composer, rowPolicy, C0.i.f)
          R.d.R(composer, rowLocals, C0.i.e)
          val setCompositeKey = C0.i.i
          if (composer.O || composer.H() != rowKey) {
            h1.i.r(rowKey, composer, rowKey, setCompositeKey)
          }
          R.d.R(composer, rowModifier, C0.i.c)
          val iconModifier = D5.a_2.P(modifier, 0.6f)
          // The phone vector is built on the first call and cached in u6.H_2.d_2, so later calls
          // reuse the same object.
          var phoneVector = u6.H_2.d_2
          if (phoneVector == null) {
            val builder = q0.d("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = k0.u_2.b
            val fill = k0.P_2(black)
            val path = P1.a_2.c(6.62f, 10.79f)
            path.j(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
            path.r(2.2f, -2.2f)
            path.j(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
            path.j(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
            path.j(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.z(20.0f)
            path.j(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.j(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
            path.j(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.p(3.5f)
            path.j(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.j(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
            path.j(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
            path.r(-2.2f, 2.2f)
            path.h()
            q0.d.a(builder, path.n, fill)
            phoneVector = builder.b()
            u6.H_2.d_2 = phoneVector
          }
          val iconColor = N.V1_2.i(composer).o
          val filter: ColorFilter
          // On SDK 29 and above the filter comes from filterHelper.a. Below that it is a platform
          // PorterDuffColorFilter built from k0.J_2.v(iconColor) and k0.J_2.y(5). The same value 5
          // goes into k0.m_2 together with the filter.
          if (Build.VERSION.SDK_INT >= 29) {
            filter = filterHelper.a(iconColor, 5)
          } else {
            val argb = k0.J_2.v(iconColor)
            val mode = k0.J_2.y(5)
            filter = PorterDuffColorFilter(argb, mode)
          }
          j8.i.b(phoneVector, "", iconModifier, iconAlignment, k0.m_2(iconColor, 5, filter), composer, 3504, 48)
          composer.S(1563369721)
          // 0x70 covers info's flag, and (dirty and 0x70) == 32 means info was reported changed.
          // The phone handler is therefore rebuilt when context or info changes; otherwise the
          // stored one is reused.
          val clickChanged = composer.i(context) or ((dirty and 0x70) == 32)
          var storedClick = composer.H()
          if (clickChanged || storedClick === empty) {
            storedClick = E7.m_2(context, 5, info)
            composer.c0(storedClick)
          }
          val onPhoneClick = storedClick as n6.a_2
          composer.q(false)
          val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, onPhoneClick, 7)
          val linkStyle = N.V1_2.j(composer).k
          val linkColor = N.V1_2.i(composer).o
          N.G2_2.b(info.b, clickable, linkColor, 0L, null, 0L, underline, null, 0L, 0, false, 0, 0, null, linkStyle,
              composer, 100663296, 0, 65272)
          // Pairs with this row's composer.W() above.
          composer.q(true)
        }
        composer.q(false)
        // Second row, built when info.c is non-empty. It repeats the phone row's layout with the
        // icon from D5.a_2.B().
        if (info.c.length > 0) {
          val rowPolicy = y.Q_2.a(y.k_2.e, verticalCenter, composer, 54)
          val rowKey = composer.P
          val rowLocals = composer.n()
          val rowModifier = d0.a_2.c(composer, fillMaxWidth)
          val nodeFactory = C0.i.b
          composer.W()
          if (composer.O) {
            composer.m(nodeFactory)
          } else {
            composer.f0()
          }
          R.d.R(composer, rowPolicy, C0.i.f)
          R.d.R(composer, rowLocals, C0.i.e)
          val setCompositeKey = C0.i.i
          if (composer.O || composer.H() != rowKey) {
            h1.i.r(rowKey, composer, rowKey, setCompositeKey)
          }
          R.d.R(composer, rowModifier, C0.i.c)
          val iconModifier = D5.a_2.P(modifier, 0.6f)
          val emailIcon = D5.a_2.B()
          val iconColor = N.V1_2.i(composer).o
          val filter: ColorFilter
          if (Build.VERSION.SDK_INT >= 29) {
            filter = filterHelper.a(iconColor, 5)
          } else {
            val argb = k0.J_2.v(iconColor)
            val mode = k0.J_2.y(5)
            filter = PorterDuffColorFilter(argb, mode)
          }
          j8.i.b(emailIcon, "", iconModifier, iconAlignment, k0.m_2(iconColor, 5, filter), composer, 3504, 48)
          // This row's handler also captures the account model's driver value, so it is rebuilt
          // when that value changes, as well as when context or info does.
          val driverInfo = model.accountModel.state().driver
          composer.S(1563406192)
          val clickChanged = composer.i(context) or ((dirty and 0x70) == 32) or composer.g(driverInfo)
          var storedClick = composer.H()
          if (clickChanged || storedClick === empty) {
            storedClick = D5.I_2(context, info, driverInfo, 4)
            composer.c0(storedClick)
          }
          val onEmailClick = storedClick as n6.a_2
          composer.q(false)
          val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, onEmailClick, 7)
          val linkStyle = N.V1_2.j(composer).k
          val linkColor = N.V1_2.i(composer).o
          N.G2_2.b(info.c, clickable, linkColor, 0L, null, 0L, underline, null, 0L, 0, false, 0, 0, null, linkStyle,
              composer, 100663296, 0, 65272)
          composer.q(true)
        }
      }
    }
    // Reached on both the skip and draw paths. When composer.s() returns a scope, scope.d gets a
    // D5.h_2 built from model, info, title and the caller's changed value, not dirty.
    val scope = composer.s()
    if (scope != null) {
      scope.d = D5.h_2(model, info, title, changed, 4)
    }
  }

  /**
   * Shows a clickable card coloured either from the app's W8 scheme or from the Material
   * ColorScheme. While dialogVisible holds true, it also shows u6.H_2.c with the discounts,
   * surcharges, current selection and a confirm handler that captures
   * onChangedDiscountAndSurcharges and dialogVisible.
   */
  @JvmStatic
  fun discountAndSurchargesCard(
      appModel: AppViewModel, discounts: List<*>, surcharges: List<*>, selectedDiscount: Int, surchargeRate: Double,
      useAppColors: Boolean, showDetails: Boolean, expanded: Boolean, onChangedDiscountAndSurcharges: n6.o_2,
      composer: Composer, changed: Int, defaults: Int,
  ) {
    var appColors = useAppColors
    var details = showDetails
    var expandedState = expanded
    composer.U(-1394044245)
    // dirty packs one three-bit group per parameter, in order: appModel bits 0-2, discounts 3-5,
    // surcharges 6-8, selectedDiscount 9-11, surchargeRate 12-14, useAppColors 15-17, showDetails
    // 18-20, expanded 21-23, callback 24-26. A group is computed only when the caller's changed
    // leaves it zero.
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.i(appModel)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.i(discounts)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.i(surcharges)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.e(selectedDiscount)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.c(surchargeRate)) 16384 else 8192)
    }
    // Bit 0x20 of defaults means useAppColors was not passed: its group is forced to 0x30000, and
    // the value becomes true on the draw path. Bit 0x40 does the same for showDetails with
    // 0x180000.
    val defaultColors = defaults and 0x20
    if (defaultColors != 0) {
      dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composer.h(appColors)) 131072 else 65536)
    }
    val defaultDetails = defaults and 0x40
    if (defaultDetails != 0) {
      dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composer.h(details)) 1048576 else 524288)
    }
    // expanded's group is always set to 0xc00000, so it always reads as unchanged.
    var dirtyAll = dirty or 0xc00000
    if ((changed and 0x6000000) == 0) {
      dirtyAll = dirtyAll or (if (composer.i(onChangedDiscountAndSurcharges)) 67108864 else 33554432)
    }
    // 0x2492493 selects the unchanged flag of each of the nine groups (2, 16, 128 and so on) plus
    // bit 0. 38347922 is 0x2492492, meaning every unchanged flag is set and bit 0 is clear. The
    // body is skipped only when all nine groups report unchanged and composer.y() is true.
    if ((dirtyAll and 0x2492493) == 38347922 && composer.y()) {
      composer.M()
    } else {
      if (defaultColors != 0) {
        appColors = true
      }
      if (defaultDetails != 0) {
        details = true
      }
      val containerColor: Long
      val contentColor: Long
      // The same colour pair serves the card's container and content and, as contentColor, the
      // card content.
      if (appColors) {
        composer.S(-409942529)
        val appColorScheme = W8.f_2.c
        contentColor = (composer.l(appColorScheme) as W8.b_2).g
        containerColor = (composer.l(appColorScheme) as W8.b_2).d
        composer.q(false)
      } else {
        composer.S(-409823117)
        val colorScheme = N.T_2.a
        contentColor = (composer.l(colorScheme) as ColorScheme).q
        containerColor = (composer.l(colorScheme) as ColorScheme).p
        composer.q(false)
      }
      composer.S(-428857293)
      // dialogVisible is created once, starting as false, and is not keyed on any input, so it
      // keeps its value across passes.
      var storedDialog = composer.H()
      val empty = R.l_2.a
      if (storedDialog === empty) {
        storedDialog = R.d.K(false, R.Q_2.s)
        composer.c0(storedDialog)
      }
      val dialogVisible = storedDialog as MutableState<Any?>
      composer.q(false)
      val cardPadding = androidx.compose.foundation.layout.c_2.g(d0.m_2.a, 4f)
      val shape = (composer.l(N.g2_2.a) as N.f2_2).c
      val cardColors = N.A_2.a(containerColor, contentColor, containerColor, contentColor, composer, 0)
      composer.S(-428855102)
      val modelChanged = composer.i(appModel)
      var storedClick = composer.H()
      // The card handler is rebuilt only when appModel changes, and it captures dialogVisible.
      if (modelChanged || storedClick === empty) {
        storedClick = N8.f_2(appModel, dialogVisible, 10)
        composer.c0(storedClick)
      }
      val onCardClick = storedClick as n6.a_2
      composer.q(false)
      // cardContent captures details, selectedDiscount, surchargeRate, surcharges and
      // contentColor; discounts is only passed to the dialog.
      val cardContent = T8.i(details, selectedDiscount, surchargeRate, surcharges, contentColor)
      N.V1_2.b(onCardClick, cardPadding, true, shape, cardColors, null, null, null,
          Z.b_2.b(971515547, cardContent, composer), composer, ((dirtyAll shr 15) and 0x380) or 0x30000030, 480)
      // The dialog is composed only while dialogVisible holds true. The cast expects the state to
      // hold a Boolean.
      if (dialogVisible.value as Boolean) {
        composer.S(-428788782)
        // 0x1c00 is selectedDiscount's group (2048 = changed), 0xe000 is surchargeRate's (16384),
        // and 0xe000000 is the callback's (67108864). appModel and surcharges are checked directly
        // through composer.i.
        val confirmChanged = ((dirtyAll and 0x1c00) == 2048) or (composer.i(appModel) or composer.i(surcharges)) or
            ((0xe000 and dirtyAll) == 16384) or ((0xe000000 and dirtyAll) == 67108864)
        var storedConfirm = composer.H()
        if (confirmChanged || storedConfirm === empty) {
          val confirm = T8.g_2(appModel, surcharges, selectedDiscount, surchargeRate, onChangedDiscountAndSurcharges,
              dialogVisible)
          composer.c0(confirm)
          storedConfirm = confirm
        }
        val onConfirm = storedConfirm as n6.p_2
        composer.q(false)
        // Shifting dirtyAll right by 3 drops appModel's group, so the discounts, surcharges,
        // selectedDiscount and surchargeRate groups land in bits 0-11. Only bits 1 to 12 of the
        // shifted value are then kept.
        u6.H_2.c(discounts, surcharges, selectedDiscount, surchargeRate, onConfirm, composer, (dirtyAll shr 3) and 0x1ffe)
      }
      expandedState = true
    }
    // The restart object gets the current appColors, details and expandedState values, not the raw
    // parameters, together with the caller's changed and defaults.
    val scope = composer.s()
    if (scope != null) {
      scope.d = T8.h_2(appModel, discounts, surcharges, selectedDiscount, surchargeRate, appColors, details,
          expandedState, onChangedDiscountAndSurcharges, changed, defaults)
    }
  }

  /**
   * Builds a page with a clickable header (back icon and title), an optional contact section and
   * two link lists, then passes a back handler to d6.g_2.h. The header and back handlers are
   * rebuilt when model changes; the two contact values are stored once.
   */
  @JvmStatic
  fun aboutScreen(model: AppViewModel, composer: Composer, changed: Int) {
    composer.U(2064457421)
    val dirty = changed or (if (composer.i(model)) 4 else 2)
    if ((dirty and 3) == 2 && composer.y()) {
      composer.M()
    } else {
      composer.S(-72409174)
      // links is a one-item list and moreLinks a seven-item list. Each item is a P8.H_2 holding
      // two strings fetched with d6.g_2.b0, and both lists are handed to linkSection below.
      val links = u6.H_2.N(P8.H_2(d6.g_2.b0(2131755234, composer), d6.g_2.b0(2131755233, composer)))
      val moreLinks = a6.p_2.p0(arrayOf(
          P8.H_2(d6.g_2.b0(2131755225, composer), d6.g_2.b0(2131755218, composer)),
          P8.H_2(d6.g_2.b0(2131755226, composer), d6.g_2.b0(2131755219, composer)),
          P8.H_2(d6.g_2.b0(2131755227, composer), d6.g_2.b0(2131755220, composer)),
          P8.H_2(d6.g_2.b0(2131755228, composer), d6.g_2.b0(2131755221, composer)),
          P8.H_2(d6.g_2.b0(2131755229, composer), d6.g_2.b0(2131755222, composer)),
          P8.H_2(d6.g_2.b0(2131755230, composer), d6.g_2.b0(2131755223, composer)),
          P8.H_2(d6.g_2.b0(2131755231, composer), d6.g_2.b0(2131755224, composer))))
      composer.q(false)
      composer.S(1916439732)
      var storedMain = composer.H()
      val empty = R.l_2.a
      // mainContact and extraContact are created only when their slot holds the empty marker, from
      // N8.a_2 with model and 14 or 15. Their value is read as L8.x_2 further down.
      if (storedMain === empty) {
        storedMain = R.d.D(N8.a_2(model, 14))
        composer.c0(storedMain)
      }
      val mainContact = storedMain as R.N0_2<*>
      var storedExtra = P1.a_2.d(composer, false, 1916444469)
      if (storedExtra === empty) {
        storedExtra = R.d.D(N8.a_2(model, 15))
        composer.c0(storedExtra)
      }
      val extraContact = storedExtra as R.N0_2<*>
      composer.q(false)
      val modifier = d0.m_2.a
      val fillSize = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
      val verticalArrangement = y.k_2.c
      val startAlignment = d0.b_2.z
      val columnPolicy = y.s_2.a(verticalArrangement, startAlignment, composer, 0)
      val columnKey = composer.P
      val columnLocals = composer.n()
      val columnModifier = d0.a_2.c(composer, fillSize)
      val nodeFactory = C0.i.b
      // Opens the outer node; the header row and the content node are nested in it. The last two
      // composer.q(true) calls close the content node and then this one.
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      val setMeasurePolicy = C0.i.f
      R.d.R(composer, columnPolicy, setMeasurePolicy)
      val setLocals = C0.i.e
      R.d.R(composer, columnLocals, setLocals)
      val setCompositeKey = C0.i.i
      if (composer.O || composer.H() != columnKey) {
        h1.i.r(columnKey, composer, columnKey, setCompositeKey)
      }
      val setModifier = C0.i.c
      R.d.R(composer, columnModifier, setModifier)
      val fillMaxWidth = androidx.compose.foundation.layout.d.a
      composer.S(-1958502303)
      val headerChanged = composer.i(model)
      var storedHeaderClick = composer.H()
      if (headerChanged || storedHeaderClick === empty) {
        storedHeaderClick = N8.a_2(model, 16)
        composer.c0(storedHeaderClick)
      }
      val onHeaderClick = storedHeaderClick as n6.a_2
      composer.q(false)
      // Padding is added after the click modifier, so the padded area belongs to the click target;
      // the handler comes from N8.a_2(model, 16).
      val clickableHeader = androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onHeaderClick, 7)
      val spacing = 12f
      val headerModifier = androidx.compose.foundation.layout.c_2.g(clickableHeader, spacing)
      val rowPolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
      val rowKey = composer.P
      val rowLocals = composer.n()
      val rowModifier = d0.a_2.c(composer, headerModifier)
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      R.d.R(composer, rowPolicy, setMeasurePolicy)
      R.d.R(composer, rowLocals, setLocals)
      if (composer.O || composer.H() != rowKey) {
        h1.i.r(rowKey, composer, rowKey, setCompositeKey)
      }
      R.d.R(composer, rowModifier, setModifier)
      val backIcon = d6.g_2.J()
      val backLabel = d6.g_2.b0(2131755049, composer)
      val colorScheme = N.T_2.a
      val onSurface = (composer.l(colorScheme) as ColorScheme).o
      // Same SDK 29 split for the tint filter as in customerServiceContact, using the onSurface
      // value for both branches.
      j8.i.b(backIcon, backLabel, null, null,
          k0.m_2(onSurface, 5,
              if (Build.VERSION.SDK_INT >= 29) k0.n_2.a.a(onSurface, 5)
              else PorterDuffColorFilter(k0.J_2.v(onSurface), k0.J_2.y(5))),
          composer, 0, 60)
      val smallSpacing = 8f
      y.c_2.b(composer, androidx.compose.foundation.layout.d.o(smallSpacing))
      val headerTitle = d6.g_2.b0(2131755181, composer)
      val typography = N.o3_2.a
      val headerStyle = (composer.l(typography) as N.n3_2).f
      N.G2_2.b(headerTitle, fillMaxWidth, (composer.l(colorScheme) as ColorScheme).o, 0L, null, 0L, null, null, 0L, 0, false,
          0, 0, null, headerStyle, composer, 48, 0, 65528)
      // Closes the header row opened above.
      composer.q(true)
      H5.b_2.b(null, null, 0L, composer, 0, 7)
      val contentModifier = androidx.compose.foundation.layout.c_2.g(
          I5.d.Q(modifier, k5.f_2.p(composer), null, 30), smallSpacing)
      val contentPolicy = y.s_2.a(verticalArrangement, startAlignment, composer, 0)
      val contentKey = composer.P
      val contentLocals = composer.n()
      val contentNodeModifier = d0.a_2.c(composer, contentModifier)
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      R.d.R(composer, contentPolicy, setMeasurePolicy)
      R.d.R(composer, contentLocals, setLocals)
      if (composer.O || composer.H() != contentKey) {
        h1.i.r(contentKey, composer, contentKey, setCompositeKey)
      }
      R.d.R(composer, contentNodeModifier, setModifier)
      composer.S(-1837078141)
      // The section appears when either contact's a() is true. Each customerServiceContact call
      // checks its own info.a() again, so a contact whose a() is false still draws nothing inside
      // the section.
      if ((extraContact.value as L8.x_2).a() || (mainContact.value as L8.x_2).a()) {
        val sectionModifier = androidx.compose.foundation.layout.c_2.g(fillMaxWidth, 10f)
        // Locale.ROOT makes the upper-casing the same on every device; a Turkish locale, for
        // instance, would otherwise turn 'i' into a dotted capital.
        val sectionTitle = d6.g_2.b0(2131755104, composer).uppercase(Locale.ROOT)
        val sectionStyle = (composer.l(typography) as N.n3_2).f
        N.G2_2.b(sectionTitle, sectionModifier, 0L, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null,
            sectionStyle, composer, 48, 0, 65020)
        val extraInfo = extraContact.value as L8.x_2
        val extraTitle = d6.g_2.b0(2131755076, composer)
        // Only model's flag bits (dirty and 0xe) are passed on; the info and title flags are
        // computed inside customerServiceContact.
        val modelChanged = dirty and 0xe
        customerServiceContact(model, extraInfo, extraTitle, composer, modelChanged)
        customerServiceContact(model, mainContact.value as L8.x_2, d6.g_2.b0(2131755561, composer), composer,
            modelChanged)
        y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 50f))
      }
      composer.q(false)
      y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, spacing))
      linkSection(2131755235, links, composer, 0)
      linkSection(2131755232, moreLinks, composer, 0)
      composer.q(true)
      composer.q(true)
      composer.S(1916515970)
      val backChanged = composer.i(model)
      var storedBack = composer.H()
      if (backChanged || storedBack === empty) {
        storedBack = N8.a_2(model, 17)
        composer.c0(storedBack)
      }
      val onBack = storedBack as n6.a_2
      composer.q(false)
      d6.g_2.h(model, onBack, composer, dirty and 0xe)
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = N8.c_2(model, changed, 13)
    }
  }

  /**
   * Draws an upper-cased title, one full-width clickable item per element of links, and then a 50
   * spacer. Elements are cast to P8.H_2?, so an element of another type throws.
   */
  @JvmStatic
  fun linkSection(titleRes: Int, links: List<*>, composer: Composer, changed: Int) {
    composer.U(-547807816)
    // titleRes gets 4 or 2 and links gets 32 or 16. Masking with 0x13 and expecting 18 (2+16)
    // means both are unchanged and bit 0 is clear.
    if (((changed or (if (composer.e(titleRes)) 4 else 2) or (if (composer.i(links)) 32 else 16)) and 0x13) == 18 &&
        composer.y()) {
      composer.M()
    } else {
      val titleModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 10f)
      val title = d6.g_2.b0(titleRes, composer).uppercase(Locale.ROOT)
      val titleStyle = (composer.l(N.o3_2.a) as N.n3_2).f
      N.G2_2.b(title, titleModifier, 0L, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
          48, 0, 65020)
      val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
      composer.S(967919488)
      // Each element opens its own group, closed by the q(false) after its handler, and its
      // handler is rebuilt when context or that element changes.
      for (item in links) {
        val link = item as P8.H_2?
        val fillMaxWidth = androidx.compose.foundation.layout.d.a
        composer.S(967922229)
        val clickChanged = composer.i(context) or composer.g(link)
        var storedClick = composer.H()
        if (clickChanged || storedClick === R.l_2.a) {
          storedClick = E7.m_2(context, 4, link)
          composer.c0(storedClick)
        }
        val onLinkClick = storedClick as n6.a_2
        composer.q(false)
        N.V1_2.f(onLinkClick, fillMaxWidth, false, null, null, null, Z.b_2.b(1214304441, P8.z_2(0, link), composer),
            composer, 805306416, 508)
      }
      composer.q(false)
      y.c_2.b(composer, androidx.compose.foundation.layout.d.c(d0.m_2.a, 50f))
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = P8.y_2(titleRes, changed, links)
    }
  }

  /**
   * Fills the screen with a colour from ColorScheme in a node that is opened and immediately
   * closed, then passes true and a back handler built from context to u6.H_2.a. The skip path is
   * possible only when changed is exactly 0.
   */
  @JvmStatic
  fun blankScreen(changed: Int, composer: Composer) {
    composer.U(-2052985615)
    if (changed == 0 && composer.y()) {
      composer.M()
    } else {
      val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
      val background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f),
          (composer.l(N.T_2.a) as ColorScheme).a, k0.J_2.a)
      val centerHorizontally = d0.b_2.A
      val columnPolicy = y.s_2.a(y.k_2.c, centerHorizontally, composer, 48)
      val columnKey = composer.P
      val columnLocals = composer.n()
      val columnModifier = d0.a_2.c(composer, background)
      val nodeFactory = C0.i.b
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      R.d.R(composer, columnPolicy, C0.i.f)
      R.d.R(composer, columnLocals, C0.i.e)
      val setCompositeKey = C0.i.i
      if (composer.O || composer.H() != columnKey) {
        h1.i.r(columnKey, composer, columnKey, setCompositeKey)
      }
      R.d.R(composer, columnModifier, C0.i.c)
      composer.q(true)
      composer.S(-1131749569)
      val contextChanged = composer.i(context)
      var storedBack = composer.H()
      if (contextChanged || storedBack === R.l_2.a) {
        storedBack = R8.j(context, 2)
        composer.c0(storedBack)
      }
      val onBack = storedBack as n6.a_2
      composer.q(false)
      u6.H_2.a(true, onBack, composer, 6)
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = H7.s_2(changed, 12)
    }
  }

  /**
   * While the current X8.M_2's b is false, it registers V8.a_2(state, changed, 6) and returns
   * before the dialog code. Otherwise it hands I5.d.d a dismiss handler and content built from
   * state; the registration at the end uses 7 instead of 6.
   */
  @JvmStatic
  fun chooseDialog(state: MutableState<Any?>, composer: Composer, changed: Int) {
    composer.U(-864307446)
    val dirty = (if (composer.g(state)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
      composer.M()
    } else {
      if (!(state.value as X8.M_2).b) {
        val hiddenScope = composer.s()
        if (hiddenScope != null) {
          hiddenScope.d = V8.a_2(state, changed, 6)
          return
        }
        return
      }
      composer.S(-448587652)
      // (dirty and 0xe) == 4 only when state was reported changed. On the first pass the empty
      // marker alone forces the dismiss handler to be built.
      val stateChanged = (dirty and 0xe) == 4
      var storedDismiss = composer.H()
      if (stateChanged || storedDismiss === R.l_2.a) {
        storedDismiss = N8.m_2(state, 15)
        composer.c0(storedDismiss)
      }
      val onDismiss = storedDismiss as n6.a_2
      composer.q(false)
      I5.d.d(onDismiss, null, Z.b_2.b(1847477793, P8.P_2(state, 9), composer), composer, 384, 2)
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = V8.a_2(state, changed, 7)
    }
  }

  /**
   * All colours derive from one ColorScheme field through k0.u_2.b. The border uses factor 0.4
   * when selected and 0.5 otherwise, and the base content colour uses 0.7 or 0.8. A disabled
   * button applies 0.4 once more on top of the base.
   */
  @JvmStatic
  fun actionButton(onClick: n6.a_2, icon: q0.e_2, selected: Boolean, enabled: Boolean, composer: Composer, changed: Int) {
    composer.U(497851403)
    val dirty = changed or (if (composer.i(onClick)) 4 else 2) or (if (composer.g(icon)) 32 else 16) or
        (if (composer.h(selected)) 256 else 128) or (if (composer.h(enabled)) 2048 else 1024)
    // 0x493 picks the unchanged flag of each of the four arguments (2, 16, 128, 1024) plus bit 0.
    // 1170 is 2+16+128+1024, so skipping needs all four unchanged.
    if ((dirty and 0x493) == 1170 && composer.y()) {
      composer.M()
    } else {
      val borderColor: Long
      if (selected) {
        composer.S(25771809)
        borderColor = k0.u_2.b(0.4f, (composer.l(N.T_2.a) as ColorScheme).o)
        composer.q(false)
      } else {
        composer.S(25773953)
        borderColor = k0.u_2.b(0.5f, (composer.l(N.T_2.a) as ColorScheme).o)
        composer.q(false)
      }
      // holder shared with the content lambda below
      val contentColor = kotlin.jvm.internal.Ref.LongRef()
      val baseColor: Long
      if (selected) {
        composer.S(25776705)
        baseColor = k0.u_2.b(0.7f, (composer.l(N.T_2.a) as ColorScheme).o)
        composer.q(false)
      } else {
        composer.S(25778849)
        baseColor = k0.u_2.b(0.8f, (composer.l(N.T_2.a) as ColorScheme).o)
        composer.q(false)
      }
      // Set before Q8.g_2 captures contentColor, so the content lambda sees the final colour,
      // including the disabled adjustment.
      contentColor.n = baseColor
      if (!enabled) {
        contentColor.n = k0.u_2.b(0.4f, baseColor)
      }
      val modifier = d0.m_2.a
      // Top padding of 20 for the box; the box is closed by the composer.q(true) at the end.
      val topPadding = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 20f, 0.0f, 0.0f, 13)
      val boxPolicy = y.o_2.e(d0.b_2.n, false)
      val boxKey = composer.P
      val boxLocals = composer.n()
      val boxModifier = d0.a_2.c(composer, topPadding)
      val nodeFactory = C0.i.b
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      R.d.R(composer, boxPolicy, C0.i.f)
      R.d.R(composer, boxLocals, C0.i.e)
      val setCompositeKey = C0.i.i
      if (composer.O || composer.H() != boxKey) {
        h1.i.r(boxKey, composer, boxKey, setCompositeKey)
      }
      R.d.R(composer, boxModifier, C0.i.c)
      // Both states are 58 in size; only a selected button adds 6 of padding here and an inset of
      // 3 below.
      val buttonModifier = if (selected)
        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.k(modifier, 58f), 6f)
      else androidx.compose.foundation.layout.d.k(modifier, 58f)
      val contentPadding: y.M_2
      if (selected) {
        val inset = 3f
        contentPadding = y.M_2(inset, inset, inset, inset)
      } else {
        val inset = 0f
        contentPadding = y.M_2(inset, inset, inset, inset)
      }
      val shape = E.e_2.a
      val tint = contentColor.n
      val colorScheme = N.T_2.a
      val buttonContainer = k0.u_2.b(0.8f, (composer.l(colorScheme) as ColorScheme).n)
      // Derived from contentColor.n, which for a disabled button is already adjusted. A disabled
      // button's disabledTint is therefore k0.u_2.b(0.4f, …) applied twice to baseColor.
      val disabledTint = k0.u_2.b(0.4f, contentColor.n)
      N.V1_2.e(onClick, buttonModifier, enabled, shape,
          N.A_2.d(buttonContainer, tint, k0.u_2.b(0.8f, (composer.l(colorScheme) as ColorScheme).n), disabledTint, composer, 0),
          k8.E_2.a(1.2f, borderColor), contentPadding, Z.b_2.b(-1249418221, Q8.g_2(icon, 1, contentColor), composer),
          composer, (dirty and 0xe) or 0x30000000 or ((dirty shr 3) and 0x380), 288)
      composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = X8.x0_2(onClick, icon, selected, enabled, changed)
    }
  }

  /**
   * Places the entries of buttons in order. A non-null X8.j becomes an actionButton call using its
   * fields a, b, c and d as onClick, icon, selected and enabled. A null entry becomes a 40 box.
   */
  @JvmStatic
  fun actionButtonRow(modifier: d0.p_2, buttons: List<*>, composer: Composer, changed: Int) {
    composer.U(-45808831)
    if ((((if (composer.g(modifier)) 4 else 2) or changed or (if (composer.i(buttons)) 32 else 16)) and 0x13) == 18 &&
        composer.y()) {
      composer.M()
    } else {
      // Modifier order: the caller's modifier, then the full-width value joined with modifier.i,
      // then padding of 16, then an extra top padding of 30.
      val rowModifier = androidx.compose.foundation.layout.c_2.k(
          androidx.compose.foundation.layout.c_2.g(modifier.i(androidx.compose.foundation.layout.d.a), 16f),
          0.0f, 30f, 0.0f, 0.0f, 13)
      val centerHorizontally = d0.b_2.B
      val columnPolicy = y.s_2.a(y.k_2.c, centerHorizontally, composer, 48)
      val columnKey = composer.P
      val columnLocals = composer.n()
      val columnModifier = d0.a_2.c(composer, rowModifier)
      val nodeFactory = C0.i.b
      composer.W()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.f0()
      }
      R.d.R(composer, columnPolicy, C0.i.f)
      R.d.R(composer, columnLocals, C0.i.e)
      val setCompositeKey = C0.i.i
      if (composer.O || composer.H() != columnKey) {
        h1.i.r(columnKey, composer, columnKey, setCompositeKey)
      }
      R.d.R(composer, columnModifier, C0.i.c)
      composer.S(-554729628)
      for (item in buttons) {
        // Elements of any type other than X8.j make this cast throw.
        val button = item as X8.j?
        if (button != null) {
          composer.S(-1580735948)
          val icon = button.b
          val selected = button.c
          val enabled = button.d
          val onClick = button.a
          // Passing 0 as changed makes actionButton compute every argument flag itself.
          actionButton(onClick, icon, selected, enabled, composer, 0)
          composer.q(false)
        } else {
          // an empty slot keeps the remaining buttons in place
          composer.S(-1758051091)
          y.o_2.a(androidx.compose.foundation.layout.d.k(d0.m_2.a, 40f), composer, 6)
          composer.q(false)
        }
      }
      composer.q(false)
      composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
      // Registers M5.u_2 with the caller's changed, modifier and buttons for the next pass.
      scope.d = M5.u_2(changed, 10, modifier, buttons)
    }
  }

  // The names the app's other classes call these helpers by.
  val appInfoString: String
    get() = "Application - 2025.2\nDevice - ${Build.MANUFACTURER};${Build.BRAND};${Build.MODEL};Android;sdk:${Build.VERSION.SDK_INT}\n"
  /**
   * All three names return parseVersionCode(text) unchanged, so text that fails to parse gives 0
   * through every one of them.
   */
  @JvmStatic fun parseIntOrZero(text: String) = parseVersionCode(text)
  @JvmStatic fun parseVersion(text: String) = parseVersionCode(text)
  @JvmStatic fun versionCode(text: String) = parseVersionCode(text)
  /**
   * Formats with formatVersionWithRc, so 1020005 gives "10.20 rc5" and 0 gives an empty string.
   */
  @JvmStatic fun versionName(versionCode: Int) = formatVersionWithRc(versionCode)
  /**
   * Uses the device's default locale, so 3.5 prints as "3.50" in an English locale and "3,50" in a
   * German one; %.2f rounds half-up, so 2.345 gives "2.35".
   */
  @JvmStatic fun formatPrice(price: Double) = String.format(Locale.getDefault(), "%.2f", price)
  }
}
