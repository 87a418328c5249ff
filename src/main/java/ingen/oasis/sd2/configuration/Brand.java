/*
 * Panel for one brand row, drawn as two stacked lines. The top line is a checkbox with a caption
 * label. The bottom line is an address label with a remove button at its trailing edge, and that
 * button is wired to cmdRemoveActionPerformed.
 */
package ingen.oasis.sd2.configuration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Brand extends JPanel
{
    // Variables declaration - do not modify                     
    private JCheckBox cb;
    private JButton cmdRemove;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel lbl;
    private JLabel lblAddress;
    // End of variables declaration                   

    public Brand()
    {
        initComponents();
    }
    
    private void cmdRemoveActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdRemoveActionPerformed
    {//GEN-HEADEREND:event_cmdRemoveActionPerformed
    }//GEN-LAST:event_cmdRemoveActionPerformed
    
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel2 = new JPanel();
        cb = new JCheckBox();
        lbl = new JLabel();
        jPanel1 = new JPanel();
        cmdRemove = new JButton();
        lblAddress = new JLabel();

        // GridLayout(2, 0) fixes two rows and derives the column count from the number of
        // components, so the two sub-panels fill one column at equal height.
        setLayout(new GridLayout(2, 0));

        // Zero horizontal and vertical gaps keep the checkbox and its caption flush together.
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jPanel2.add(cb);

        lbl.setText("jLabel1");
        jPanel2.add(lbl);

        add(jPanel2);

        jPanel1.setLayout(new BorderLayout());

        cmdRemove.setText("remove");
        // Zero insets keep the button small enough to share a line with the address label.
        cmdRemove.setMargin(new Insets(0, 0, 0, 0));
        cmdRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cmdRemoveActionPerformed(evt);
            }
        });

        // LINE_END puts the button at the trailing edge, and the CENTER label takes all remaining
        // width.
        jPanel1.add(cmdRemove, BorderLayout.LINE_END);

        lblAddress.setText("jLabel1");
        jPanel1.add(lblAddress, BorderLayout.CENTER);

        add(jPanel1);

    }//GEN-END:initComponents
    
}
