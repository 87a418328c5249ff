/*
 * Pairs a remote file with the transport that serves it. The first getFile call fetches a local
 * copy and caches it. cleanup deletes that copy and, when bRemoveExternal is set, the remote file
 * as well.
 */
package ingen.oasis.sd3;

import java.io.File;

public class PairedFile
{
   ITransport transport;
   File fileLocal;
   String strFileRemote;
   boolean bRemoveExternal;
   
   public PairedFile(ITransport transport, String strFileRemote, boolean bRemoveExternal)
   {
      this.transport = transport;
      this.strFileRemote = strFileRemote;
      this.bRemoveExternal = bRemoveExternal;
   }
   
   public File getFile()throws Exception
   {
      if (fileLocal == null)
      {
         fileLocal = transport.getFile(strFileRemote);
      }
      return fileLocal;
   }
   
   public void cleanup() throws Exception
   {
      // getFile must run before cleanup, because only getFile sets fileLocal.
      fileLocal.delete();
      if (bRemoveExternal)
         transport.deleteFile(strFileRemote);
   }
}
