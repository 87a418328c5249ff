/*
 * Hands out WorkgroupSetup objects through one replaceable factory. getFactory creates a default
 * instance on first use unless setFactory installed one earlier. Each getSetup overload builds a
 * WorkgroupSetup for a manufacturer and a territory, taking the territory from the creating
 * territory of a purchase order or quote when one is given.
 */
package ingen.oasis.sd3.configuration;

import ixraren.chs.UserContext;
import ixraren.chs.orders.CHSC_PO;
import ixraren.chs.quotes.CHSC_QUOTE_C;
import ixraren.chs.supervisor.CHSC_MANUFACTURERS;

public class WorkgroupSetup_factory
   {
    /**
     * Shared instance; null until setFactory or the first getFactory call fills it.
     */
    static WorkgroupSetup_factory fact=null;

    public static void setFactory(WorkgroupSetup_factory fact)
       { WorkgroupSetup_factory.fact=fact;
       }

    public static WorkgroupSetup_factory getFactory()
       { if(fact==null)
            fact=new WorkgroupSetup_factory();
          return fact;
       }

    public WorkgroupSetup getSetup(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID)
           throws Exception
       { return new WorkgroupSetup(context,mfg,strTerritoryID);
       }

    public WorkgroupSetup getSetup(UserContext context, CHSC_MANUFACTURERS mfg, CHSC_PO po)
           throws Exception
       { return new WorkgroupSetup(context,mfg,po.getCreateTerritoryID());
       }

    public WorkgroupSetup getSetup(UserContext context, CHSC_MANUFACTURERS mfg, CHSC_QUOTE_C quote)
           throws Exception
       { return new WorkgroupSetup(context,mfg,quote.getCreateTerritoryID());
       }
   }
