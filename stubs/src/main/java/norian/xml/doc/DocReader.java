/* Stand-in for the host utility library norian: secure DOM parsing into IXMLNode trees. */
package norian.xml.doc;

import java.io.Reader;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class DocReader
{
    private static final DocReader INSTANCE = new DocReader();

    public static DocReader getInstance()
    {
        return INSTANCE;
    }

    public IXMLNode parse(Reader r)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // report errors by exception only, not on stderr
            return new XMLNode(builder.parse(new InputSource(r)).getDocumentElement());
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Cannot parse XML: " + ex.getMessage(), ex);
        }
    }

    public IXMLNode parse(String strXML, boolean bIgnored)
    {
        return parse(new StringReader(strXML == null ? "" : strXML));
    }
}
