/*
 * Request object whose four string properties are taken from the arguments only when bits 2, 3, 4
 * and 5 of seenFields are set; each missing one becomes the empty string, never null. Command,
 * account and the mask go to BaseAccountRequest, and Companion serves
 * SendDocumentResultSerializer.
 */
package taxi.api;

public final class LinkInfo extends BaseAccountRequest
{
   public static final ThemeSerializerAccess Companion = new ThemeSerializerAccess();
   public final String icon;
   public final String summary;
   public final String title;
   public final String url;

   public LinkInfo(int seenFields, String command, String account, String title, String url, String summary, String icon) {
      super(command, seenFields, account);
      if ((seenFields & 4) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }

      if ((seenFields & 8) == 0) {
         this.url = "";
      } else {
         this.url = url;
      }

      if ((seenFields & 16) == 0) {
         this.summary = "";
      } else {
         this.summary = summary;
      }

      if ((seenFields & 32) == 0) {
         this.icon = "";
      } else {
         this.icon = icon;
      }

   }
}
