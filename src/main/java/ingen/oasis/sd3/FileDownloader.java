/*
 * Turns a file node from the server configuration into PairedFile entries ready for download. The
 * node names its target with one of three attributes, checked in this order. name gives one file
 * on the configured transport, url gives one file on a transport opened for its directory, and
 * pattern gives every match of a directory listing. Values pass through expandVariables first, and
 * a node with none of the three yields an empty list.
 */
package ingen.oasis.sd3;

import java.util.ArrayList;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class FileDownloader
{
   ITransport transport;
   ServerConfiguration sc;
   
   public FileDownloader(ServerConfiguration sc)
   {
      this.sc = sc;
      this.transport = sc.getTransport();
   }
   
   public ArrayList<PairedFile> getFiles(IXMLNode nodeFile) throws Exception
   {
      ArrayList<PairedFile> al = new ArrayList<>();
      
      String strDelete = nodeFile.getAttributeValue("DeleteOnDownload");
      // Only the exact value Y enables remote deletion, and the flag applies to every file the
      // node yields.
      boolean bDeleteOnDownload = NString.equals(strDelete, "Y");
      
      String strFileName = nodeFile.getAttributeValue("name");
      if (strFileName !=null)
      {
         strFileName = sc.expandVariables(strFileName);
         
         PairedFile pf = new PairedFile(transport, strFileName, bDeleteOnDownload);
         al.add(pf);
      }
      else
      {
         String strURL = nodeFile.getAttributeValue("url");
         if (strURL !=null )
         {
            strURL = sc.expandVariables(strURL);
            String[] strs = NString.tokenize(strURL, "/");
            String strURL2 = null;  // path
            for (int nIndex = 0; nIndex < strs.length - 1; nIndex++)
            {
               if (strURL2 == null)
                  strURL2 = strs[nIndex];
               else
               {
                  if (nIndex == 1 && strURL2.endsWith(":"))  // case of D://
                     strURL2 += "/";
                  strURL2 += "/" + strs[nIndex];
               }
            }
            String strFile = strs[strs.length - 1];
            
            // The new transport reuses the user and password of the main transport.
            ITransport transportTemp = TransportFactory.getInstance().getTransport(strURL2, transport.getUser(), transport.getPassword());
            PairedFile pf = new PairedFile(transportTemp, strFile, bDeleteOnDownload);
            al.add(pf);            
         }
         else
         {
            String strPattern = nodeFile.getAttributeValue("pattern");
            if (strPattern !=null)
            {
               strPattern = sc.expandVariables(strPattern);
               ArrayList<String> alName = transport.getDirectoryList(strPattern);
               for (String strName : alName)
               {
                  PairedFile pf = new PairedFile(transport, strName, bDeleteOnDownload);
                  al.add(pf);
               }
            }
         }
      }
      return al;
   }
   
}
