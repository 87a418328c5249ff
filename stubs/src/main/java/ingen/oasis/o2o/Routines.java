/*
 * Stand-in for the host program's o2o routines: the document factory, the party factory and the
 * order routines that apply order statuses to the open POs and record invoices in the host data.
 *
 * The plain XML form of a document that createDocumentFromXML reads:
 *   <OrderStatus PONumber="PO100"> <BillTo Name="..." Account="..."/>
 *     <Line CatalogNumber="P1" Quantity="5"> <Shipment Quantity="5" Date="2026-12-01" SCAC="UPSN"/> </Line>
 *   </OrderStatus>
 *   <Invoice InvoiceNumber="INV1" PONumber="PO100"> <Line CatalogNumber="P1" Quantity="5" SellPrice="9.50"/> </Invoice>
 * Attributes become the element's fields; Line and Shipment children become lines and shipments,
 * any other child a party under its name.
 */
package ingen.oasis.o2o;

import ixraren.chs.HostData;
import ixraren.chs.UserContext;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.payments.CHSC_INVOICE;
import ixraren.chs.supervisor.CHSC_DISTRIBUTORS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.awt.Component;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class Routines {
    public static IOrderRoutines getOrderRoutines() {
        return new IOrderRoutines() {
            public CHSC_PO autoApply(Component cmp, UserContext context, Messages messages, IOrderStatus status,
                CHSC_PO poTarget, String strManufacturerID, boolean bAuto) {
                for (CHSC_PO po : context.getHostData().alPO) {
                    if (po.getManufacturerID().equals(strManufacturerID) && po.getPONumber().equals(status.getPONumber())) {
                        for (O2OElement line : ((O2OElement) status).getChildren()) {
                            po.getApplied().add((IOrderStatusLine) line);
                        }
                        return po;
                    }
                }
                messages.addErrorMessage("PO " + status.getPONumber() + " of " + strManufacturerID + " not found");
                return null;
            }

            public CHSC_INVOICE createInvoice(Component cmp, UserContext context, Messages messages, IInvoice invoice) {
                HostData data = context.getHostData();
                for (CHSC_INVOICE o : data.alInvoice) {
                    if (o.getInvoice().getInvoiceNumber().equals(invoice.getInvoiceNumber())) {
                        messages.addErrorMessage("Invoice " + invoice.getInvoiceNumber() + " already recorded");
                        return null;
                    }
                }
                CHSC_INVOICE inv = new CHSC_INVOICE(invoice);
                data.alInvoice.add(inv);
                return inv;
            }
        };
    }

    public static DocumentFactory getDocumentFactory() {
        return new DocumentFactory();
    }

    public static IPartyFactory getPartyFactory() {
        return new IPartyFactory() {
            public IParty getManufacturer(UserContext context, String strManufacturerID) {
                CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
                return party(strManufacturerID, mfg == null ? null : mfg.getManufacturerName());
            }

            public IParty getPartyBillTo(CHSC_DISTRIBUTORS dist) {
                return party(dist.getDistributorID(), dist.getName());
            }

            public IParty getPartyShipTo(CHSC_DISTRIBUTORS dist) {
                return party(dist.getDistributorID(), dist.getName());
            }

            public IParty getPartySoldTo(CHSC_DISTRIBUTORS dist) {
                return party(dist.getDistributorID(), dist.getName());
            }

            public IParty getParty() {
                return new Party();
            }
        };
    }

    static IParty party(String strAccount, String strName) {
        Party party = new Party();
        party.setAccount(strAccount);
        party.setName(strName);
        return party;
    }

    public static class DocumentFactory {
        public IDocument newDocument(int nType) {
            if (nType == 7) {
                return new OrderStatus();
            }
            if (nType == 11) {
                return new Invoice();
            }
            throw new IllegalArgumentException("Unknown document type " + nType);
        }

        /** Null for a document of another kind. */
        public IDocument createDocumentFromXML(String strXML) throws Exception {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(strXML))).getDocumentElement();
            O2OElement doc;
            if ("OrderStatus".equals(root.getTagName())) {
                doc = new OrderStatus();
            }
            else if ("Invoice".equals(root.getTagName())) {
                doc = new Invoice();
            }
            else {
                return null;
            }
            read(root, doc);
            return (IDocument) doc;
        }

        void read(Element node, O2OElement element) {
            NamedNodeMap attrs = node.getAttributes();
            for (int nIndex = 0; nIndex < attrs.getLength(); nIndex++) {
                element.set(attrs.item(nIndex).getNodeName(), attrs.item(nIndex).getNodeValue());
            }
            for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    Element child = (Element) n;
                    if ("Line".equals(child.getTagName())) {
                        read(child, element.add(element instanceof Invoice ? new InvoiceLine() : new OrderStatusLine()));
                    }
                    else if ("Shipment".equals(child.getTagName())) {
                        read(child, element.add(new OrderStatusShipment()));
                    }
                    else {
                        Party party = new Party();
                        read(child, party);
                        element.set(child.getTagName(), party);
                    }
                }
            }
        }
    }
}
