/* Stand-in for the host utility library norian: read-only view of an XML element. */
package norian.xml.doc;

import java.util.ArrayList;

public interface IXMLNode
{
    String getNodeName();

    String getNodeValue();

    String getAttributeValue(String strName);

    ArrayList<IXMLNode> getChildren();

    IXMLNode getNodeAtPath(String strPath);
}
