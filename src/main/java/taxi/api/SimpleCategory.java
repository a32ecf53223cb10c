/*
 * Request with no properties of its own: the constructor hands command, seenFields and account
 * unchanged to BaseAccountRequest, and Companion serves ApiTestErrCrcSerializer.
 */
package taxi.api;

public final class SimpleCategory extends BaseAccountRequest
{
   public static final CommentSerializerAccess Companion;


   static {
      Companion = new CommentSerializerAccess();
   }

   public SimpleCategory(String command, int seenFields, String account) {
      super(command, seenFields, account);
   }
}
