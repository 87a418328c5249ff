/*
 * Imports the invoice files listed under the configuration's invoice node and hands each resulting
 * invoice to the O2OReceiver. processFiles downloads each "file" entry through FileDownloader and
 * sends each file down one of two paths, chosen by its type. Files of type "o2o" are parsed as O2O
 * documents; any other type goes through Table grouping and conversion.
 */
package ingen.oasis.sd3.invoices;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.Routines;
import ingen.oasis.sd3.FileDownloader;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.O2OReceiver;
import ingen.oasis.sd3.PairedFile;
import ingen.oasis.sd3.ServerConfiguration;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.io.File;

import norian.io.FileName;
import norian.io.RWFile;
import norian.util.NString;
import norian.xml.doc.IXMLNode;

public class Processor {
  
UserContext context;
CHSC_MANUFACTURERS mfg;
ITransport transport;
ServerConfiguration sc;
IXMLNode nodeInvoice;
O2OReceiver rcvr;

public Processor(UserContext context, CHSC_MANUFACTURERS mfg, O2OReceiver rcvr, ITransport transport, ServerConfiguration sc) {
  this.context=context;
  this.mfg=mfg;
  this.rcvr=rcvr;
  this.transport=transport;
  this.sc=sc;
  // The invoice node is read once, and processFiles iterates its children, so the configuration
  // must supply one before processFiles is called.
  nodeInvoice=sc.getInvoice();
}

public void processFiles() throws Exception {
  for (IXMLNode node : nodeInvoice.getChildren()) {
    if (NString.equals(node.getNodeName(),"file")) {
      FileDownloader fd=new FileDownloader(sc);
      for (PairedFile pf : fd.getFiles(node)) {
        File file = pf.getFile();
        if (file!=null) {
          String strType = node.getAttributeValue("type");
          // An explicit type attribute wins over the file extension. For example, "inv.o2o" with
          // no type attribute goes to the O2O path, while "inv.csv", or a name with no extension,
          // goes to the table path.
          if (strType==null) {
            strType=FileName.getExtension(file.getName());
          }
          if (strType==null) {
            processTableFile(node, file);
          } else if (strType.equals("o2o")) {
            processO2OFile(node, file);
          } else {
            processTableFile(node, file);
          }
          // Each downloaded file is cleaned up after it has been processed, before the next one is
          // fetched.
          pf.cleanup();
        }
      }
    }
  }
}

public void processTableFile(IXMLNode nodeFile,File file) throws Exception {
  Table tbl=new Table(context,sc);
  // Each grouped invoice is converted and received one at a time, in the list order that Table
  // returns.
  for (Table_invoice invoice : tbl.processFile(nodeFile,file)) {
    IInvoice i = invoice.getO2O(context, mfg);
    rcvr.receive(i);
  }
}
public void processO2OFile(IXMLNode nodeFile,File file) throws Exception {
  String strXML = RWFile.readString(file);
  IDocument doc = Routines.getDocumentFactory().createDocumentFromXML(strXML);
  // Parsed documents that are not invoices are dropped without error.
  if (doc instanceof IInvoice) {
    IInvoice i=(IInvoice)doc;
    rcvr.receive(i);
  }
}
}
