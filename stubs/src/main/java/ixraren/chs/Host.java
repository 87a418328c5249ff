/*
 * Stand-in for the host program's start: loads the host data, boots the connector plug-in the way
 * the host's boot sequence does, runs the one job named on the command line through the feature
 * that the registered supervisor added, and prints the job's result as read back from the host
 * data. Jobs: register | configure MFG | sd2 | pricing MFG | stock MFG PART... | orders MFG |
 * invoices MFG | configurator MFG PART | transaction MFG PART | configured MFG STATE | custom MFG PART
 */
package ixraren.chs;

import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.interapp.inventory.MFGStockStatusContext;
import ingen.oasis.interapp.inventory.MFGStockStatusContext_Request;
import ingen.oasis.interapp.plu.IConfiguratorTransaction;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.interapp.quotes.IQuoteTransactionSetRow;
import ingen.oasis.sd3.Boot;
import ingen.oasis.sd3.configuration.WorkgroupSetup;
import ingen.oasis.sd3.configuration.WorkgroupSetup_factory;

import ixraren.chs.datatransfer.Envelope;
import ixraren.chs.datatransfer.MasterEnvelope;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.payments.CHSC_INVOICE;
import ixraren.chs.quotes.CHSC_QUOTE_C;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import ixraren.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;
import ixraren.chs.supervisor.CHSC_TERRITORY;
import ixraren.chs.supervisor.Specialization;

import java.util.Arrays;

import javax.swing.JFrame;

public class Host {
    public static void main(String[] args) throws Exception {
        HostData data = HostData.getInstance();
        UserContext context = new UserContext(data);
        new Boot().registerFeatures(new IBootSequence() {});
        Specialization sup = Specialization.getRegistered().get(0);

        String strJob = args.length > 0 ? args[0] : "register";
        String strMFG = args.length > 1 ? args[1] : null;
        CHSC_MANUFACTURERS mfg = strMFG == null ? null : CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMFG);
        if (strMFG != null && mfg == null) {
            throw new IllegalArgumentException("No manufacturer " + strMFG + " in the host data");
        }

