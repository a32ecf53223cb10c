/*
 * Exposes snake_case price-list fields under camelCase read-only extension properties, each
 * returning its field unchanged, and maps the rounding-with-start-price setting onto the meter's
 * own enum; pricePerKm forwards to getFare.
 */
package ralteria.commonModels

import taxi.api.PriceRoundingWithStartPriceType

// The price-list fields under the camelCase names the meter reads them by.

val XPriceList.startingPrice get() = starting_price
val XPriceList.hourlyRate get() = hourly_rate
val XPriceList.fare2Options get() = fare2_options
val XPriceList.fare3Options get() = fare3_options
val XPriceList.xDrogomierz get() = x_drogomierz

val XPriceListFare3Options.urbanAreas get() = urban_areas

val XPriceListXDrogomierz.distanceMultiplierInZone1 get() = distance_multiplier_in_zone_1
val XPriceListXDrogomierz.distanceMultiplierInZone2 get() = distance_multiplier_in_zone_2
val XPriceListXDrogomierz.initialDistanceForFree get() = initial_distance_for_free
val XPriceListXDrogomierz.upfrontPaymentForDistance get() = upfront_payment_for_distance
val XPriceListXDrogomierz.roundUpPriceTo get() = round_up_price_to
val XPriceListXDrogomierz.priceRoundingType get() = price_rounding_type
val XPriceListXDrogomierz.thresholdSpeedForTimeCharge get() = threshold_speed_for_time_charge
val XPriceListXDrogomierz.initialPeriodForFree get() = initial_period_for_free
val XPriceListXDrogomierz.upfrontPaymentForPeriod get() = upfront_payment_for_period
val XPriceListXDrogomierz.dualMode get() = dual_mode
val XPriceListXDrogomierz.roundPriceAfterDiscountTo get() = round_price_after_discount_to

/** "with": the starting price is rounded together with distance and time; "without": it is added after. */
enum class RoundingPriceTypeWithStartPrice { StartPricePlusDistanceAndTime, DistanceAndTime }

/**
 * The when lists both API constants with no else branch, so a constant added to
 * PriceRoundingWithStartPriceType stops this from compiling until it is mapped.
 */
val XPriceListXDrogomierz.priceRoundingWithStartPriceType
    get() = when (price_rounding_with_start_price_type) {
        // Under With, the start price sits inside the rounded sum, so the total lands on a
        // rounding step; under Without, the start price is added after rounding and can leave it
        // off-step.
        PriceRoundingWithStartPriceType.With -> RoundingPriceTypeWithStartPrice.StartPricePlusDistanceAndTime
        PriceRoundingWithStartPriceType.Without -> RoundingPriceTypeWithStartPrice.DistanceAndTime
    }

/**
 * The tariff number goes straight to getFare, so an unknown tariff gets whatever getFare returns
 * for it.
 */
fun XPriceList.pricePerKm(tariff: Int) = getFare(tariff)
