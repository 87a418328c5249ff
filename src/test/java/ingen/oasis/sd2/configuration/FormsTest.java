/*
 * Builds and shows the configuration form on the event thread, then checks that it has exactly two
 * tabs, Connection and Map Brands. It clicks Add Brand and waits for the brand dialog, which must
 * point back to that same form, and cancels it. A brand row built on its own must have a remove
 * button and a check box.
 */
package ingen.oasis.sd2.configuration;

import static ingen.oasis.sd3.configuration.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class FormsTest {
    @Test
    void formOpensWithBothTabsAndAddBrandOpensItsDialog() throws Exception {
        // A one-element array lets the event-thread lambda hand the new form back to the test
        // thread, since a lambda cannot assign a local variable.
        Configure[] cfg = new Configure[1];
        edt(() -> {
            cfg[0] = new Configure();
            cfg[0].setVisible(true);
        });
        JTabbedPane tabs = find(cfg[0], JTabbedPane.class, t -> true);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Connection", tabs.getTitleAt(0));
        assertEquals("Map Brands", tabs.getTitleAt(1));

        // invokeLater returns at once, so the test thread can poll with await while the click's
        // handler runs on the event thread.
        javax.swing.SwingUtilities.invokeLater(() -> button(cfg[0], "Add Brand").doClick());
        AddBrand_dialog dlg = (AddBrand_dialog) await(w -> w instanceof AddBrand_dialog);
        assertSame(cfg[0], dlg.cfg);
        close(dlg, "Cancel");

        Brand brand = new Brand();
        assertNotNull(button(brand, "remove"));
        assertNotNull(find(brand, JCheckBox.class, c -> true));
        close(cfg[0], "Cancel");
    }
}