        switch (strJob) {
            case "register":
                for (Specialization spec : Specialization.getRegistered()) {
                    System.out.println(spec.getName() + " / " + spec.getReleaseTag());
                    for (Object feature : spec.getFeatures()) {
                        System.out.println("  feature " + feature.getClass().getName());
                    }
                }
                break;
            case "configure":
                JFrame frame = new JFrame("Host");
                Frame.setAFrame(frame);
                frame.setSize(300, 100);
                frame.setVisible(true);
                sup.configure(frame, mfg);
                for (CHSC_TERRITORY trty : CHSC_TERRITORY.getAllRows(context)) {
                    WorkgroupSetup ws = WorkgroupSetup_factory.getFactory().getSetup(context, mfg, trty.getTerritoryID());
                    System.out.println("Workgroup " + trty.getTerritoryID() + ": URL " + ws.getURL() + ", user " + ws.getUser()
                        + ", password " + (ws.getPassword() == null || ws.getPassword().isEmpty() ? "not set" : "set"));
                }
                frame.dispose();
                break;
            case "sd2":
                ingen.oasis.sd2.configuration.Configure cfg = new ingen.oasis.sd2.configuration.Configure();
                cfg.setModal(true);
                cfg.setVisible(true);
                break;
            case "pricing":
                sup.getFeature(ingen.oasis.interapp.plu.Specialization.class).updatePricing(null, context, mfg);
                for (CHSC_MANUFACTURER_PARTS_LIST list : data.alList) {
                    System.out.println("List " + list.getListID() + " \"" + list.getDescription() + "\" workgroup " + list.getTerritoryID()
                        + " levels " + list.getLevelNames() + " codes " + list.getLevelCodes());
                    list.getParts().values().forEach(h -> System.out.println("  part " + h));
                }
                System.out.println("Config data loaded: " + data.hConfigData);
                break;
            case "stock":
                MFGStockStatusContext mssc = new MFGStockStatusContext(context);
                for (String strPart : Arrays.copyOfRange(args, 2, args.length)) {
                    mssc.getRequests().add(new MFGStockStatusContext_Request(strMFG, strPart));
                }
                boolean bFound = sup.getFeature(ingen.oasis.interapp.inventory.Specialization.class).processRequest(mssc);
                for (MFGStockStatusContext_Request r : mssc.getRequests()) {
                    System.out.println(r.getPartNumber() + ": " + (r.getWarehouseCounts().isEmpty() ? "none" : r.getWarehouseCounts()));
                }
                System.out.println("processRequest returned " + bFound);
                break;
            case "orders":
            case "invoices":
                MasterEnvelope env = new MasterEnvelope();
                if (strJob.equals("orders")) {
                    sup.getFeature(ixraren.chs.orders.Specialization.class).receive(context, mfg, env, 0);
                }
                else {
                    sup.getFeature(ingen.oasis.invoices.Specialization.class).receive(context, mfg, env, 0);
                }
                for (CHSC_PO po : data.alPO) {
                    System.out.println("PO " + po.getPONumber() + " of " + po.getManufacturerID() + ": " + (po.getApplied().isEmpty() ? "nothing applied" : ""));
                    po.getApplied().forEach(line -> print("  ", (ingen.oasis.o2o.O2OElement) line));
                }
                for (CHSC_INVOICE inv : data.alInvoice) {
                    System.out.println("Invoice recorded:");
                    print("  ", (ingen.oasis.o2o.O2OElement) inv.getInvoice());
                }
                for (Envelope e : env.getTransactions()) {
                    System.out.println("Envelope queued: " + e.getDocument() + "\n  text: " + e.getText());
                }
                break;
            case "configurator":
            case "custom":
                ingen.oasis.configurator.interapp.Specialization conf = strJob.equals("custom")
                    ? new ingen.oasis.sd3.configurator.custom.Specialization()
                    : sup.getFeature(ingen.oasis.configurator.interapp.Specialization.class);
                System.out.println("hasConfigurator: " + conf.hasConfigurator(context, strMFG));
                print(conf.configure(null, context, null, 1, strMFG, args[2], false));
                break;
            case "transaction":
                IQuoteTransactionSetRow row = new IQuoteTransactionSetRow() {
                    public ingen.oasis.interapp.quotes.IQuoteTransactionSet getTransactionSet() {
                        return () -> new CHSC_QUOTE_C(context.getAssignedTerritoryID());
                    }
                    public String getManufacturerID() {
                        return strMFG;
                    }
                    public String getPartNumber() {
                        return args[2];
                    }
                };
                IConfiguratorTransaction t = sup.getFeature(ingen.oasis.configurator.interapp.Specialization.class).getNewConfiguratorTransaction(context, row, null);
                System.out.println("URL: " + t.getURL() + "\nState: " + t.getStateJSON());
                break;
            case "configured":
                print(sup.getFeature(ingen.oasis.configurator.interapp.Specialization.class).getConfiguratorTransaction(context, strMFG, args[2], null).getConfiguredPart());
                break;
            default:
                throw new IllegalArgumentException("Unknown job " + strJob);
        }
        System.exit(0);
    }

    static void print(String strIndent, ingen.oasis.o2o.O2OElement element) {
        System.out.println(strIndent + element);
        element.getChildren().forEach(child -> print(strIndent + "  ", child));
    }

    static void print(Part[] parts) throws Exception {
        System.out.println(parts == null ? "No parts" : parts.length + " parts");
        for (int nIndex = 0; parts != null && nIndex < parts.length; nIndex++) {
            Part p = parts[nIndex];
            System.out.println("  " + p.getPartNumber() + " \"" + p.getDescription() + "\" type " + p.getType()
                + ", low " + p.getBasePrice() + "/" + p.getBaseCommission()
                + ", overageable " + p.getOverageablePrice() + "/" + p.getOverageableCommission()
                + ", overage split " + p.getOverageSplit());
        }
    }
}
