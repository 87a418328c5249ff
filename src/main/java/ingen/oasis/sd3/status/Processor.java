package ingen.oasis.sd3.status;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.Routines;
import ingen.oasis.sd3.FileDownloader;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.O2OReceiver;
import ingen.oasis.sd3.PairedFile;
import ingen.oasis.sd3.ServerConfiguration;

import ixraren.chs.UserContext;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

import java.io.File;
import java.util.ArrayList;

import norian.io.FileName;
import norian.io.RWFile;
import norian.util.NString;
import norian.xml.doc.IXMLNode;

/**
 * Reads order status files named by the server configuration and passes each resulting order
 * status document to the receiver.
 */
public class Processor {
	UserContext				context;
	CHSC_MANUFACTURERS		mfg;
	ITransport				transport;
	ServerConfiguration		sc;
	IXMLNode				nodeOrderStatus;
	O2OReceiver				rcvr;

	public Processor(UserContext context, CHSC_MANUFACTURERS mfg, O2OReceiver rcvr, ITransport transport, ServerConfiguration sc) {
		this.context = context;
		this.mfg = mfg;
		this.rcvr = rcvr;
		this.transport = transport;
		this.sc = sc;
		nodeOrderStatus = sc.getOrderStatus();
	}

	/**
	 * For each file node as defined in the order status section of the server configuration, start going through all of the files
	 * it refers to.  Get the file(s) from the file downloader
	 */
	public void processFiles() throws Exception {
		for(IXMLNode node : nodeOrderStatus.getChildren()) {
			if(NString.equals(node.getNodeName(), "file")) {
				// A new downloader is made for each file node, so nothing downloaded for one node
				// is carried into the next.
				FileDownloader fd = new FileDownloader(sc);
				for(PairedFile pf : fd.getFiles(node)) {
					File file = pf.getFile();
					// A paired file with no local file is skipped and is not cleaned up.
					if(file != null) {
						String strType = node.getAttributeValue("type");	// if it has a type attribute, use that as the table type
						if(strType == null) {
							strType = FileName.getExtension(file.getName());	// otherwise use the file extension
						}
						// Both the type attribute and the extension can be missing, and that case
						// is sent to the table path, the same as any type other than o2o.
						if(strType == null) {
							processTableFile(node, file);	// if there is no type or extension, it must be a table type of file (csv or txt)
						} else if(strType.equals("o2o")) {
							processO2OFile(node, file);		// o2o files are xml
						} else {
							processTableFile(node, file);	// if it isn't o2o or null, then it is an expected table type
						}
						// Cleanup runs only after processing returns; if processing throws, this
						// file is not cleaned up and the remaining files are not visited.
						pf.cleanup();
					}
				}
			}
		}
	}

	/**
	 * Process a file node (and referenced file) that is a table (excel, csv) of order status information
	 * @param nodeFile the current xml node of the file structure
	 * @param file the file handle
	 */
	public void processTableFile(IXMLNode nodeFile, File file) throws Exception {
		Table tbl = new Table(context, sc);
		ArrayList<Table_order> orders = tbl.processFile(nodeFile, file);
		for(Table_order order : orders) {
			// Each grouped order becomes its own document and is received separately, in whatever
			// order the table returned them.
			IOrderStatus status = order.getO2O(context, mfg);
			rcvr.receive(status);
		}
	}
	
	/**
	 * Process a file node (and referenced file) that is an o2o document
	 * @param nodeFile the current xml node of the file structure
	 * @param file the file handle
	 */
	public void processO2OFile(IXMLNode nodeFile, File file) throws Exception {
		String strXML = RWFile.readString(file);				// read the xml into a string
		IDocument doc = Routines.getDocumentFactory().createDocumentFromXML(strXML);
		// A document of any other kind is dropped without notice.
		if(doc instanceof IOrderStatus) {
			IOrderStatus os = (IOrderStatus) doc;
			rcvr.receive(os);
		}
	}
}
