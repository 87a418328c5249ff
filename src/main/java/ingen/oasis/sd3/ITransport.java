/*
 * Contract for reaching a remote file store: logging in, changing directory, listing by path,
 * fetching a remote file as a local File, and deleting a remote file.
 */
package ingen.oasis.sd3;

import java.io.File;
import java.util.ArrayList;

public interface ITransport
{
   public void setLogin(String strAddress, String strPassword);
   
   public File getFile(String strRemoteFile) throws Exception;

   public boolean cd(String strDirectory) throws Exception;

   public String getUser();
   
   public String getPassword();
   
   public ArrayList<String> getDirectoryList(String strPath) throws Exception;

   public boolean deleteFile(String strRemoteName) throws Exception;
   
}
