/*
 * Modal dialog that sets up a manufacturer's connection for each territory. activate logs in,
 * builds the dialog and calls setValues, which creates a WorkgroupSetup for every territory and
 * shows them in a table below one shared URL field. Test copies the URL into every row and, for
 * each configured row, opens a transport and parses oasis.xml, then reports the outcome per
 * territory. Ok saves all rows, commits and closes. setValues must run before test or save,
 * because both use the context and model it sets.
 */
package ingen.oasis.sd3.configuration;

import ingen.oasis.core.MainFontAdjust;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TransportFactory;

import ixraren.chs.UserContext;
import ixraren.chs.UserLogin;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;
import ixraren.chs.supervisor.CHSC_TERRITORY;
import ixraren.sql.IntegratedTable;
import ixraren.swing.LabeledField;
import ixraren.swing.Message;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import norian.swing.Dialog;
import norian.swing.Locate;
import norian.swing.Position;
import norian.util.Debug;

public class Configure extends JDialog {
    UserContext context;
    CHSC_MANUFACTURERS mfg;
    
    /**
     * One row for every territory returned by CHSC_TERRITORY.getAllRows, in that order.
     */
    ConfigurationWorkgroup_model model;
    
    /**
     * Does nothing when cmp has no enclosing window; any error during login or setup is shown as a
     * message rather than thrown.
     */
    public static void activate(Component cmp, CHSC_MANUFACTURERS mfg) {
        if (Locate.locateWindow(cmp) != null) {      
            try {
                UserContext context = UserLogin.getContext(cmp, 64, 32);
                
                Configure cfg = new Configure(Locate.locateWindow(cmp));
                cfg.setValues(context, mfg);
                
                cfg.pack();

                MainFontAdjust.setSize(cfg, 600, 400);

                // Centering comes after packing and sizing so it works from the dialog's final
                // size.
                Position.centerWindowOnWindow(cfg, cmp);

                Dialog.setDefaultAndESCButtons(cfg, cfg.cmdOk, cfg.cmdCancel);          
                // The dialog is modal, so this call blocks until it is closed.
                cfg.setVisible(true);
            }
            catch (Exception ex) {
                Message.msg(cmp, "Error configuring manufacturer", ex);
            }      
        }     
    }
    
    /**
     * A setup is created for every territory, configured or not, so each one appears as an
     * editable row.
     */
    public void setValues(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
        this.context = context;
        this.mfg = mfg;
        
        CHSC_TERRITORY[] trtys = CHSC_TERRITORY.getAllRows(context);

        WorkgroupSetup[] wsTrty = new WorkgroupSetup[trtys.length];
        WorkgroupSetup wsModel = null;
        
        for (int nIndex = 0; nIndex < trtys.length; nIndex++) {
            WorkgroupSetup ws = new WorkgroupSetup(context, mfg, trtys[nIndex]);
            // The URL field shows the last configured territory's URL; for example, if territories
            // 2 and 5 are configured, territory 5's URL is shown. If none is configured, the field
            // keeps its initial value.
            if (ws.isConfigured()) {
                wsModel = ws;
            }
            
            wsTrty[nIndex] = ws;
        }

        model = new ConfigurationWorkgroup_model(wsTrty);

        table.setModel(model);
        table.setTypeAndFind(false);
        table.setClickToSort(false);
              
        if (wsModel != null) {
            tfURL.setValue(wsModel.getURL());
        }
    }

    /** Creates new form Configure */
    public Configure(Window parent) {
        super(parent); 
        setModal(true);
        initComponents();
    }

