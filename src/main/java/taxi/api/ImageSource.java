/*
 * Request object whose constructor takes name, enabled, tags and options from the arguments only
 * when bits 2 to 5 of seenFields are set. It passes command, account and the mask itself to
 * BaseAccountRequest. Missing fields default to an empty name, false, and empty lists rather than
 * null.
 */
package taxi.api;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import java.util.List;

public final class ImageSource extends BaseAccountRequest
{
   public static final KSerializer[] $childSerializers;
   public static final TagSerializerAccess Companion;
   public final boolean enabled;
   public final String name;
   public final List options;
   public final List tags;

   static {
      // Slots follow the bit positions: slot 4 serializes tags as a list through
      // TaxiVehicleSerializer, and slot 5 serializes options as a list of strings.
      $childSerializers = new KSerializer[]{(KSerializer)null, (KSerializer)null, (KSerializer)null, (KSerializer)null, new kotlinx.serialization.internal.ArrayListSerializer(TaxiVehicleSerializer.INSTANCE), new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE))};
      // Companion's serializer() returns VehicleListResultSerializer.INSTANCE.
      Companion = new TagSerializerAccess();
   }

   public static KSerializer[] childSerializers() {
      return $childSerializers;
   }

   public ImageSource(int seenFields, String command, String account, String name, boolean enabled, List tags, List options) {
      super(command, seenFields, account);
      if ((seenFields & 4) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      if ((seenFields & 8) == 0) {
         this.enabled = false;
      } else {
         this.enabled = enabled;
      }

      List listValue;
      if ((seenFields & 16) == 0) {
         listValue = CollectionsKt.emptyList();
      } else {
         listValue = tags;
      }

      this.tags = listValue;
      if ((seenFields & 32) == 0) {
         listValue = CollectionsKt.emptyList();
      } else {
         listValue = options;
      }

      this.options = listValue;
   }
}
