/*
 * Wraps a configurator session as a quote transaction whose state can be saved as JSON and
 * restored. getStateJSON adds the session ID to the inherited state, and setState looks the
 * session up again by that ID, so a restored transaction reaches the same session.
 * getConfiguredPart refreshes the session, parses its O2O document and turns every O2O-Item under
 * the first o2o element into a Part.
 */
package ingen.oasis.sd3.configurator;

import ingen.oasis.configurator.cmq.Configurator;
import ingen.oasis.configurator.cmq.ConfiguratorSession;

import ixraren.chs.UserContext;

import java.util.ArrayList;

import norian.json.JObject;
import norian.util.Debug;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class ConfiguratorTransaction extends ingen.oasis.configurator.interapp.ConfiguratorTransaction
   { ConfiguratorSession cs;

     public ConfiguratorTransaction(ConfiguratorSession cs)
        { super(cs.getURL());
          this.cs=cs;
        }

     /**
      * This constructor leaves cs unset; setState is what links a session from the saved
      * SessionID.
      */
     public ConfiguratorTransaction(UserContext context, String strManufacturerID, String strState, String strURL)
         throws Exception
        { super(context,strManufacturerID,strState,strURL);
        }

     @Override
     public JObject getStateJSON()
        { JObject jo=super.getStateJSON();
          jo.set("SessionID",cs.getSessionID());
          return jo;
        }

     @Override
     public void setState(JObject jo)
        { super.setState(jo);
          cs=Configurator.getInstance().getSession(jo.getStringForKey("SessionID"));
        } 

     public ingen.oasis.interapp.plu.Part[] getConfiguredPart()
        { ingen.oasis.interapp.plu.Part[] parts=null; 

          // Returns null when there is no session, when refresh reports false, when no o2o element
          // exists, or when any step throws (the exception is logged). An o2o element without
          // items gives an empty array.
          try
             { if(cs!=null && cs.refresh())
                  { IXMLNode nodeDoc=DocReader.getInstance().parse(cs.getO2O(),true);

                    IXMLNode nodeO2O=getO2O(nodeDoc);

                    if(nodeO2O!=null)
                       { ArrayList<Part> al=new ArrayList<Part>();

                         if(nodeO2O.getChildren()!=null)
                         for(IXMLNode n : nodeO2O.getChildren())
                            if(n.getNodeName()!=null && NString.compare(n.getNodeName(),"O2O-Item")==0)
                               al.add(new Part(getManufacturer().getManufacturerID(),n));

                         parts=new ingen.oasis.interapp.plu.Part[al.size()];
                         for(int nIndex=0; nIndex<al.size(); nIndex++)
                            parts[nIndex]=al.get(nIndex);
                       }
                  }
             }
          catch(Exception ex)
             { Debug.getInstance().log(ex);
             }

          return parts;
        }

     /**
      * Depth-first, pre-order search that returns the first node named o2o, or null when there is
      * none.
      */
     IXMLNode getO2O(IXMLNode node)
        { if(node!=null)
             { if(NString.compare(node.getNodeName(),"o2o")==0) return node;
               if(node.getChildren()!=null)
                  { for(IXMLNode n : node.getChildren())
                       { IXMLNode nT=getO2O(n);
                         if(nT!=null) return nT;
                       }
                  }
             }
          return null;
        }
   }