    /**
     * Builds one report line per configured territory. Exceptions are caught per row, so one
     * failing territory does not stop the others from being tested.
     */
    public void test() {
        try {
            String strMessage = "";

            for (int nIndex = 0; nIndex < model.getRowCount(); nIndex++) {
                WorkgroupSetup ws = model.getRow(nIndex);
                
                // Rows missing a user, password or URL are skipped. If every row is skipped, the
                // message explains that nothing is set up.
                if (ws.isConfigured()) {
                    try {
                        // The typed URL is copied into every row before connecting, so the test
                        // uses it without a save. The copy also stays in the rows that Ok later
                        // saves.
                        model.setURL(tfURL.getValue());
                        
                        ITransport transport = TransportFactory.getInstance().getTransport(ws.getURL(), ws.getUser(), ws.getPassword());

                        if (transport == null) {
                            strMessage += "Workgroup " + ws.getTerritoryID() + " Could not connect (missing protocol http:?)\n";
                        }
                        else {
                            File file = transport.getFile("oasis.xml");

                            if (file == null) {
                                strMessage += "Workgroup " + ws.getTerritoryID() + " connected but oasis.xml not found\n";
                            }
                            else {
                                try {
                                    // The configuration is built only to check that the file
                                    // parses and is then discarded; the downloaded file is deleted
                                    // even when parsing throws.
                                    new ServerConfiguration(context, transport, file);
                                }
                                finally {
                                    file.delete();
                                }

                                strMessage += "Workgroup " + ws.getTerritoryID() + " setup complete\n";
                            }
                        }
                    }
                    catch (Exception ex) {
                        Debug.getInstance().log(ex);
                        // The error line uses the exception's toString, so its class and message
                        // both appear in the report.
                        strMessage += "Workgroup " + ws.getTerritoryID() + " error: " + ex + "\n";
                    }
                }
            }
            
            if (strMessage.length() == 0) {
                strMessage = "Nothing setup. Must have user and password set for at least one workgroup";
            }
            
            context.commit();
            
            Message.msg(this, "Setup test", strMessage);
        }
        catch (Exception ex) {
            Message.msg(this, "Test failed", ex);
        }
    }
    
    /**
     * Returns true only when both saving and committing succeed, so Ok closes the dialog only then
     * and the user can correct the values and retry.
     */
    boolean save() {
        boolean b = false;
        
        try {
            // Ends any cell edit still in progress before the rows are read for saving.
            table.stopEditing();
            // Copies the URL field into every row so all territories are saved with the same URL.
            model.setURL(tfURL.getValue());
            model.save(context);
            context.commit();
            
            b = true;
        }
        catch (Exception ex) {
            Message.msg(this, "Error saving configuration", ex);
        }
        
        return(b);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Lays out the buttons along the bottom and a single "General" tab, with the URL field
        // above a bordered table of per-workgroup logins.
        jPanel1 = new JPanel();
        cmdOk = new JButton();
        cmdCancel = new JButton();
        cmdTest = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        tfURL = new LabeledField();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        table = new IntegratedTable();

        // Closing the window from its frame disposes it without saving, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        cmdOk.setText("Ok");
        cmdOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmdOkActionPerformed(evt);
            }
        });

        jPanel1.add(cmdOk);

        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmdCancelActionPerformed(evt);
            }
        });

        jPanel1.add(cmdCancel);

        cmdTest.setText("Test");
        cmdTest.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmdTestActionPerformed(evt);
            }
        });

        jPanel1.add(cmdTest);

        getContentPane().add(jPanel1, BorderLayout.PAGE_END);

        jPanel3.setLayout(new BorderLayout());

        tfURL.setCaption("URL:  ");
        tfURL.setColumns(40);
        jPanel3.add(tfURL, BorderLayout.NORTH);

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel4.setLayout(new BorderLayout());

        jLabel1.setText("Per workgroup setup");
        jPanel4.add(jLabel1, BorderLayout.PAGE_START);

        jPanel4.add(table, BorderLayout.CENTER);

        jPanel3.add(jPanel4, BorderLayout.CENTER);

        jTabbedPane1.addTab("General", jPanel3);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        pack();
    }

    private void cmdCancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * The dialog stays open when the save fails.
     */
    private void cmdOkActionPerformed(ActionEvent evt) {
        if (save()) {
            dispose();
        }
    }

    private void cmdTestActionPerformed(ActionEvent evt) {
        test();
    }

    private JButton cmdCancel;
    private JButton cmdOk;
    private JButton cmdTest;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JTabbedPane jTabbedPane1;
    private IntegratedTable table;
    private LabeledField tfURL;
    
}
