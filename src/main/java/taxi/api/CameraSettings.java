/*
 * Holds a request object built from a field-presence bitmask: each argument is stored only when
 * its bit in seenFields is set and is otherwise replaced by a fixed default. Bits 0 and 1, with
 * the command and account values, go to BaseAccountRequest. Bits 2 to 26 map in order to the
 * constructor parameters from label to extras. The static $childSerializers array lines up with
 * the same bit positions and holds serializers only for the enum and list properties.
 */
package taxi.api;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import java.util.List;
import ralteria.commonModels.XPriceListFare2Options;

public final class CameraSettings extends BaseAccountRequest
{
   /**
    * Companion's serializer() returns FareResultSerializer.INSTANCE, so that is the serializer
    * reached through this class's Companion.
    */
   public static final ShapeSerializerAccess Companion = new ShapeSerializerAccess();
   public static final KSerializer[] $childSerializers;
   public final double brightness;
   public final XPriceListFare2Options bounds;
   public final double contrast;
   public final double delay;
   public final int depth;
   public final double duration;
   public final boolean enabled;
   public final List<String> extras;
   public final int height;
   public final double interval;
   public final String label;
   public final List<String> marks;
   public final int mode;
   public final double opacity;
   public final double pan;
   public final PriceRoundingWithStartPriceType quality;
   public final double rotation;
   public final double scaleX;
   public final double scaleY;
   public final double skewX;
   public final double skewY;
   public final List<XTaxiWycenaKursuDoplata> steps;
   public final double tilt;
   public final int width;
   public final double zoom;

   static {
      kotlinx.serialization.KSerializer stringSerializer;
      // Slot i matches bit i of seenFields: slot 15 is quality, 23 steps, 24 marks and 26 extras,
      // and the rest are null. The String serializer is assigned inside slot 24's expression and
      // reused for slot 26, which works because array initializers evaluate left to right.
      $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              PriceRoundingWithStartPriceType.Companion.serializer(), null, null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(SurchargeSerializer.INSTANCE),
              new kotlinx.serialization.internal.ArrayListSerializer(stringSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), null, new kotlinx.serialization.internal.ArrayListSerializer(stringSerializer)};
   }

   /**
    * e.g. seenFields = 4 | 8 | 512 = 524 keeps label, zoom and scaleX from the arguments and gives
    * every other property its default, such as pan 0.0 and scaleY 1.0.
    */
   public CameraSettings(int seenFields, String command, String account, String label, double zoom, double pan, double tilt, double rotation, double brightness, double contrast, double scaleX, double scaleY, double skewX, double skewY, double opacity, int mode, PriceRoundingWithStartPriceType quality, int width, int height, int depth, boolean enabled, double delay, double duration, double interval, List steps, List marks, XPriceListFare2Options bounds, List extras) {
      super(command, seenFields, account);
      double doubleValue;
      // An absent label becomes the empty string rather than null.
      if ((seenFields & 4) == 0) {
         this.label = "";
      } else {
         this.label = label;
      }

      if ((seenFields & 8) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = zoom;
      }

      this.zoom = doubleValue;
      if ((seenFields & 16) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = pan;
      }

      this.pan = doubleValue;
      if ((seenFields & 32) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = tilt;
      }

      this.tilt = doubleValue;
      if ((seenFields & 64) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = rotation;
      }

      this.rotation = doubleValue;
      if ((seenFields & 128) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = brightness;
      }

      this.brightness = doubleValue;
      if ((seenFields & 256) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = contrast;
      }

      this.contrast = doubleValue;
      if ((seenFields & 512) == 0) {
         // Absent scaleX, scaleY, skewX and opacity default to 1, while the doubles before them
         // default to 0.
         doubleValue = 1.0F;
      } else {
         doubleValue = scaleX;
      }

      this.scaleX = doubleValue;
      if ((seenFields & 1024) == 0) {
         doubleValue = 1.0F;
      } else {
         doubleValue = scaleY;
      }

      this.scaleY = doubleValue;
      if ((seenFields & 2048) == 0) {
         doubleValue = 1.0F;
      } else {
         doubleValue = skewX;
      }

      this.skewX = doubleValue;
      if ((seenFields & 4096) == 0) {
         // skewY and interval default to 0.01, unlike the neighbouring doubles.
         doubleValue = 0.01;
      } else {
         doubleValue = skewY;
      }

      this.skewY = doubleValue;
      if ((seenFields & 8192) == 0) {
         doubleValue = 1.0F;
      } else {
         doubleValue = opacity;
      }

      this.opacity = doubleValue;
      int intValue;
      if ((seenFields & 16384) == 0) {
         intValue = 0;
      } else {
         intValue = mode;
      }

      this.mode = intValue;
      PriceRoundingWithStartPriceType qualityValue;
      if ((32768 & seenFields) == 0) {
         // Absent quality falls back to the With constant.
         qualityValue = PriceRoundingWithStartPriceType.With;
      } else {
         qualityValue = quality;
      }

      this.quality = qualityValue;
      if ((65536 & seenFields) == 0) {
         // Absent width defaults to 20, while height and depth default to 60.
         intValue = 20;
      } else {
         intValue = width;
      }

      this.width = intValue;
      if ((131072 & seenFields) == 0) {
         intValue = 60;
      } else {
         intValue = height;
      }

      this.height = intValue;
      if ((262144 & seenFields) == 0) {
         intValue = 60;
      } else {
         intValue = depth;
      }

      this.depth = intValue;
      boolean enabledValue;
      if ((524288 & seenFields) == 0) {
         enabledValue = false;
      } else {
         enabledValue = enabled;
      }

      this.enabled = enabledValue;
      if ((1048576 & seenFields) == 0) {
         doubleValue = 0.0F;
      } else {
         doubleValue = delay;
      }

      this.delay = doubleValue;
      if ((2097152 & seenFields) == 0) {
         doubleValue = 1.0F;
      } else {
         doubleValue = duration;
      }

      this.duration = doubleValue;
      if ((4194304 & seenFields) == 0) {
         doubleValue = 0.01;
      } else {
         doubleValue = interval;
      }

      this.interval = doubleValue;
      List listValue;
      if ((8388608 & seenFields) == 0) {
         // Absent steps, marks and extras become an empty list from CollectionsKt, never null.
         listValue = CollectionsKt.emptyList();
      } else {
         listValue = steps;
      }

      this.steps = listValue;
      if ((16777216 & seenFields) == 0) {
         listValue = CollectionsKt.emptyList();
      } else {
         listValue = marks;
      }

      this.marks = listValue;
      XPriceListFare2Options boundsValue;
      if ((33554432 & seenFields) == 0) {
         // bounds is the one property whose default is null, so code reading it has to allow for
         // null.
         boundsValue = null;
      } else {
         boundsValue = bounds;
      }

      this.bounds = boundsValue;
      if ((67108864 & seenFields) == 0) {
         listValue = CollectionsKt.emptyList();
      } else {
         listValue = extras;
      }

      this.extras = listValue;
   }
}
