/*
 * Settings dialog with two tabs. Connection holds a URL entry field above a titled table of
 * workgroup identities. Map Brands holds an explanatory label, a scrollable vertical stack of
 * brand rows and an Add Brand button. initComponents builds all of it once, puts the tabs in the
 * center and an Ok and Cancel bar along the bottom, then packs the window. Each button reaches its
 * private handler through an anonymous listener, and Cancel disposes the dialog.
 */
package ingen.oasis.sd2.configuration;

import ixraren.sql.IntegratedTable;
import ixraren.swing.LabeledField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

public class Configure extends JDialog
{

    // Variables declaration - do not modify                     
    private JButton cmdAddBrand;
    private JButton cmdCancel;
    private JButton cmdOk;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane2;
    private JPanel pnlBrands;
    private JPanel pnlOuter;
    private IntegratedTable tableWorkgroup;
    private JTabbedPane tabs;
    private LabeledField tfURL;
    // End of variables declaration                   

    public Configure()
    {
        initComponents();
    }
     
   private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel1 = new JPanel();
        cmdOk = new JButton();
        cmdCancel = new JButton();
        tabs = new JTabbedPane();
        jPanel2 = new JPanel();
        tfURL = new LabeledField();
        jPanel4 = new JPanel();
        tableWorkgroup = new IntegratedTable();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane2 = new JScrollPane();
        pnlOuter = new JPanel();
        pnlBrands = new JPanel();
        cmdAddBrand = new JButton();

        // Closing through the window frame disposes the dialog, the same end state that Cancel
        // reaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        cmdOk.setText("Ok");
        cmdOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cmdOkActionPerformed(evt);
            }
        });

        jPanel1.add(cmdOk);

        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cmdCancelActionPerformed(evt);
            }
        });

        jPanel1.add(cmdCancel);

        getContentPane().add(jPanel1, BorderLayout.PAGE_END);

        tfURL.setCaption("URL:  ");
        // Forty columns sets the preferred width, and GroupLayout keeps that width fixed because
        // tfURL is added at PREFERRED_SIZE.
        tfURL.setColumns(40);
        tfURL.setValue("http://services.vendor.example:8080/example");

        jPanel4.setBorder(BorderFactory.createTitledBorder("Identity (passwords)"));
        jPanel4.setLayout(new BorderLayout());

        jPanel4.add(tableWorkgroup, BorderLayout.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Horizontally, both children sit in one column between container gaps. jPanel4 prefers
        // 375 pixels and can grow without limit, while tfURL stays at its preferred width.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(tfURL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, tfURL comes first at a fixed height, then a related gap, then jPanel4.
        // jPanel4 prefers 191 pixels and takes all extra height when the dialog grows.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tfURL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabs.addTab("Connection", jPanel2);

        jLabel1.setText("Map one or more factory \"brands\" to this OASIS manufacturer entry.");

        // The left-aligned FlowLayout around pnlBrands keeps the brand stack at its preferred size
        // inside the scroll viewport instead of stretching it.
        pnlOuter.setLayout(new FlowLayout(FlowLayout.LEFT));

        pnlBrands.setLayout(new BoxLayout(pnlBrands, BoxLayout.Y_AXIS));

        pnlOuter.add(pnlBrands);

        jScrollPane2.setViewportView(pnlOuter);

        cmdAddBrand.setText("Add Brand");
        cmdAddBrand.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cmdAddBrandActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The label and the scroll pane share the leading edge, and the scroll pane prefers 375
        // pixels and widens with the dialog. cmdAddBrand is aligned TRAILING, so it stays at the
        // right edge.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addContainerGap()))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(cmdAddBrand)
                        .addContainerGap())))
        );
        // Only the scroll pane can resize vertically, so all extra height goes to it. The sequence
        // ends at the button with no container gap below it.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cmdAddBrand))
        );

        tabs.addTab("Map Brands", jPanel3);

        // The tabs fill whatever part of the content pane the PAGE_END button bar leaves.
        getContentPane().add(tabs, BorderLayout.CENTER);

        // Sizing happens last, after both tabs are filled, so the window fits the larger of the
        // two tab layouts.
        pack();
    }//GEN-END:initComponents

    private void cmdCancelActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdCancelActionPerformed
    {//GEN-HEADEREND:event_cmdCancelActionPerformed
       dispose();
    }//GEN-LAST:event_cmdCancelActionPerformed

    private void cmdOkActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdOkActionPerformed
    {//GEN-HEADEREND:event_cmdOkActionPerformed
    }//GEN-LAST:event_cmdOkActionPerformed

    private void cmdAddBrandActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdAddBrandActionPerformed
    {//GEN-HEADEREND:event_cmdAddBrandActionPerformed
       new AddBrand_dialog(this).setVisible(true);
   }//GEN-LAST:event_cmdAddBrandActionPerformed



}
