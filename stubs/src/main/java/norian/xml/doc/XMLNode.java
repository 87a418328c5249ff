/* Stand-in for the host utility library norian: IXMLNode over a JDK DOM element. */
package norian.xml.doc;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLNode implements IXMLNode
{
    private final Element element;

    public XMLNode(Element element)
    {
        this.element = element;
    }

    @Override
    public String getNodeName()
    {
        return element.getNodeName();
    }

    @Override
    public String getNodeValue()
    {
        String strText = element.getTextContent();
        if (strText == null)
        {
            return null;
        }
        strText = strText.trim();
        return strText.isEmpty() ? null : strText;
    }

    @Override
    public String getAttributeValue(String strName)
    {
        return element.hasAttribute(strName) ? element.getAttribute(strName) : null;
    }

    @Override
    public ArrayList<IXMLNode> getChildren()
    {
        ArrayList<IXMLNode> listChildren = new ArrayList<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                listChildren.add(new XMLNode((Element) node));
            }
        }
        return listChildren;
    }

    @Override
    public IXMLNode getNodeAtPath(String strPath)
    {
        IXMLNode nodeCurrent = this;
        for (String strStep : strPath.split("/"))
        {
            if (strStep.isEmpty())
            {
                continue;
            }
            IXMLNode nodeFound = null;
            for (IXMLNode nodeChild : nodeCurrent.getChildren())
            {
                if (strStep.equals(nodeChild.getNodeName()))
                {
                    nodeFound = nodeChild;
                    break;
                }
            }
            if (nodeFound == null)
            {
                return null;
            }
            nodeCurrent = nodeFound;
        }
        return nodeCurrent;
    }

    @Override
    public String toString()
    {
        return "<" + getNodeName() + ">";
    }
}
