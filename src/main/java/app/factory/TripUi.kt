/*
 * Builds the driver app's trip screens with Jetpack Compose: price acceptance with a route map,
 * the running-trip screen, payment entry, price summaries and their smaller parts. Most functions
 * follow one pattern: fold per-argument flags into `dirty` (2 or 4 for the first parameter, 16 or
 * 32 for the second, and so on), bypass the body through composer.M() when the masked flags show
 * nothing changed, and end by storing an object built from their own arguments in composer.s()?.d.
 * Values that must survive between passes sit in slots read with composer.H() and are rebuilt only
 * when the slot holds the `empty` marker R.l_2.a or a keyed input reports a change.
 * PriceToAcceptScreen and PaymentScreen are the entry points that compose the other parts, and
 * vector icons are built once and cached in static fields.
 */
package app.factory

import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Place
import app.taxi.util.TaxiActions
import app.ui2.ScreenUpdateAction
import app.ui3.InputLambda
import app.ui3.ScreenContentWrapper
import app.ui3.XBlikDialogState
import app.ui3.XMapIcon
import app.update.Analytics
import app.dialog.ContractPriceConfirmHandler
import app.dialog.SelectPriceAction
import app.util4.TripDetailsHelper
import androidx.compose.ui.res.vectorResource
import N.B2_2
import N.G2_2
import N.L1_2
import N.V1_2
import N.f2_2
import N.g2_2
import N.n3_2
import N.o3_2
import N.u2_2
import X8.B0_2
import X8.w0_2
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.Locale
import kotlin.jvm.internal.Ref
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.models.PriceState
import app.update.MeterController
import ralteria.commonModels.Address
import ralteria.commonModels.PaymentMethod
import ralteria.commonModels.TripPrice
import R.*
import N.*
import k0.*
import R0.*
import L0.*
import y.*
import Q0.*
import I1.*
import q0.*
import W8.*
import d0.i
import s4.c
import s.q

