/*
 * Modal dialog with a scrollable vertical stack of rows in the center and an Ok and Cancel button
 * bar along the bottom edge. initComponents creates every component, wires each button through an
 * anonymous listener to its private handler, and then packs the window. Cancel ends the dialog by
 * disposing it, which also returns control to whoever opened it.
 */
package ingen.oasis.sd2.configuration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AddBrand_dialog extends JDialog
{

   Configure cfg;
   
    // Variables declaration - do not modify                     
    private JButton cmdCancel;
    private JButton cmdOk;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel pnlBrands;
    private JPanel pnlOuter;
    // End of variables declaration                   
    
    ArrayList<Brand> alBrands = new ArrayList<Brand>();

    public AddBrand_dialog(Configure cfg)
    {
        super(cfg);
        this.cfg = cfg;
        initComponents();
    }

   private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel1 = new JPanel();
        cmdOk = new JButton();
        cmdCancel = new JButton();
        jScrollPane1 = new JScrollPane();
        pnlOuter = new JPanel();
        pnlBrands = new JPanel();

        // With setModal(true), setVisible(true) blocks the calling thread until the window is
        // disposed, whether through the close box (DISPOSE_ON_CLOSE) or through Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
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

        pnlOuter.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Y_AXIS stacks added rows from top to bottom. Wrapping this panel in the left-aligned
        // FlowLayout of pnlOuter keeps the rows at their preferred size instead of stretching them
        // to the viewport.
        pnlBrands.setLayout(new BoxLayout(pnlBrands, BoxLayout.Y_AXIS));

        pnlOuter.add(pnlBrands);

        jScrollPane1.setViewportView(pnlOuter);

        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        // pack must come after every add so the window is sized to the finished layout.
        pack();
    }//GEN-END:initComponents

    private void cmdCancelActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdCancelActionPerformed
    {//GEN-HEADEREND:event_cmdCancelActionPerformed
       dispose();
    }//GEN-LAST:event_cmdCancelActionPerformed

    private void cmdOkActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdOkActionPerformed
    {//GEN-HEADEREND:event_cmdOkActionPerformed
    }//GEN-LAST:event_cmdOkActionPerformed

}