abstract class TripUi {
  companion object {
    @JvmField
    var emailIconCache: q0.e_2? = null

    /**
     * Null until placeIcon() first runs, and filled the same way as emailIconCache.
     */
    @JvmField
    var placeIconCache: q0.e_2? = null

    /**
     * Filled only by PriceToAcceptScreen, the first time it finds this field null. From then on
     * that screen reuses the stored icon and skips the long run of path calls.
     */
    @JvmField
    var zoomInMapIconCache: q0.e_2? = null

    @JvmStatic
    fun emailIcon(): q0.e_2 {
      val cached = emailIconCache
      if (cached != null) {
        return cached
      }
      val icon = androidx.compose.material.icons.Icons.Filled.Email
      emailIconCache = icon
      return icon
    }

    @JvmStatic
    fun placeIcon(): q0.e_2 {
      val cached = placeIconCache
      if (cached != null) {
        return cached
      }
      val icon = androidx.compose.material.icons.Icons.Filled.Place
      placeIconCache = icon
      return icon
    }

    @JvmStatic
    fun DestinationField(model: AppViewModel, onAction: n6.a_2, composer: Composer, changed: Int) {
      composer.U(-1231109230)
      // A nonzero value in bits 6 of `changed` means the caller already supplied the model flag.
      // Only when those bits are zero is composer.i(model) consulted, adding 4 when it returns
      // true and 2 otherwise.
      var dirty = if ((changed and 6) == 0) changed or (if (composer.i(model)) 4 else 2) else changed
      // Same rule for onAction in bits 0x30: 32 when composer.i(onAction) is true, 16 otherwise.
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onAction)) 32 else 16)
      }
      // Mask 0x13 keeps bit 0 and the low flag bit of each argument. The result is 18 only when
      // model contributed 2 and onAction contributed 16. Example: a changed model gives 4, and (4
      // or 16) and 0x13 = 16, so the body runs without consulting composer.y().
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        val trip = model.trip()
        val addresses = trip.addressList
        val label: String
        // With more than two addresses, the count passed to the format is size - 2. For example,
        // five addresses produce 3. Two or fewer use the other text, which takes no number.
        if (addresses.size > 2) {
          composer.S(-1378869840)
          // String.format here uses the default locale, so any number in the pattern follows the
          // device's formatting.
          label = String.format(d6.g_2.b0(2131755042, composer), addresses.size - 2)
          composer.q(false)
        } else {
          composer.S(-1378735269)
          label = d6.g_2.b0(2131755041, composer)
          composer.q(false)
        }
        val colorScheme = N.T_2.a
        val dimmedColor = k0.u_2.b(0.8f, (composer.l(colorScheme) as ColorScheme).n)
        val padded = c_2.g(d.a, 8f)
        composer.S(-1845582225)
        // The click handler is rebuilt whenever composer.i(model) is true. A new model therefore
        // never keeps a handler bound to the old one.
        val changedModel = composer.i(model)
        var onClick = composer.H()
        val empty = R.l_2.a
        if (changedModel || onClick === empty) {
          onClick = app.ui.dialogs.ViewModelAction2(model, 8)
          composer.c0(onClick)
        }
        composer.q(false)
        val clickable = androidx.compose.foundation.a_2.d(padded, false, null, onClick as n6.a_2, 7)
        // The address shown comes from a6.o_2.V0 over the trip's list, cast to Address, and it is
        // formatted on every pass.
        val destination = (a6.o_2.V0(addresses) as Address).formatAddress()
        val textStyle = (composer.l(o3_2.a) as n3_2).g
        val colors = u2_2.c(0L, 0L, (composer.l(colorScheme) as ColorScheme).o, 0L, 0L, dimmedColor, composer, 2147483579)
        val shape = E.e_2.b(12f)
        composer.S(-1845567856)
        // This handler is built from a constant only and captures no argument, so it is created
        // once and never keyed.
        var onValueChange = composer.H()
        if (onValueChange === empty) {
          onValueChange = P8.I_2(16)
          composer.c0(onValueChange)
        }
        composer.q(false)
        // The three Z.b_2.b wrappers each get their own constant key. They capture, in order, the
        // label with its colour, onAction, and model.
        L1_2.b(
          destination, onValueChange as n6.k_2, clickable, false, textStyle,
          Z.b_2.b(-502451540, X8.D_2(label, dimmedColor), composer),
          Z.b_2.b(-1042881046, O8.f_2(3, onAction), composer),
          Z.b_2.b(834387849, P8.f_2(model, 2), composer),
          null, null, null, false, 0, 0, shape, colors, composer, 907545648, 0, 2096272
        )
      }
      // Stores the original `changed`, not `dirty`, together with both arguments.
      composer.s()?.d = T8.o_2(model, onAction, changed, 0)
    }

    @JvmStatic
    fun PaymentOptionButton(
      modifier: d0.p_2,
      selected: Boolean,
      icon: q0.e_2,
      label: String,
      onClick: n6.a_2,
      composer: Composer,
      changed: Int
    ) {
      composer.U(-1094742969)
      // All five flags are added without first checking the caller's bits, which differs from
      // DestinationField. Each parameter has its own pair: 2/4, 16/32, 128/256, 1024/2048 and
      // 8192/16384.
      val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.h(selected)) 32 else 16) or
          (if (composer.g(icon)) 256 else 128) or (if (composer.g(label)) 2048 else 1024) or
          (if (composer.i(onClick)) 16384 else 8192)
      // 0x2493 keeps bit 0 and the low bit of each of the five pairs. 9362 = 2+16+128+1024+8192,
      // so the bypass is possible only when all five arguments report their "unchanged" value.
      if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.M()
      } else {
        val containerColor: Long
        // Selected tiles use scheme colours f for the container and g for the content. Unselected
        // tiles use p, and q passed through k0.u_2.b with 0.5f.
        if (selected) {
          composer.S(940001921)
          containerColor = (composer.l(N.T_2.a) as ColorScheme).f
          composer.q(false)
        } else {
          composer.S(940003359)
          containerColor = (composer.l(N.T_2.a) as ColorScheme).p
          composer.q(false)
        }
        val contentColor: Long
        if (selected) {
          composer.S(940005379)
          contentColor = (composer.l(N.T_2.a) as ColorScheme).g
          composer.q(false)
        } else {
          composer.S(940007210)
          contentColor = k0.u_2.b(0.5f, (composer.l(N.T_2.a) as ColorScheme).q)
          composer.q(false)
        }
        V1_2.b(
          onClick, c_2.g(d.c(modifier, 100f), 4f), false, (composer.l(g2_2.a) as f2_2).c,
          N.A_2.a(containerColor, contentColor, 0L, 0L, composer, 12), null, null, null,
          Z.b_2.b(-1562507689, N8.s_2(contentColor, icon, label), composer), composer,
          ((dirty shr 12) and 0xe) or 0x30000000, 484
        )
      }
      composer.s()?.d = N8.q_2(modifier, selected, icon, label, onClick, changed)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaymentScreen(model: AppViewModel, composer: Composer, changed: Int) {
      composer.U(-896897657)
      val dirty = changed or (if (composer.i(model)) 4 else 2)
      // The model is the only argument. (dirty and 3) == 2 means model reported 2 and bit 0 is
      // clear.
      if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
      } else {
        val trip = model.trip()
        composer.S(1138636302)
        var phoneSlot = composer.H()
        val empty = R.l_2.a
        val policy = R.Q_2.s
        if (phoneSlot === empty) {
          // A secret customer phone starts as an empty string, so the hidden number is never
          // placed in the editable field. The slot has no key, so a later change to the trip does
          // not overwrite the driver's edits.
          phoneSlot = R.d.K(R0.y_2(6, 0L, if (trip.isSecretCustomerPhoneNumber) "" else trip.customerPhoneNumber), policy)
          composer.c0(phoneSlot)
        }
        val phoneState = phoneSlot as MutableState<R0.y_2>
        var emailSlot = P1.a_2.d(composer, false, 1138643082)
        if (emailSlot === empty) {
          // Email is seeded from trip.customerEmail once, with the same unkeyed rule as the phone
          // slot.
          emailSlot = R.d.K(R0.y_2(6, 0L, trip.customerEmail), policy)
          composer.c0(emailSlot)
        }
        val emailState = emailSlot as MutableState<R0.y_2>
        composer.q(false)
        val taxId = trip.customerNIP
        composer.S(1138647708)
        val changedTaxId = composer.g(taxId)
        var taxIdSlot = composer.H()
        // Unlike phone and email, this slot is rebuilt whenever composer.g(taxId) is true. That
        // replaces any typed value with trip.customerNIP and creates a new state object.
        if (changedTaxId || taxIdSlot === empty) {
          taxIdSlot = R.d.K(R0.y_2(6, 0L, trip.customerNIP), policy)
          composer.c0(taxIdSlot)
        }
        val taxIdState = taxIdSlot as MutableState<R0.y_2>
        var invoiceSlot = P1.a_2.d(composer, false, 1138652141)
        if (invoiceSlot === empty) {
          invoiceSlot = R.d.K(false, policy)
          composer.c0(invoiceSlot)
        }
        val invoiceState = invoiceSlot as MutableState<Boolean>
        var finishSlot = P1.a_2.d(composer, false, 1138654282)
        val settings = model.accountModel
        if (finishSlot === empty) {
          // Seeded once from driver.finishWithoutReceipt. The effect built further down also
          // receives this state, so it is not tied to the setting after the first pass.
          finishSlot = R.d.K(settings.state().driver.finishWithoutReceipt, policy)
          composer.c0(finishSlot)
        }
        val finishVisibleState = finishSlot as MutableState<Boolean>
        var pausedSlot = P1.a_2.d(composer, false, 1138658480)
        if (pausedSlot === empty) {
          // Starts true only when the trip used the second price and the fare controller is in
          // PriceState.Paused at first composition.
          pausedSlot = R.d.K(trip.usedXDrogomierzPrice && model.fareController.getState().state == PriceState.Paused, policy)
          composer.c0(pausedSlot)
        }
        val pausedState = pausedSlot as MutableState<Boolean>
        composer.q(false)
        composer.S(1138664566)
        val payment = trip.methodOfPayment
        val changedPayment = composer.g(payment)
        var paymentSlot = composer.H()
        // Keyed on trip.methodOfPayment. When the trip's method changes, this slot and the choice
        // made through the selector are replaced by the trip's value.
        if (changedPayment || paymentSlot === empty) {
          paymentSlot = R.d.K(payment, policy)
          composer.c0(paymentSlot)
        }
        val paymentState = paymentSlot as MutableState<PaymentMethod>
        composer.q(false)
        // This dialog state is shared by the finish handler, a.a_2.n below and nothing else in
        // this function.
        val dialogState = a.a_2.z0(composer)
        composer.S(1138669229)
        var sendingSlot = composer.H()
        if (sendingSlot === empty) {
          // Starts false. While it is true the send button is disabled, and its value is passed to
          // R.d.h together with the effect.
          sendingSlot = R.d.K(false, policy)
          composer.c0(sendingSlot)
        }
        val sendingState = sendingSlot as MutableState<Boolean>
        composer.q(false)
        val focusManager = composer.l(D0.z0.g) as i0.g_2
        // `!!` requires the trip to have a price here, or a NullPointerException is thrown. The
        // value feeds the pause selector's content.
        val price = model.trip().price!!
        val secondPrice = model.trip().priceXDrogomierz
        val root = d0.m_2.a
        val fillSize = d.b(root, 1.0f)
        val top = y.k_2.c
        val start = d0.b_2.z
        val constructor = C0.i.b
        val setMeasurePolicy = C0.i.f
        val setLocals = C0.i.e
        val setHash = C0.i.i
        val setModifier = C0.i.c

        // Each container block repeats the same sequence: measure inputs, composer.W(), then
        // composer.m(constructor) or composer.f0() depending on composer.O, three R.d.R calls, and
        // h1.i.r when composer.O is set or the stored hash differs. Each block is later closed by
        // a composer.q(true).
        val outerPolicy = y.s_2.a(top, start, composer, 0)
        val outerHash = composer.P
        val outerLocals = composer.n()
        val outerModifier = d0.a_2.c(composer, fillSize)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, outerPolicy, setMeasurePolicy)
        R.d.R(composer, outerLocals, setLocals)
        if (composer.O || composer.H() != outerHash) {
          h1.i.r(outerHash, composer, outerHash, setHash)
        }
        R.d.R(composer, outerModifier, setModifier)
        val fill = d.a
        val modelFlags = dirty and 0xe
        // Passes the model's flag bits and sets both bits 0x30 for the modifier argument, because
        // `fill` is the same value on every pass.
        TripHeader(model, fill, composer, modelFlags or 0x30)
        val scrollable = I5.d.Q(d.b(root, 1.0f), k5.f_2.p(composer), null, 30)
        val zero = 0f
        val spacing = 8f
        val scrollPadded = c_2.j(scrollable, zero, spacing, zero, spacing)

        val scrollPolicy = y.s_2.a(top, start, composer, 0)
        val scrollHash = composer.P
        val scrollLocals = composer.n()
        val scrollModifier = d0.a_2.c(composer, scrollPadded)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, scrollPolicy, setMeasurePolicy)
        R.d.R(composer, scrollLocals, setLocals)
        if (composer.O || composer.H() != scrollHash) {
          h1.i.r(scrollHash, composer, scrollHash, setHash)
        }
        R.d.R(composer, scrollModifier, setModifier)
        val innerPadded = c_2.g(root, spacing)
        val innerPolicy = y.s_2.a(top, d0.b_2.A, composer, 48)
        val innerHash = composer.P
        val innerLocals = composer.n()
        val innerModifier = d0.a_2.c(composer, innerPadded)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, innerPolicy, setMeasurePolicy)
        R.d.R(composer, innerLocals, setLocals)
        if (composer.O || composer.H() != innerHash) {
          h1.i.r(innerHash, composer, innerHash, setHash)
        }
        R.d.R(composer, innerModifier, setModifier)
        composer.S(515263361)
        // The pause selector appears only when a second price exists. Its index is 1 while
        // pausedState is true and 0 otherwise.
        if (secondPrice != null) {
          val pauseModifier = c_2.g(fill, spacing)
          val pausedIndex = if (pausedState.value) 1 else 0
          composer.S(515272286)
          var onPauseChange = composer.H()
          if (onPauseChange === empty) {
            // Built once with no key, because pausedState is created once and its identity never
            // changes.
            onPauseChange = N8.n_2(pausedState, 0)
            composer.c0(onPauseChange)
          }
          composer.q(false)
          I5.d.i(
            pauseModifier, 2, false, pausedIndex, 0, 0L, onPauseChange as n6.k_2,
            Z.b_2.b(-1029895058, N8.t_2(price, trip, secondPrice), composer), composer, 14155830, 52
          )
        }
        composer.q(false)
        val phoneModifier = c_2.k(fill, 0.0f, 12f, 0.0f, zero, 5)
        val originalPhone = model.trip().customerPhoneNumber
        val phoneHidden = model.trip().isSecretCustomerPhoneNumber
        composer.S(515359941)
        val changedFocusForPhone = composer.i(focusManager)
        var onPhoneDone = composer.H()
        if (changedFocusForPhone || onPhoneDone === empty) {
          // The three done-handlers share N8.e_2 with constants 1, 2 and 3 for phone, email and
          // tax id. Each is rebuilt whenever composer.i(focusManager) is true.
          onPhoneDone = N8.e_2(focusManager, 1)
          composer.c0(onPhoneDone)
        }
        composer.q(false)
        // Flags 54 = 32+16+4+2 fill in the modifier and phoneState fields. PhoneField then skips
        // those checks and still checks originalPhone, masked and onDone itself.
        PhoneField(phoneModifier, phoneState, originalPhone, phoneHidden, onPhoneDone as n6.k_2, composer, 54, 0)
        val smallSpacing = 4f
        val emailModifier = c_2.k(fill, 0.0f, smallSpacing, 0.0f, zero, 5)
        val emailValue = emailState.value
        composer.S(515369288)
        var onEmailChange = composer.H()
        if (onEmailChange === empty) {
          onEmailChange = N8.n_2(emailState, 1)
          composer.c0(onEmailChange)
        }
        composer.q(false)
        composer.S(515372293)
        val changedFocusForEmail = composer.i(focusManager)
        var onEmailDone = composer.H()
        if (changedFocusForEmail || onEmailDone === empty) {
          onEmailDone = N8.e_2(focusManager, 2)
          composer.c0(onEmailDone)
        }
        composer.q(false)
        I5.d.h(emailModifier, emailValue, onEmailChange as n6.k_2, onEmailDone as n6.k_2, composer, 390, 0)
        val taxIdModifier = c_2.k(fill, 0.0f, smallSpacing, 0.0f, zero, 5)
        val taxIdValue = taxIdState.value
        composer.S(515381382)
        val changedTaxIdState = composer.g(taxIdState)
        var onTaxIdChange = composer.H()
        if (changedTaxIdState || onTaxIdChange === empty) {
          // The change handler also captures invoiceState, so editing the tax id can affect the
          // invoice choice. It is rebuilt whenever composer.g(taxIdState) reports a new state
          // object.
          onTaxIdChange = N8.r_2(invoiceState, taxIdState, 0)
          composer.c0(onTaxIdChange)
        }
        composer.q(false)
        composer.S(515386309)
        val changedFocusForTaxId = composer.i(focusManager)
        var onTaxIdDone = composer.H()
        if (changedFocusForTaxId || onTaxIdDone === empty) {
          onTaxIdDone = N8.e_2(focusManager, 3)
          composer.c0(onTaxIdDone)
        }
        composer.q(false)
        TripDetailsHelper.SearchTextField(taxIdModifier, taxIdValue, onTaxIdChange as n6.k_2, onTaxIdDone as n6.k_2, composer, 6, 0)
        composer.S(515388993)
        // Invoice options appear only when the trip allows invoices. The third argument is true
        // only when the tax id text (value.a.n) is non-empty, so an empty field passes false.
        if (model.trip().invoiceAvailable) {
          val optionsModifier = c_2.g(fill, spacing)
          val options = a6.p_2.p0(d6.g_2.b0(2131755501, composer), d6.g_2.b0(2131755237, composer))
          // Maps the Boolean to an index: false selects option 0, true selects option 1.
          val selectedOption = if (invoiceState.value) 1 else 0
          val hasTaxId = taxIdState.value.a.n.length > 0
          composer.S(515407344)
          var onOptionSelected = composer.H()
          if (onOptionSelected === empty) {
            onOptionSelected = N8.n_2(invoiceState, 2)
            composer.c0(onOptionSelected)
          }
          composer.q(false)
          I5.d.j(optionsModifier, options, hasTaxId, selectedOption, 0, 0L, onOptionSelected as n6.k_2, composer, 1572870, 48)
        }
        composer.q(false)
        y.c_2.b(composer, d.c(root, 16f))
        // The selector writes the same paymentState that the finish and confirm handlers below
        // capture.
        PaymentMethodSelector(model, paymentState, composer, modelFlags)
        // Closes the inner padded column. The button row opens after the spacer, so the buttons
        // sit outside it.
        composer.q(true)
        y.c_2.b(composer, y.u_2.b(y.u_2.a, d0.m_2.a, 1.0f))
        H5.b_2.b(null, d6.g_2.b0(2131755195, composer), 0L, composer, 0, 5)
        composer.S(1045236366)
        // The send action appears only when the driver setting finishInXTerminal is on.
        if (settings.state().driver.finishInXTerminal) {
          val sendEnabled = !sendingState.value
          val sendLabel = d6.g_2.b0(2131755139, composer)
          val sendColor: Long
          // The send button's colour depends on whether trip.opstIdOrder is zero.
          if (trip.opstIdOrder == 0) {
            composer.S(1045246702)
            sendColor = (composer.l(N.T_2.a) as ColorScheme).w
          } else {
            composer.S(1045247888)
            sendColor = (composer.l(N.T_2.a) as ColorScheme).a
          }
          composer.q(false)
          composer.S(1045249339)
          val changedModel = composer.i(model)
          var onSend = composer.H()
          if (changedModel || onSend === empty) {
            // Rebuilt only when model changes. phoneState and sendingState are created once, so
            // the captured objects stay current.
            onSend = I_2(model, phoneState, sendingState, 2)
            composer.c0(onSend)
          }
          composer.q(false)
          s8.d.o(fill, sendEnabled, sendLabel, onSend as n6.a_2, sendColor, 0, false, composer, 6, 224)
          y.c_2.b(composer, d.c(root, 48f))
        }
        composer.q(false)

        val rowPolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
        val rowHash = composer.P
        val rowLocals = composer.n()
        val rowModifier = d0.a_2.c(composer, root)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, rowPolicy, setMeasurePolicy)
        R.d.R(composer, rowLocals, setLocals)
        if (composer.O || composer.H() != rowHash) {
          h1.i.r(rowHash, composer, rowHash, setHash)
        }
        R.d.R(composer, rowModifier, setModifier)
        val rowScope = y.T_2.a
        composer.S(515445533)
        // The finish button depends on finishVisibleState, which the effect at the end of this
        // function also receives.
        if (finishVisibleState.value) {
          val finishModifier = y.T_2.a(rowScope, root, 1.0f)
          val finishLabel = d6.g_2.b0(2131755144, composer)
          val finishColor = (composer.l(N.T_2.a) as ColorScheme).w
          composer.S(515454473)
          // phoneState, emailState and invoiceState are left out of the key because they are
          // created once. Only the keyed or replaceable inputs force a rebuild.
          val changedArgs = composer.i(model) or composer.g(dialogState) or composer.g(taxIdState) or composer.g(paymentState)
          var onFinish = composer.H()
          if (changedArgs || onFinish === empty) {
            val action = N8.k_2(model, dialogState, phoneState, emailState, paymentState, taxIdState, invoiceState)
            composer.c0(action)
            onFinish = action
          }
          composer.q(false)
          s8.d.o(finishModifier, false, finishLabel, onFinish as n6.a_2, finishColor, 0, false, composer, 0, 226)
          y.c_2.b(composer, d.c(root, 6f))
        }
        composer.q(false)
        composer.S(515494872)
        // The confirm button is shown when trip.opstIdOrder is 0 or the settings flag q is set.
        if (model.trip().opstIdOrder == 0 || settings.state().driver.issueReceiptWhenOrderFromOPST) {
          // Receives 2.0f where the finish button gets 1.0f.
          val confirmModifier = y.T_2.a(rowScope, root, 2.0f)
          val confirmLabel = d6.g_2.b0(
            if (taxIdState.value.a.n.length > 0 && invoiceState.value && model.trip().invoiceAvailable) 2131755142 else 2131755143,
            composer
          )
          val confirmColor = (composer.l(N.T_2.a) as ColorScheme).a
          composer.S(515516749)
          val changedArgs = composer.g(taxIdState) or composer.i(model) or composer.g(paymentState)
          var onConfirm = composer.H()
          if (changedArgs || onConfirm === empty) {
            // Same factory as the finish handler. Here it receives pausedState in place of
            // dialogState, with the arguments in a different order.
            val action = N8.k_2(phoneState, emailState, model, paymentState, taxIdState, invoiceState, pausedState)
            composer.c0(action)
            onConfirm = action
          }
          composer.q(false)
          s8.d.o(confirmModifier, false, confirmLabel, onConfirm as n6.a_2, confirmColor, 0, false, composer, 0, 226)
        }
        composer.q(false)
        // Closes, in order, the button row, the scroll column and the outer column, which balances
        // the four composer.W() blocks opened in this function.
        composer.q(true)
        composer.q(true)
        composer.q(true)
        // Composed after the layout so the dialog driven by dialogState is added last.
        a.a_2.n(dialogState, composer, 0)
        composer.S(1138978227)
        val changedModelForBack = composer.i(model)
        var onBack = composer.H()
        if (changedModelForBack || onBack === empty) {
          // Constant 4 selects this screen's variant. TripHeader's close handler uses the same
          // factory with 3.
          onBack = N8.a_2(model, 4)
          composer.c0(onBack)
        }
        composer.q(false)
        d6.g_2.h(model, onBack as n6.a_2, composer, modelFlags)
        val status = model.isForegroundFlag()
        val sending = sendingState.value
        composer.S(1138981941)
        val changedModelForEffect = composer.i(model)
        var effect = composer.H()
        if (changedModelForEffect || effect === empty) {
          // The effect captures sendingState, finishVisibleState and model and is rebuilt only on
          // model change. status and sending are passed next to it.
          effect = N8.u_2(sendingState, finishVisibleState, null, model)
          composer.c0(effect)
        }
        composer.q(false)
        R.d.h(status, sending, effect as n6.n_2, composer)
      }
      composer.s()?.d = N8.c_2(model, changed, 2)
    }

    @JvmStatic
    fun TaximeterSummary(taximeter: MeterController, composer: Composer, changed: Int) {
      composer.U(1791123420)
      if (((changed or (if (composer.i(taximeter)) 4 else 2)) and 3) == 2 && composer.y()) {
        composer.M()
      } else {
        composer.S(928054926)
        var modeSlot = composer.H()
        val empty = R.l_2.a
        if (modeSlot === empty) {
          // Starts at 0, so the paid-distance reading is shown first.
          modeSlot = R.d.J(0)
          composer.c0(modeSlot)
        }
        val modeState = modeSlot as MutableIntState
        composer.q(false)
        val stats = taximeter.getState()
        val summary: String
        // Mode 1 shows distanceInMeters and remainingSeconds(). Every other value shows
        // paidDistanceInMeters and the paid waiting time.
        if (modeState.g() == 1) {
          composer.S(928059365)
          summary = d6.g_2.b0(2131755200, composer) + " " + stats.currentTariff + "    " + d6.g_2.b0(2131755217, composer) +
              String.format("  %.2f km", app.ui.settings.FormHelpers.roundToStep(stats.distanceInMeters / 1000, 0.01)) + " / " + s8.l_2.W(taximeter.remainingSeconds()) + " min"
          composer.q(false)
        } else {
          composer.S(928069951)
          summary = d6.g_2.b0(2131755200, composer) + " " + stats.currentTariff + "    " + d6.g_2.b0(2131755208, composer) +
              String.format("  %.2f km", app.ui.settings.FormHelpers.roundToStep(stats.paidDistanceInMeters / 1000, 0.01)) + " / " +
              s8.l_2.W((stats.paidWaitingTimeInMSeconds / 1000).toInt()) + " min"
          composer.q(false)
        }
        val fill = d.a
        composer.S(928083662)
        var onToggle = composer.H()
        if (onToggle === empty) {
          // Built once and given modeState with constant 1. PriceToAcceptScreen uses the same
          // factory with selectedRouteState and 0.
          onToggle = T8.q_2(modeState, 1)
          composer.c0(onToggle)
        }
        composer.q(false)
        val clickable = c_2.g(androidx.compose.foundation.a_2.d(fill, false, null, onToggle as n6.a_2, 7), 4f)
        val textColor = (composer.l(N.T_2.a) as ColorScheme).b
        val textStyle = (composer.l(o3_2.a) as n3_2).l
        G2_2.b(summary, clickable, textColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016)
      }
      composer.s()?.d = U8.e_2(taximeter, changed, 0)
    }

    @JvmStatic
    fun LazyGridLayout(
      state: A.b_2,
      modifier: d0.p_2,
      cells: A.M_2,
      contentPadding: y.M_2,
      verticalArrangement: y.i,
      horizontalArrangement: y.f_2,
      flingBehavior: v.m_2,
      userScrollEnabled: Boolean,
      content: n6.k_2,
      composer: Composer,
      changed: Int
    ) {
      R.composeOn(composer) {
        // The content lambda is cast to a LazyGridScope receiver type. The cast is unchecked, so a
        // lambda of another shape fails only when the grid calls it.
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(cells, modifier, state, contentPadding, false, verticalArrangement,
          horizontalArrangement, flingBehavior, userScrollEnabled, content as androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit)
      }
    }

    @JvmStatic
    fun NoPricesPanel(model: AppViewModel, dialogState: MutableState<*>, composer: Composer, changed: Int) {
      composer.U(-664647458)
      // Same flag rules as DestinationField, except dialogState is tested with composer.g instead
      // of composer.i.
      var dirty = if ((changed and 6) == 0) changed or (if (composer.i(model)) 4 else 2) else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(dialogState)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        val root = d0.m_2.a
        val fill = d.a
        val columnPolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
        val keyHash = composer.P
        val locals = composer.n()
        val materialized = d0.a_2.c(composer, fill)
        val constructor = C0.i.b
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, columnPolicy, C0.i.f)
        R.d.R(composer, locals, C0.i.e)
        val setHash = C0.i.i
        if (composer.O || composer.H() != keyHash) {
          h1.i.r(keyHash, composer, keyHash, setHash)
        }
        R.d.R(composer, materialized, C0.i.c)
        V1_2.c(c_2.g(root, 4f).i(fill), 0.0f, 0L, composer, 6, 6)
        val themeColors = W8.f_2.c
        val background = androidx.compose.foundation.a_2.a(fill, (composer.l(themeColors) as W8.b_2).d, k0.J_2.a)
        val horizontal = 8f
        val vertical = 20f
        // Passes 8f for the horizontal values and 20f for the vertical values of c_2.j.
        val padded = c_2.j(background, horizontal, vertical, horizontal, vertical)
        val message = d6.g_2.b0(2131755152, composer)
        val messageColor = (composer.l(themeColors) as W8.b_2).g
        val messageStyle = (composer.l(o3_2.a) as n3_2).g
        G2_2.b(message, padded, messageColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65016)
        y.c_2.b(composer, d.c(root, horizontal))
        val buttonLabel = d6.g_2.b0(2131755479, composer)
        val buttonColor = (composer.l(N.T_2.a) as ColorScheme).w
        composer.S(920948280)
        // (dirty and 0x70) == 32 reuses the dialogState flag computed above instead of asking the
        // composer again.
        val changedArgs = composer.i(model) or ((dirty and 0x70) == 32)
        var onClick = composer.H()
        if (changedArgs || onClick === R.l_2.a) {
          // Constant 12 selects this handler. PriceToAcceptScreen calls the same N8.f_2 with 13
          // and 11.
          onClick = N8.f_2(model, dialogState, 12)
          composer.c0(onClick)
        }
        composer.q(false)
        s8.d.o(fill, false, buttonLabel, onClick as n6.a_2, buttonColor, 0, false, composer, 6, 226)
        // Closes the column opened at the top of the body.
        composer.q(true)
      }
      composer.s()?.d = T8.p_2(model, dialogState, changed, 0)
    }

    @JvmStatic
    fun PaymentMethodSelector(model: AppViewModel, paymentState: MutableState<*>, composer: Composer, changed: Int) {
      composer.U(1374233485)
      val dirty = changed or (if (composer.i(model)) 4 else 2) or (if (composer.g(paymentState)) 32 else 16)
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        val trip = model.trip()
        val payment = model.blikStatus()
        // Locked when the trip is already paid or a Blik payment is in progress. Every tile
        // handler captures this value.
        val locked = trip.paid || payment.isInProgress
        composer.S(-1795457300)
        composer.S(-364593261)
        var blikSlot = composer.H()
        val empty = R.l_2.a
        if (blikSlot === empty) {
          // Created once with the first model and not keyed, so a later model is not passed into
          // the Blik dialog state.
          blikSlot = R.d.K(XBlikDialogState(model, false), R.Q_2.s)
          composer.c0(blikSlot)
        }
        val blikDialogState = blikSlot as MutableState<*>
        composer.q(false)
        composer.q(false)
        val root = d0.m_2.a
        y.c_2.b(composer, d.c(root, 16f))
        G2_2.b(
          d6.g_2.b0(2131755146, composer), null, (composer.l(N.T_2.a) as ColorScheme).o, 0L, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, (composer.l(o3_2.a) as n3_2).j, composer, 0, 0, 65530
        )
        val rowPadded = c_2.k(d.a, 0.0f, 8f, 0.0f, 0.0f, 13)
        val rowPolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
        val rowHash = composer.P
        val rowLocals = composer.n()
        val rowModifier = d0.a_2.c(composer, rowPadded)
        val constructor = C0.i.b
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, rowPolicy, C0.i.f)
        R.d.R(composer, rowLocals, C0.i.e)
        val setHash = C0.i.i
        if (composer.O || composer.H() != rowHash) {
          h1.i.r(rowHash, composer, rowHash, setHash)
        }
        R.d.R(composer, rowModifier, C0.i.c)
        val rowScope = y.T_2.a
        val cashModifier = y.T_2.a(rowScope, root, 1.0f)
        val cashSelected = paymentState.value == PaymentMethod.Cash
        val cashIcon = p6.b_2.E()
        val cashLabel = d6.g_2.b0(2131755141, composer)
        composer.S(-1646695597)
        val changedLocked = composer.h(locked)
        // 32 in this field means composer.g(paymentState) was true. Together with a change in
        // `locked`, that rebuilds each tile handler.
        val stateFlags = dirty and 0x70
        val changedCash = changedLocked or (stateFlags == 32)
        var onCash = composer.H()
        if (changedCash || onCash === empty) {
          // The third argument tells the tiles apart: 0 for cash, 1 for card, 2 for Blik. All
          // three write the same paymentState.
          onCash = N8.l_2(locked, paymentState, 0)
          composer.c0(onCash)
        }
        composer.q(false)
        PaymentOptionButton(cashModifier, cashSelected, cashIcon, cashLabel, onCash as n6.a_2, composer, 0)
        val cardModifier = y.T_2.a(rowScope, root, 1.0f)
        val cardSelected = paymentState.value == PaymentMethod.Card
        // Built on first use from fixed path data and stored in s8.l_2.c, so later passes skip
        // construction.
        var cardIcon: q0.e_2? = s8.l_2.c
        if (cardIcon == null) {
          val builder = q0.d("Filled.Payment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fill = k0.P_2(k0.u_2.b)
          val path = I1.j(11, false)
          path.s(20.0f, 4.0f)
          path.q(4.0f, 4.0f)
          path.j(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
          path.q(2.0f, 18.0f)
          path.j(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
          path.p(16.0f)
          path.j(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
          path.q(22.0f, 6.0f)
          path.j(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
          path.h()
          path.s(20.0f, 18.0f)
          path.q(4.0f, 18.0f)
          path.A(-6.0f)
          path.p(16.0f)
          path.A(6.0f)
          path.h()
          path.s(20.0f, 8.0f)
          path.q(4.0f, 8.0f)
          path.q(4.0f, 6.0f)
          path.p(16.0f)
          path.A(2.0f)
          path.h()
          q0.d.a(builder, path.n, fill)
          cardIcon = builder.b()
          s8.l_2.c = cardIcon
        }
        val cardLabel = d6.g_2.b0(2131755140, composer)
        composer.S(-1646683149)
        val changedCard = composer.h(locked) or (stateFlags == 32)
        var onCard = composer.H()
        if (changedCard || onCard === empty) {
          onCard = N8.l_2(locked, paymentState, 1)
          composer.c0(onCard)
        }
        composer.q(false)
        // The `!!` holds because the block above assigns cardIcon whenever the cache was empty.
        PaymentOptionButton(cardModifier, cardSelected, cardIcon!!, cardLabel, onCard as n6.a_2, composer, 0)
        composer.S(-1646678480)
        // The Blik tile is composed only when the trip has blikPaymentAvailable. Otherwise the row
        // holds two tiles.
        if (model.trip().blikPaymentAvailable) {
          val blikModifier = y.T_2.a(rowScope, root, 1.0f)
          val blikSelected = paymentState.value == PaymentMethod.Blik
          val blikIconSlot = R.composeOn(composer) { q0.e_2.vectorResource(2131165305) }
          val blikIcon = blikIconSlot as q0.e_2
          val blikLabel = d6.g_2.b0(2131755138, composer)
          composer.S(-1646667489)
          val changedBlik = composer.h(locked) or (stateFlags == 32)
          var onBlik = composer.H()
          if (changedBlik || onBlik === empty) {
            onBlik = N8.l_2(locked, paymentState, 2)
            composer.c0(onBlik)
          }
          composer.q(false)
          PaymentOptionButton(blikModifier, blikSelected, blikIcon, blikLabel, onBlik as n6.a_2, composer, 0)
        }
        composer.q(false)
        composer.q(true)
        // For a paid trip only the notice is shown, and the status part below is not composed.
        if (trip.paid) {
          composer.S(110177163)
          val notice = d6.g_2.b0(2131755548, composer)
          val noticeStyle = (composer.l(o3_2.a) as n3_2).f
          G2_2.b(
            notice, null, (composer.l(W8.f_2.c) as W8.b_2).f, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            noticeStyle, composer, 0, 0, 65530
          )
          composer.q(false)
        } else {
          composer.S(110437408)
          val paymentStatus = payment.status
          // The cast runs before either status branch. For an unpaid trip, payment.message must
          // therefore be a non-null String on every pass.
          val statusMessage = payment.message as String
          // Idle state: the pay button appears only when Blik is the chosen method. In progress or
          // failed: the status column appears whatever method is chosen.
          if (!payment.isInProgress && !payment.isFailed) {
            if (paymentState.value == PaymentMethod.Blik) {
              composer.S(111679795)
              val fill = d.a
              val payLabel = d6.g_2.b0(2131755549, composer)
              composer.S(1111986993)
              val changedDialog = composer.g(blikDialogState)
              var onPay = composer.H()
              if (changedDialog || onPay === empty) {
                onPay = N8.m_2(blikDialogState, 0)
                composer.c0(onPay)
              }
              composer.q(false)
              s8.d.o(fill, false, payLabel, onPay as n6.a_2, (composer.l(N.T_2.a) as ColorScheme).f, 0, false, composer, 6, 226)
              composer.q(false)
            } else {
              // This branch shows nothing but still keeps its own S and q(false) pair, as every
              // branch here does.
              composer.S(111969056)
              composer.q(false)
            }
          } else {
            composer.S(110601615)
            val statusColor: Long
            // Failed payments use scheme colour w. In-progress payments use colour e from
            // W8.f_2.c.
            if (payment.isFailed) {
              composer.S(1111947975)
              statusColor = (composer.l(N.T_2.a) as ColorScheme).w
              composer.q(false)
            } else {
              composer.S(1111949388)
              statusColor = (composer.l(W8.f_2.c) as W8.b_2).e
              composer.q(false)
            }
            val fill = d.a
            val padded = c_2.i(fill, 10f, 0.0f, 2)
            composer.S(1111955286)
            val changedPayment = composer.i(payment)
            var onStatusClick = composer.H()
            if (changedPayment || onStatusClick === empty) {
              // Rebuilt whenever composer.i(payment) is true, so a tap always acts on the current
              // payment status object.
              onStatusClick = f_2(10, payment)
              composer.c0(onStatusClick)
            }
            composer.q(false)
            val clickable = androidx.compose.foundation.a_2.d(padded, false, null, onStatusClick as n6.a_2, 7)
            val columnPolicy = y.s_2.a(y.k_2.c, d0.b_2.A, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = d0.a_2.c(composer, clickable)
            val columnConstructor = C0.i.b
            composer.W()
            if (composer.O) composer.m(columnConstructor) else composer.f0()
            R.d.R(composer, columnPolicy, C0.i.f)
            R.d.R(composer, columnLocals, C0.i.e)
            val setColumnHash = C0.i.i
            if (composer.O || composer.H() != columnHash) {
              h1.i.r(columnHash, composer, columnHash, setColumnHash)
            }
            R.d.R(composer, columnModifier, C0.i.c)
            // The resource id comes from a.a_2.A0 applied to the status. The message line below
            // uses a smaller style and the same colour.
            val statusText = d6.g_2.b0(a.a_2.A0(paymentStatus, false), composer)
            val typography = o3_2.a
            val statusStyle = (composer.l(typography) as n3_2).g
            G2_2.b(statusText, fill, statusColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, statusStyle, composer, 48, 0, 65016)
            val messageStyle = (composer.l(typography) as n3_2).l
            G2_2.b(statusMessage, fill, statusColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65016)
            // Closes the status column. The following q(false) closes the branch group.
            composer.q(true)
            composer.q(false)
          }
          composer.q(false)
        }
        io.sentry.config.a_2.k(blikDialogState, composer, 0)
      }
      composer.s()?.d = N8.o_2(model, paymentState, changed, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PriceToAcceptScreen(model: AppViewModel, hideMap: Boolean, composer: Composer, changed: Int, defaults: Int) {
      composer.U(-1490796151)
      var dirty = if ((changed and 6) == 0) changed or (if (composer.i(model)) 4 else 2) else changed
      // Bit 2 of `defaults` means hideMap was not supplied. The flag is then filled with 0x30, and
      // the map is shown because mapHidden is forced to false.
      val hideMapDefault = defaults and 2
      if (hideMapDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(hideMap)) 32 else 16)
      }
      var mapHidden = hideMap
      // When the body is bypassed, mapHidden keeps the caller's value. It is stored below in that
      // form.
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        if (hideMapDefault != 0) {
          mapHidden = false
        }
        val dialogState = a.a_2.z0(composer)
        composer.S(895174051)
        var acceptSlot = composer.H()
        val empty = R.l_2.a
        val policy = R.Q_2.s
        if (acceptSlot === empty) {
          acceptSlot = R.d.K(false, policy)
          composer.c0(acceptSlot)
        }
        val acceptState = acceptSlot as MutableState<Boolean>
        var routeSlot = P1.a_2.d(composer, false, 895176354)
        if (routeSlot === empty) {
          // Route index starts at 0. It is shared by the map, the zoom button handler and the
          // confirmation handler.
          routeSlot = R.d.J(0)
          composer.c0(routeSlot)
        }
        val selectedRouteState = routeSlot as MutableIntState
        composer.q(false)
        val prices = model.contracts.value as List<*>?
        if (prices == null) {
          Analytics.log(Analytics.instance(), "App ERR", "error: priceToAccept - no prices, trip:" + model.trip())
          Sentry.captureMessage("priceToAccept - no prices", SentryLevel.ERROR)
          a.a_2.b0(model)
          composer.s()?.d = ScreenUpdateAction(model, mapHidden, changed, defaults, 1)
          return
        }
        // Example: an empty list gives false for both. One OK price gives first true and second
        // false. The second index is read only when size exceeds 1.
        val firstAvailable = !prices.isEmpty() && (prices[0] as TripPrice).priceOK
        val secondAvailable = prices.size > 1 && (prices[1] as TripPrice).priceOK
        val trip = model.trip()
        // An empty address list takes the same early path as missing prices, with variant 3. That
        // keeps every exit of this function storing an object in composer.s()?.d.
        if (trip.addressList.isEmpty()) {
          Analytics.log(Analytics.instance(), "App ERR", "error: priceToAccept - no addresses, trip:" + model.trip())
          Sentry.captureMessage("priceToAccept - no addresses", SentryLevel.ERROR)
          a.a_2.b0(model)
          composer.s()?.d = ScreenUpdateAction(model, mapHidden, changed, defaults, 3)
          return
        }
        val addresses = trip.addressList
        val destination = a6.o_2.V0(addresses) as Address
        composer.S(895203787)
        var cameraSlot = composer.H()
        if (cameraSlot === empty) {
          // The camera is created once from destination.location, so later address changes do not
          // move it.
          cameraSlot = R.d.K(X8.z0(destination.location, 16.0, 4, 0), policy)
          composer.c0(cameraSlot)
        }
        val cameraState = cameraSlot as MutableState<X8.z0>
        composer.q(false)
        val root = d0.m_2.a
        val fillSize = d.b(root, 1.0f)
        val top = y.k_2.c
        val start = d0.b_2.z
        val constructor = C0.i.b
        val setMeasurePolicy = C0.i.f
        val setLocals = C0.i.e
        val setHash = C0.i.i
        val setModifier = C0.i.c

        val outerPolicy = y.s_2.a(top, start, composer, 0)
        val outerHash = composer.P
        val outerLocals = composer.n()
        val outerModifier = d0.a_2.c(composer, fillSize)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, outerPolicy, setMeasurePolicy)
        R.d.R(composer, outerLocals, setLocals)
        if (composer.O || composer.H() != outerHash) {
          h1.i.r(outerHash, composer, outerHash, setHash)
        }
        R.d.R(composer, outerModifier, setModifier)
        val columnScope = y.u_2.a
        val mapAreaModifier = columnScope.a(d.a, 1.0f, true)
        val boxPolicy = y.o_2.e(d0.b_2.n, false)
        val boxHash = composer.P
        val boxLocals = composer.n()
        val boxModifier = d0.a_2.c(composer, mapAreaModifier)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, boxPolicy, setMeasurePolicy)
        R.d.R(composer, boxLocals, setLocals)
        if (composer.O || composer.H() != boxHash) {
          h1.i.r(boxHash, composer, boxHash, setHash)
        }
        R.d.R(composer, boxModifier, setModifier)
        composer.S(-1438746053)
        // When the map is visible, every address gets a marker except index 0 and the index equal
        // to a6.p_2.o0(addresses). Two more markers with 1.6 and 0.8 use the N0 and V0 addresses.
        // darkMap picks between paired drawable ids.
        if (!mapHidden) {
          val darkMap = d6.g_2.P(model, composer)
          val markers = ArrayList<XMapIcon>()
          val anchor = s4.a_2.c
          var index = 0
          for (item in addresses) {
            val address = item as Address
            if (index != 0 && index != a6.p_2.o0(addresses)) {
              markers.add(XMapIcon(0, address.location, false, 1.0, 1.0, 0.0, anchor, if (darkMap) 2131165343 else 2131165342))
            }
            index++
          }
          val startLocation = (a6.o_2.N0(addresses) as Address).location
          markers.add(XMapIcon(0, startLocation, false, 1.6, 0.8, 0.0, anchor, if (darkMap) 2131165345 else 2131165344))
          val endLocation = (a6.o_2.V0(addresses) as Address).location
          markers.add(XMapIcon(0, endLocation, false, 1.6, 0.8, 0.0, anchor, if (darkMap) 2131165341 else 2131165340))
          val markerList = markers
          val camera = cameraState.value
          val mapStyle = d6.g_2.d0(model, composer)
          val mapPadding = 120f
          val selectedRoute = selectedRouteState.g()
          composer.S(-1438707250)
          val firstRoute: B0_2?
          if (firstAvailable) {
            val geo = (prices[0] as TripPrice).routeGeo
            composer.S(-2082171188)
            val points = s8.d.L(geo)
            val routeColor = (composer.l(W8.f_2.c) as W8.b_2).b
            firstRoute = B0_2(routeColor, points)
            composer.q(false)
          } else {
            firstRoute = null
          }
          composer.q(false)
          composer.S(-1438704272)
          val secondRoute: B0_2?
          if (secondAvailable) {
            val geo = (prices[1] as TripPrice).routeGeo
            composer.S(151694188)
            val points = s8.d.L(geo)
            val routeColor = (composer.l(W8.f_2.c) as W8.b_2).c
            secondRoute = B0_2(routeColor, points)
            composer.q(false)
          } else {
            secondRoute = null
          }
          composer.q(false)
          w0_2.e(null, camera, markerList, firstRoute, secondRoute, selectedRoute, mapPadding, mapStyle, composer, 1609728)
        }
        composer.q(false)
        val overlayPolicy = y.s_2.a(top, start, composer, 0)
        val overlayHash = composer.P
        val overlayLocals = composer.n()
        val overlayModifier = d0.a_2.c(composer, root)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, overlayPolicy, setMeasurePolicy)
        R.d.R(composer, overlayLocals, setLocals)
        if (composer.O || composer.H() != overlayHash) {
          h1.i.r(overlayHash, composer, overlayHash, setHash)
        }
        R.d.R(composer, overlayModifier, setModifier)
        composer.S(1059066814)
        val changedForDestination = composer.i(model) or composer.g(dialogState)
        var onDestinationAction = composer.H()
        if (changedForDestination || onDestinationAction === empty) {
          onDestinationAction = N8.f_2(model, dialogState, 13)
          composer.c0(onDestinationAction)
        }
        composer.q(false)
        val modelFlags = dirty and 0xe
        // Receives only the model's flag bits, because the handler argument reports its own
        // change.
        DestinationField(model, onDestinationAction as n6.a_2, composer, modelFlags)
        val zoomButtonModifier = columnScope.a(root, 1.0f, true)
        // Same one-time cache pattern as the card icon, but stored in zoomInMapIconCache.
        var zoomIcon: q0.e_2? = zoomInMapIconCache
        if (zoomIcon == null) {
          val builder = q0.d("Filled.ZoomInMap", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fill = k0.P_2(k0.u_2.b)
          val path = I1.j(11, false)
          path.s(9.0f, 9.0f)
          path.r(0.0f, -6.0f)
          path.q(7.0f, 3.0f)
          path.r(0.0f, 2.59f)
          path.q(3.91f, 2.5f)
          path.q(2.5f, 3.91f)
          path.q(5.59f, 7.0f)
          path.q(3.0f, 7.0f)
          path.r(0.0f, 2.0f)
          path.q(9.0f, 9.0f)
          path.h()
          path.s(21.0f, 9.0f)
          path.z(7.0f)
          path.r(-2.59f, 0.0f)
          path.r(3.09f, -3.09f)
          path.q(20.09f, 2.5f)
          path.q(17.0f, 5.59f)
          path.z(3.0f)
          path.r(-2.0f, 0.0f)
          path.r(0.0f, 6.0f)
          path.q(21.0f, 9.0f)
          path.h()
          path.s(3.0f, 15.0f)
          path.r(0.0f, 2.0f)
          path.p(2.59f)
          path.q(2.5f, 20.09f)
          path.r(1.41f, 1.41f)
          path.q(7.0f, 18.41f)
          path.q(7.0f, 21.0f)
          path.p(2.0f)
          path.r(0.0f, -6.0f)
          path.q(3.0f, 15.0f)
          path.h()
          path.s(15.0f, 15.0f)
          path.r(0.0f, 6.0f)
          path.p(2.0f)
          path.A(-2.59f)
          path.r(3.09f, 3.09f)
          path.r(1.41f, -1.41f)
          path.q(18.41f, 17.0f)
          path.o(21.0f)
          path.A(-2.0f)
          path.q(15.0f, 15.0f)
          path.h()
          q0.d.a(builder, path.n, fill)
          zoomIcon = builder.b()
          zoomInMapIconCache = zoomIcon
        }
        composer.S(1059075473)
        var onZoom = composer.H()
        if (onZoom === empty) {
          onZoom = T8.q_2(selectedRouteState, 0)
          composer.c0(onZoom)
        }
        composer.q(false)
        u0.c_2.l(zoomButtonModifier, listOf(X8.j(onZoom as n6.a_2, zoomIcon, false, 12)), composer, 0)
        R.composeOn(composer) { TaxiActions.ScreenContent(model) }
        // Closes the overlay column and the map box. The bottom price area is a separate column.
        composer.q(true)
        composer.q(true)
        val gap = 4f
        val bottomPadded = c_2.g(root, gap)
        val bottomPolicy = y.s_2.a(top, start, composer, 0)
        val bottomHash = composer.P
        val bottomLocals = composer.n()
        val bottomModifier = d0.a_2.c(composer, bottomPadded)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, bottomPolicy, setMeasurePolicy)
        R.d.R(composer, bottomLocals, setLocals)
        if (composer.O || composer.H() != bottomHash) {
          h1.i.r(bottomHash, composer, bottomHash, setHash)
        }
        R.d.R(composer, bottomModifier, setModifier)
        // With no available price the panel replaces the tab row, surcharges and price buttons.
        if (!firstAvailable && !secondAvailable) {
          composer.S(-1649382610)
          NoPricesPanel(model, dialogState, composer, modelFlags)
          composer.q(false)
        } else {
          composer.S(-1649166788)
          val dividerModifier = c_2.g(root, gap)
          val fill = d.a
          V1_2.c(dividerModifier.i(fill), 0.0f, 0L, composer, 6, 6)
          composer.S(-1438670336)
          // The price list tab row appears only when at least two price list names exist.
          if ((model.priceListNames.value as List<*>).size >= 2) {
            val tabColor = (composer.l(N.T_2.a) as ColorScheme).f
            composer.S(-1438660053)
            val changedModel = composer.i(model)
            var onRouteSelected = composer.H()
            if (changedModel || onRouteSelected === empty) {
              onRouteSelected = T8.t_2(model, null)
              composer.c0(onRouteSelected)
            }
            composer.q(false)
            // Shifting the model flag left by 3 moves 2 or 4 to 16 or 32, the field of G2.a_2.P's
            // second parameter. Example: 4 shl 3 = 32, and 0x70 keeps it.
            G2.a_2.P(fill, model, tabColor, false, null, true, onRouteSelected as n6.n_2, composer, ((dirty shl 3) and 0x70) or 0x30006, 24)
            y.c_2.b(composer, d.c(root, gap))
          }
          composer.q(false)
          val options = trip.possibleSurcharges
          composer.S(-1438640636)
          val changedModelForOptions = composer.i(model)
          var onOptionChange = composer.H()
          if (changedModelForOptions || onOptionChange === empty) {
            onOptionChange = H7.g_2(2, model)
            composer.c0(onOptionChange)
          }
          composer.q(false)
          u0.c_2.b(model, options, trip.surcharges, trip.percentageDiscount, trip.quotaDiscount, false, true, false, onOptionChange as n6.o_2, composer, modelFlags or 0x180000, 160)
          H5.b_2.b(null, d6.g_2.b0(2131755195, composer), 0L, composer, 0, 5)
          val rowWidth = c_2.e(fill)
          val rowPolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
          val rowHash = composer.P
          val rowLocals = composer.n()
          val rowModifier = d0.a_2.c(composer, rowWidth)
          composer.W()
          if (composer.O) composer.m(constructor) else composer.f0()
          R.d.R(composer, rowPolicy, setMeasurePolicy)
          R.d.R(composer, rowLocals, setLocals)
          if (composer.O || composer.H() != rowHash) {
            h1.i.r(rowHash, composer, rowHash, setHash)
          }
          R.d.R(composer, rowModifier, setModifier)
          val rowScope = y.T_2.a
          // Shared by reference. The accept button's handler and content read element after both
          // price blocks may have set it to true.
          val flagged = Ref.BooleanRef()
          composer.S(1059147535)
          if (firstAvailable) {
            val priceModifier = y.T_2.a(rowScope, root, 2.0f)
            val price = prices[0] as TripPrice
            val priceColor = W8.a_2.a
            composer.S(1059154376)
            val changedArgs = composer.i(model) or composer.i(prices)
            var onPick = composer.H()
            if (changedArgs || onPick === empty) {
              // Indexes 0 and 1 tell the two price buttons apart. Both are rebuilt when composer.i
              // reports a new model or price list.
              onPick = SelectPriceAction(model, prices, 0)
              composer.c0(onPick)
            }
            composer.q(false)
            z3.b_2.g(onPick as n6.a_2, priceModifier, price, priceColor, composer, 0)
            if ((prices[0] as TripPrice).isContractPrice) {
              flagged.element = true
            }
          }
          composer.q(false)
          composer.S(1059166576)
          if (secondAvailable) {
            val priceModifier = y.T_2.a(rowScope, root, 2.0f)
            val price = prices[1] as TripPrice
            val priceColor = W8.a_2.b
            composer.S(1059173480)
            val changedArgs = composer.i(model) or composer.i(prices)
            var onPick = composer.H()
            if (changedArgs || onPick === empty) {
              onPick = SelectPriceAction(model, prices, 1)
              composer.c0(onPick)
            }
            composer.q(false)
            z3.b_2.g(onPick as n6.a_2, priceModifier, price, priceColor, composer, 0)
            if ((prices[1] as TripPrice).isContractPrice) {
              flagged.element = true
            }
          }
          composer.q(false)
          // Only when both prices are shown does the accept content get -90 degrees. With a single
          // price it gets 0.
          val rotation = if (firstAvailable && secondAvailable) -90.0f else 0.0f
          val acceptModifier = c_2.g(y.T_2.a(rowScope, root, 1.0f).i(d.b), gap)
          val shape = (composer.l(g2_2.a) as f2_2).c
          // The accept handler gets the flag Ref, model and acceptState with constant 14.
          // acceptState decides whether the confirmation below is composed.
          V1_2.b(
            I_2(flagged, model, acceptState, 14), acceptModifier, false, shape, null, null, null, null,
            Z.b_2.b(-1243670931, T8.u_2(flagged, rotation), composer), composer, 805306368, 500
          )
          composer.q(true)
          y.c_2.b(composer, d.c(root, 8f))
          composer.q(false)
        }
        composer.q(true)
        composer.q(true)
        composer.S(895439628)
        // The confirmation composes while acceptState is true. Its handler also gets both
        // availability flags, the prices and selectedRouteState.
        if (acceptState.value) {
          composer.S(895443373)
          val changedArgs = composer.i(model) or composer.h(firstAvailable) or composer.i(prices) or composer.h(secondAvailable)
          var onResult = composer.H()
          if (changedArgs || onResult === empty) {
            onResult = ContractPriceConfirmHandler(model, acceptState, firstAvailable, prices, secondAvailable, selectedRouteState)
            composer.c0(onResult)
          }
          composer.q(false)
          s8.l_2.b(model, onResult as n6.k_2, composer, modelFlags or 0x30)
        }
        composer.q(false)
        composer.S(895476885)
        val changedForBack = composer.i(model) or composer.g(dialogState)
        var onBack = composer.H()
        if (changedForBack || onBack === empty) {
          onBack = N8.f_2(model, dialogState, 11)
          composer.c0(onBack)
        }
        composer.q(false)
        d6.g_2.h(model, onBack as n6.a_2, composer, modelFlags)
        a.a_2.n(dialogState, composer, 0)
      }
      // The normal exit stores variant 2. The two early returns above store 1 and 3.
      composer.s()?.d = ScreenUpdateAction(model, mapHidden, changed, defaults, 2)
    }

    @JvmStatic
    fun TripPriceSummary(model: AppViewModel, composer: Composer, changed: Int) {
      composer.U(450663384)
      if (((changed or (if (composer.i(model)) 4 else 2)) and 3) == 2 && composer.y()) {
        composer.M()
      } else {
        val colorScheme = N.T_2.a
        val textColor = (composer.l(colorScheme) as ColorScheme).b
        val trip = model.trip()
        // `!!` requires a trip price, as in PaymentScreen.
        val price = trip.price!!
        val root = d0.m_2.a
        val fill = d.a
        val centered = d0.b_2.A
        val top = y.k_2.c
        val constructor = C0.i.b
        val setMeasurePolicy = C0.i.f
        val setLocals = C0.i.e
        val setHash = C0.i.i
        val setModifier = C0.i.c

        val outerPolicy = y.s_2.a(top, centered, composer, 48)
        val outerHash = composer.P
        val outerLocals = composer.n()
        val outerModifier = d0.a_2.c(composer, fill)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, outerPolicy, setMeasurePolicy)
        R.d.R(composer, outerLocals, setLocals)
        if (composer.O || composer.H() != outerHash) {
          h1.i.r(outerHash, composer, outerHash, setHash)
        }
        R.d.R(composer, outerModifier, setModifier)
        val taximeter = model.fareController
        val status = taximeter.getState().state
        val working = PriceState.Works
        val fixedPrice = price.isContractPrice
        // The Works branch uses two columns, the left given 1.0f and the right 0.8f. Any other
        // state shows only the trip total, with a caption only when the price is a contract price.
        if (status == working) {
          composer.S(1179020212)
          H5.b_2.b(null, null, 0L, composer, 0, 7)
          val side = 4f
          val rowPadded = c_2.k(fill, side, 0.0f, side, 0.0f, 10)
          val centerVertically = d0.b_2.x
          val rowPolicy = y.Q_2.a(y.k_2.a, centerVertically, composer, 48)
          val rowHash = composer.P
          val rowLocals = composer.n()
          val rowModifier = d0.a_2.c(composer, rowPadded)
          composer.W()
          if (composer.O) composer.m(constructor) else composer.f0()
          R.d.R(composer, rowPolicy, setMeasurePolicy)
          R.d.R(composer, rowLocals, setLocals)
          if (composer.O || composer.H() != rowHash) {
            h1.i.r(rowHash, composer, rowHash, setHash)
          }
          R.d.R(composer, rowModifier, setModifier)
          val rowScope = y.T_2.a
          val leftWeighted = y.T_2.a(rowScope, root, 1.0f)
          val start = d0.b_2.z
          val leftPolicy = y.s_2.a(top, start, composer, 0)
          val leftHash = composer.P
          val leftLocals = composer.n()
          val leftModifier = d0.a_2.c(composer, leftWeighted)
          composer.W()
          if (composer.O) composer.m(constructor) else composer.f0()
          R.d.R(composer, leftPolicy, setMeasurePolicy)
          R.d.R(composer, leftLocals, setLocals)
          if (composer.O || composer.H() != leftHash) {
            h1.i.r(leftHash, composer, leftHash, setHash)
          }
          R.d.R(composer, leftModifier, setModifier)
          val priceTitle: String
          if (fixedPrice) {
            composer.S(-122112459)
            priceTitle = d6.g_2.b0(2131755106, composer)
            composer.q(false)
          } else {
            composer.S(-122109865)
            priceTitle = d6.g_2.b0(2131755067, composer)
            composer.q(false)
          }
          val typography = o3_2.a
          val titleStyle = (composer.l(typography) as n3_2).k
          G2_2.b(priceTitle, null, textColor, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018)
          // The trip total passes through s8.l_2.N and gets a fixed suffix. The meter total below
          // uses the same formatting.
          val priceText = R2.w0_2.k(s8.l_2.N(trip.getTotalPrice()), " z\u0142")
          val priceStyle = (composer.l(typography) as n3_2).c
          val bold = Q0.k_2.t
          io.sentry.config.a_2.p(priceText, fill, textColor, W0.i(3), bold, priceStyle, composer, 24624, 0)
          composer.q(true)
          y.c_2.b(composer, d.o(8f))
          val rightWeighted = y.T_2.a(rowScope, root, 0.8f)
          val rightPolicy = y.s_2.a(top, start, composer, 0)
          val rightHash = composer.P
          val rightLocals = composer.n()
          val rightModifier = d0.a_2.c(composer, rightWeighted)
          composer.W()
          if (composer.O) composer.m(constructor) else composer.f0()
          R.d.R(composer, rightPolicy, setMeasurePolicy)
          R.d.R(composer, rightLocals, setLocals)
          if (composer.O || composer.H() != rightHash) {
            h1.i.r(rightHash, composer, rightHash, setHash)
          }
          R.d.R(composer, rightModifier, setModifier)
          val meterTitle = d6.g_2.b0(2131755493, composer)
          val meterTitleStyle = (composer.l(typography) as n3_2).k
          G2_2.b(meterTitle, null, textColor, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, meterTitleStyle, composer, 0, 0, 65018)
          val meterText = R2.w0_2.k(s8.l_2.N(taximeter.getState().totalPrice), " z\u0142")
          val meterStyle = (composer.l(typography) as n3_2).e
          io.sentry.config.a_2.p(meterText, fill, textColor, W0.i(3), bold, meterStyle, composer, 24624, 0)
          composer.q(true)
          composer.q(true)
          // Closes the row and the outer right column, and ends the Works branch group.
          composer.q(false)
        } else {
          composer.S(1181085618)
          if (fixedPrice) {
            composer.S(1181113363)
            H5.b_2.b(null, d6.g_2.b0(2131755106, composer), (composer.l(colorScheme) as ColorScheme).b, composer, 0, 1)
            composer.q(false)
          } else {
            composer.S(1181315700)
            H5.b_2.b(null, null, 0L, composer, 0, 7)
            composer.q(false)
          }
          val priceText = R2.w0_2.k(s8.l_2.N(trip.getTotalPrice()), " z\u0142")
          val priceStyle = (composer.l(o3_2.a) as n3_2).c
          G2_2.b(priceText, fill, textColor, 0L, Q0.k_2.t, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, priceStyle, composer, 196656, 0, 64984)
          composer.q(false)
        }
        composer.S(38120259)
        // The state is read again here rather than reusing `status`, and TaximeterSummary is
        // composed only while it equals Works.
        if (taximeter.getState().state == working) {
          H5.b_2.b(null, null, 0L, composer, 0, 7)
          TaximeterSummary(taximeter, composer, 0)
        }
        composer.q(false)
        composer.S(38125662)
        // The discount block appears only when trip.hasAnyDiscount() is true, preceded by a
        // divider and a 4f spacer.
        if (trip.hasAnyDiscount()) {
          H5.b_2.b(null, null, 0L, composer, 0, 7)
          y.c_2.b(composer, d.c(root, 4f))
          s8.d.q(trip, null, composer, 0, 2)
        }
        composer.q(false)
        H5.b_2.b(null, null, 0L, composer, 0, 7)
        p6.b_2.r(trip, composer, 0)
        composer.q(true)
      }
      composer.s()?.d = R8.w_2(model, changed, 5)
    }

    @JvmStatic
    fun TripHeader(model: AppViewModel, modifier: d0.p_2, composer: Composer, changed: Int) {
      composer.U(-2049369077)
      // As in the other functions, mask 0x13 with 18 requires model's flag 2 and the modifier's 16
      // before composer.y() is consulted.
      if (((changed or (if (composer.i(model)) 4 else 2)) and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        val colorScheme = N.T_2.a
        val backgroundColor = (composer.l(colorScheme) as ColorScheme).a
        val textColor = (composer.l(colorScheme) as ColorScheme).b
        val trip = model.trip()
        val boxPadded = c_2.g(androidx.compose.foundation.a_2.a(c_2.g(modifier, 0f), backgroundColor, k0.J_2.a), 8f)
        val constructor = C0.i.b
        val setMeasurePolicy = C0.i.f
        val setLocals = C0.i.e
        val setHash = C0.i.i
        val setModifier = C0.i.c

        val boxPolicy = y.o_2.e(d0.b_2.n, false)
        val boxHash = composer.P
        val boxLocals = composer.n()
        val boxModifier = d0.a_2.c(composer, boxPadded)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, boxPolicy, setMeasurePolicy)
        R.d.R(composer, boxLocals, setLocals)
        if (composer.O || composer.H() != boxHash) {
          h1.i.r(boxHash, composer, boxHash, setHash)
        }
        R.d.R(composer, boxModifier, setModifier)
        val root = d0.m_2.a
        val fill = d.a
        val centered = d0.b_2.A
        val columnPolicy = y.s_2.a(y.k_2.c, centered, composer, 48)
        val columnHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = d0.a_2.c(composer, fill)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, columnPolicy, setMeasurePolicy)
        R.d.R(composer, columnLocals, setLocals)
        if (composer.O || composer.H() != columnHash) {
          h1.i.r(columnHash, composer, columnHash, setHash)
        }
        R.d.R(composer, columnModifier, setModifier)
        val titleBoxPolicy = y.o_2.e(d0.b_2.q, false)
        val titleBoxHash = composer.P
        val titleBoxLocals = composer.n()
        val titleBoxModifier = d0.a_2.c(composer, fill)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, titleBoxPolicy, setMeasurePolicy)
        R.d.R(composer, titleBoxLocals, setLocals)
        if (composer.O || composer.H() != titleBoxHash) {
          h1.i.r(titleBoxHash, composer, titleBoxHash, setHash)
        }
        R.d.R(composer, titleBoxModifier, setModifier)
        val title = d6.g_2.b0(2131755145, composer)
        val typography = o3_2.a
        val titleStyle = (composer.l(typography) as n3_2).f
        G2_2.b(title, fill, textColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)
        composer.S(-1583935487)
        val changedModel = composer.i(model)
        var onClose = composer.H()
        if (changedModel || onClose === R.l_2.a) {
          // Rebuilt whenever composer.i(model) is true. It uses variant 3 of the factory that
          // PaymentScreen's back handler calls with 4.
          onClose = N8.a_2(model, 3)
          composer.c0(onClose)
        }
        composer.q(false)
        val clickable = androidx.compose.foundation.a_2.d(root, false, null, onClose as n6.a_2, 7)
        val closeIcon = d6.g_2.J()
        val closeLabel = d6.g_2.b0(2131755049, composer)
        val tint = (composer.l(colorScheme) as ColorScheme).b
        j8.i.b(
          closeIcon, closeLabel, clickable, null,
          k0.m_2(
            tint, 5,
            if (Build.VERSION.SDK_INT >= 29) k0.n_2.a.a(tint, 5)
            else PorterDuffColorFilter(k0.J_2.v(tint), k0.J_2.y(5))
          ),
          composer, 0, 56
        )
        composer.q(true)
        composer.S(1063837957)
        // The price line appears only when there is no second price. PaymentScreen shows its pause
        // selector in the opposite case.
        if (model.trip().priceXDrogomierz == null) {
          val price = trip.price!!
          if (price.isContractPrice) {
            composer.S(-1380683455)
            H5.b_2.b(null, d6.g_2.b0(2131755106, composer), (composer.l(colorScheme) as ColorScheme).b, composer, 0, 1)
            composer.q(false)
          } else {
            composer.S(-1380461650)
            H5.b_2.b(null, null, 0L, composer, 0, 7)
            composer.q(false)
          }
          val priceText = R2.w0_2.k(s8.l_2.N(trip.getTotalPrice()), " z\u0142")
          val priceStyle = (composer.l(typography) as n3_2).e
          G2_2.b(priceText, fill, textColor, 0L, Q0.k_2.t, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, priceStyle, composer, 196656, 0, 64984)
        }
        composer.q(false)
        composer.S(1063862586)
        if (trip.hasAnyDiscount()) {
          H5.b_2.b(null, null, 0L, composer, 0, 7)
          y.c_2.b(composer, d.c(root, 4f))
          s8.d.q(trip, (composer.l(typography) as n3_2).k, composer, 0, 0)
        }
        composer.q(false)
        // Closes the column and then the background box.
        composer.q(true)
        composer.q(true)
      }
      composer.s()?.d = M5.u_2(changed, 1, model, modifier)
    }

    @JvmStatic
    fun SearchingRow(model: AppViewModel, onCancel: n6.a_2, composer: Composer, changed: Int) {
      composer.U(-1619937099)
      val dirty = changed or (if (composer.i(model)) 4 else 2) or (if (composer.i(onCancel)) 32 else 16)
      if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
      } else {
        val textColor = (composer.l(N.T_2.a) as ColorScheme).b
        // An animated value whose q.value is read below as a Number and passed, as a Float, into
        // the caption's text settings.
        val blinking = s.e_2.e(s.e_2.o(0, composer), 0.2f, s.e_2.n(s.e_2.q(1200, 0, s.B_2.b, 2), 4), composer, 29112, 0)
        val root = d0.m_2.a
        val fill = d.a
        val centered = d0.b_2.A
        val constructor = C0.i.b
        val setMeasurePolicy = C0.i.f
        val setLocals = C0.i.e
        val setHash = C0.i.i
        val setModifier = C0.i.c

        val columnPolicy = y.s_2.a(y.k_2.c, centered, composer, 48)
        val columnHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = d0.a_2.c(composer, fill)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, columnPolicy, setMeasurePolicy)
        R.d.R(composer, columnLocals, setLocals)
        if (composer.O || composer.H() != columnHash) {
          h1.i.r(columnHash, composer, columnHash, setHash)
        }
        R.d.R(composer, columnModifier, setModifier)
        val centerVertically = d0.b_2.x
        val rowPolicy = y.Q_2.a(y.k_2.g, centerVertically, composer, 54)
        val rowHash = composer.P
        val rowLocals = composer.n()
        val rowModifier = d0.a_2.c(composer, fill)
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, rowPolicy, setMeasurePolicy)
        R.d.R(composer, rowLocals, setLocals)
        if (composer.O || composer.H() != rowHash) {
          h1.i.r(rowHash, composer, rowHash, setHash)
        }
        R.d.R(composer, rowModifier, setModifier)
        val rowScope = y.T_2.a
        composer.S(1420702094)
        // 32 in the onCancel field means composer.i(onCancel) returned true, and only then is the
        // click handler rebuilt.
        val changedCallback = (dirty and 0x70) == 32
        var onClick = composer.H()
        if (changedCallback || onClick === R.l_2.a) {
          onClick = P8.N_2(2, onCancel)
          composer.c0(onClick)
        }
        composer.q(false)
        V1_2.d(onClick as n6.a_2, null, false, null, U8.b_2.a, composer, 196608, 30)
        val textModifier = y.T_2.a(rowScope, root, 1.0f)
        // Locale.ROOT keeps uppercasing independent of the device language, so letters such as i
        // do not change form under locales with special case rules.
        val text = d6.g_2.b0(2131755550, composer).uppercase(Locale.ROOT)
        val textStyle = (composer.l(o3_2.a) as n3_2).f
        G2_2.b(
          text, textModifier, textColor, 0L, null, z3.b_2.Z((blinking.q.value as Number).toFloat(), 8589934592L), null,
          W0.i(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 64888
        )
        // Passes model.locationState() with true and 0.0 on every pass.
        s8.l_2.k(null, model.locationState(), true, 0.0, composer, 384, 9)
        composer.q(true)
        composer.q(true)
      }
      composer.s()?.d = R8.y_2(model, onCancel, changed, 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TripScreen(model: AppViewModel, composer: Composer, changed: Int) {
      composer.U(272417996)
      // Only when the low bits of `changed` are zero is composer.i(model) asked.
      val dirty = if ((changed and 6) == 0) changed or (if (composer.i(model)) 4 else 2) else changed
      if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
      } else {
        val dialogState = a.a_2.z0(composer)
        composer.S(-315484633)
        var countSlot = composer.H()
        val empty = R.l_2.a
        val policy = R.Q_2.s
        if (countSlot === empty) {
          countSlot = R.d.K(false, policy)
          composer.c0(countSlot)
        }
        val countDialogVisible = countSlot as MutableState<Boolean>
        var launchedSlot = P1.a_2.d(composer, false, -315482117)
        if (launchedSlot === empty) {
          launchedSlot = R.d.K(false, policy)
          composer.c0(launchedSlot)
        }
        val launchedState = launchedSlot as MutableState<Boolean>
        var modelEffectSlot = P1.a_2.d(composer, false, -315479877)
        if (modelEffectSlot === empty) {
          modelEffectSlot = R.d.K(false, policy)
          composer.c0(modelEffectSlot)
        }
        val modelEffectState = modelEffectSlot as MutableState<Boolean>
        var resultSlot = P1.a_2.d(composer, false, -315477605)
        if (resultSlot === empty) {
          resultSlot = R.d.K(false, policy)
          composer.c0(resultSlot)
        }
        val resultDialogVisible = resultSlot as MutableState<Boolean>
        composer.q(false)
        val trip = model.trip()
        val fillSize = d.b(d0.m_2.a, 1.0f)
        val columnPolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = d0.a_2.c(composer, fillSize)
        val constructor = C0.i.b
        composer.W()
        if (composer.O) composer.m(constructor) else composer.f0()
        R.d.R(composer, columnPolicy, C0.i.f)
        R.d.R(composer, columnLocals, C0.i.e)
        val setHash = C0.i.i
        if (composer.O || composer.H() != columnHash) {
          h1.i.r(columnHash, composer, columnHash, setHash)
        }
        R.d.R(composer, columnModifier, C0.i.c)
        // The body wrapper receives all four flags, dialogState and model. No code in this
        // function sets a flag to true; it only reads them to decide which dialogs compose.
        TripDetailsHelper.CollapsingHeaderLayout(
          null, TripDetailsHelper.rememberCollapsingHeaderState(composer),
          Z.b_2.b(-439319650, P8.D_2(model, dialogState, 2), composer),
          Z.b_2.b(-784235395, N8.d(model, 9), composer), null,
          Z.b_2.b(-1474066885, U8.f_2(modelEffectState, countDialogVisible, resultDialogVisible, dialogState, launchedState, model), composer),
          composer, 200064, 17
        )
        composer.q(true)
        composer.S(-315337942)
        if (resultDialogVisible.value) {
          composer.S(-315335772)
          val changedModel = composer.i(model)
          var onResult = composer.H()
          if (changedModel || onResult === empty) {
            // Same factory as the count handler, with the arguments in the opposite order and
            // constant 2 instead of 3.
            onResult = P8.c_2(resultDialogVisible, model, 2)
            composer.c0(onResult)
          }
          composer.q(false)
          p6.b_2.h(model, onResult as n6.k_2, composer, dirty and 0xe)
        }
        composer.q(false)
        composer.S(-315329671)
        val changedForBack = composer.g(dialogState) or composer.i(model)
        var onBack = composer.H()
        if (changedForBack || onBack === empty) {
          onBack = N8.f_2(dialogState, model, 14)
          composer.c0(onBack)
        }
        composer.q(false)
        val modelFlags = dirty and 0xe
        d6.g_2.h(model, onBack as n6.a_2, composer, modelFlags)
        composer.S(-315328068)
        if (countDialogVisible.value) {
          // The count dialog starts from trip.waitingTimeInMinutes, read when the dialog composes.
          val count = trip.waitingTimeInMinutes
          composer.S(-315323269)
          val changedModel = composer.i(model)
          var onCountResult = composer.H()
          if (changedModel || onCountResult === empty) {
            onCountResult = P8.c_2(model, countDialogVisible, 3)
            composer.c0(onCountResult)
          }
          composer.q(false)
          G2.a_2.O(model, count, onCountResult as n6.k_2, composer, modelFlags)
        }
        composer.q(false)
        a.a_2.n(dialogState, composer, 0)
        composer.S(-315313954)
        // Built once with launchedState and no key, and passed to R.d.g with Unit.
        var launchedEffect = composer.H()
        if (launchedEffect === empty) {
          launchedEffect = U8.g_2(launchedState, null)
          composer.c0(launchedEffect)
        }
        composer.q(false)
        R.d.g(composer, Unit, launchedEffect as n6.n_2)
        composer.S(-315310684)
        val changedModelForEffect = composer.i(model)
        var modelEffect = composer.H()
        if (changedModelForEffect || modelEffect === empty) {
          // Rebuilt whenever composer.i(model) is true, but still passed with the key Unit.
          modelEffect = U8.h_2(model, modelEffectState, null)
          composer.c0(modelEffect)
        }
        composer.q(false)
        R.d.g(composer, Unit, modelEffect as n6.n_2)
      }
      composer.s()?.d = N8.b_2(model, changed, 7)
    }

    @JvmStatic
    fun BackHandlerEffect(
      model: AppViewModel,
      dialogState: MutableState<*>,
      requireConfirm: Boolean,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      composer.U(933698401)
      // When bit 8 of `changed` is clear, model is tested with composer.g, otherwise with
      // composer.i. The result is 4 or 2 as elsewhere.
      var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(model) else composer.i(model)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(dialogState)) 32 else 16)
      }
      // Bit 4 of `defaults` marks requireConfirm as omitted. Its field is set to 0x180, and
      // confirm becomes true in the body.
      val confirmDefault = defaults and 4
      if (confirmDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(requireConfirm)) 256 else 128)
      }
      var confirm = requireConfirm
      // 0x93 keeps bit 0 and the low bits of the three parameters. 146 = 2+16+128 means all three
      // reported "unchanged".
      if ((dirty and 0x93) == 146 && composer.y()) {
        composer.M()
      } else {
        if (confirmDefault != 0) {
          confirm = true
        }
        val context = composer.l(LocalContext) as Context
        composer.S(721991608)
        val modelFlags = dirty and 0xe
        // The handler is rebuilt if dialogState or confirm changed, if the model flag is 4 (or bit
        // 8 is set and composer.i(model) is true), or if the Context differs.
        val changedArgs = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
            (modelFlags == 4 || ((dirty and 8) != 0 && composer.i(model))) or composer.i(context)
        var onBack = composer.H()
        if (changedArgs || onBack === R.l_2.a) {
          onBack = app.ui3.ShowDialogAction(confirm, dialogState, model, context)
          composer.c0(onBack)
        }
        composer.q(false)
        // Adds 8 to the model flag before handing it to d6.g_2.h.
        d6.g_2.h(model, onBack as n6.a_2, composer, 8 or modelFlags)
      }
      // Stores `confirm`, which is already true when the default applied, instead of the raw
      // requireConfirm.
      composer.s()?.d = ScreenContentWrapper(model, dialogState, confirm, changed, defaults)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PhoneField(
      modifier: d0.p_2,
      phoneToEdit: MutableState<R0.y_2>,
      originalPhone: String,
      masked: Boolean,
      onDone: n6.k_2?,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      composer.U(1470727031)
      val dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
      // Bits for phoneToEdit are tested only when the caller left 0x30 clear. originalPhone always
      // adds 256 or 128.
      var dirtyWithText = (if ((changed and 0x30) == 0) dirty or (if (composer.g(phoneToEdit)) 32 else 16) else dirty) or
          (if (composer.g(originalPhone)) 256 else 128)
      if ((changed and 0xc00) == 0) {
        dirtyWithText = dirtyWithText or (if (composer.h(masked)) 2048 else 1024)
      }
      val onDoneDefault = defaults and 0x10
      var doneAction = onDone
      // Bit 0x10 of `defaults` means onDone was omitted. The field is marked 0x6000 and doneAction
      // becomes null in the body.
      val dirtyAll = if (onDoneDefault != 0) {
        dirtyWithText or 0x6000
      } else {
        dirtyWithText or (if (composer.i(onDone)) 16384 else 8192)
      }
      // Same 9362 test as PaymentOptionButton: the low flag of each of the five parameters plus
      // bit 0 clear.
      if ((dirtyAll and 0x2493) == 9362 && composer.y()) {
        composer.M()
      } else {
        if (onDoneDefault != 0) {
          doneAction = null
        }
        // A new transformation object is made on every pass. The value-change handler is keyed on
        // composer.g(transformation) for that reason.
        val transformation = A.F_2(3)
        val resources = (composer.l(LocalContext) as Context).resources
        composer.S(18395697)
        var focusSlot = composer.H()
        val empty = R.l_2.a
        if (focusSlot === empty) {
          focusSlot = R.d.K(false, R.Q_2.s)
          composer.c0(focusSlot)
        }
        val focusedState = focusSlot as MutableState<Boolean>
        composer.q(false)
        val focused = focusedState.value
        val text = phoneToEdit.value.a.n
        composer.S(18398229)
        // The label is rebuilt when focus changes or the typed text changes.
        val changedLabel = composer.h(focused) or composer.g(text)
        var labelSlot = composer.H()
        if (changedLabel || labelSlot === empty) {
          // A starred label needs all three: masked, unfocused and empty input. If the original
          // number is empty, it falls back to another resource text. In every other case the plain
          // field label is used.
          if (masked && !focusedState.value && phoneToEdit.value.a.n.length == 0) {
            if (originalPhone.length == 0) {
              labelSlot = resources.getString(2131755515)
            } else {
              val formatted = transformation.P(originalPhone)
              val length = formatted.length
              val chars = ArrayList<Char>(formatted.length)
              // Hides the digits from length - 9 to length - 4 behind placeholders that become '*'.
              for (index in 0 until formatted.length) {
                val ch = formatted[index]
                // Example: a formatted length of 12 replaces indices 3 through 8, six characters.
                // A length of 3 replaces nothing because length - 4 is negative. A length of 5
                // replaces indices 0 and 1.
                chars.add(if (index <= length - 4 && length - 9 <= index) '\u0000' else ch)
              }
              labelSlot = E7.x_2.k0(transformation.Q(a6.o_2.T0(chars, "", null, null, null, 62)), '\u0000', '*')
            }
          } else {
            labelSlot = resources.getString(2131755473)
          }
          composer.c0(labelSlot)
        }
        val label = labelSlot as String
        composer.q(false)
        composer.S(18423627)
        var onFocusChanged = composer.H()
        if (onFocusChanged === empty) {
          // Built once and given focusedState with constant 7. The focus modifier below sends
          // changes through it.
          onFocusChanged = N8.n_2(focusedState, 7)
          composer.c0(onFocusChanged)
        }
        composer.q(false)
        val focusModifier = androidx.compose.ui.focus.a_2.b(modifier, onFocusChanged as n6.k_2)
        val textStyle = (composer.l(o3_2.a) as n3_2).g
        val colorScheme = N.T_2.a
        val focusedBorder = (composer.l(colorScheme) as ColorScheme).p
        val unfocusedBorder = (composer.l(colorScheme) as ColorScheme).p
        val colors = u2_2.c(
          (composer.l(colorScheme) as ColorScheme).q, (composer.l(colorScheme) as ColorScheme).q, 0L, focusedBorder, unfocusedBorder,
          0L, composer, 2147483596
        )
        val value = phoneToEdit.value
        val keyboardOptions = F.a0_2(4, 123)
        val keyboardActions = F.Z_2(doneAction, 62)
        // Focused input uses R0.H_2.n. Unfocused input uses the same transformation that built the
        // starred label.
        val visualTransformation: R0.I_2 = if (focusedState.value) R0.H_2.n else transformation
        composer.S(18439157)
        val changedState = ((dirtyAll and 0x70) == 32) or composer.g(transformation)
        var onValueChange = composer.H()
        if (changedState || onValueChange === empty) {
          // Given phoneToEdit, 15 and the current transformation. It is rebuilt when the
          // phoneToEdit flag is 32 or the transformation object changes.
          onValueChange = B5.a_2(phoneToEdit, 15, transformation)
          composer.c0(onValueChange)
        }
        composer.q(false)
        B2_2.a(
          value, onValueChange as n6.k_2, focusModifier, false, textStyle, Z.b_2.b(-557290157, P8.L(label, 2), composer),
          X8.g_2.a, null, false, visualTransformation, keyboardOptions, keyboardActions, true, 0, 0, null, colors,
          composer, 102236160, 12779520, 3948184
        )
      }
      // Stores doneAction, which is null when the default applied, together with the caller's
      // original changed and defaults.
      composer.s()?.d = InputLambda(modifier, phoneToEdit, originalPhone, masked, doneAction, changed, defaults)
    }

  }
}
