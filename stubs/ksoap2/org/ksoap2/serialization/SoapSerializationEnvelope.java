/*
 * Stand-in for the ksoap2 library (see org.ksoap2.SoapEnvelope): writes the request body and
 * holds the parsed reply.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Writes the parameters in the method's namespace, as ASMX services read them. */
    public boolean dotNet;
    public Object bodyOut;
    public SoapObject bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first element in the reply's response element, or null when it has none. */
    public Object getResponse() {
        return bodyIn == null || bodyIn.getPropertyCount() == 0 ? null : bodyIn.getProperty(0);
    }

    /** The SOAP 1.1 request for bodyOut. */
    public String write() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
        String tag = dotNet ? request.name : "n0:" + request.name;
        xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(request.namespace)).append("\">");
        for (PropertyInfo property : request.properties) {
            xml.append('<').append(property.name).append('>')
                    .append(property.value == null ? "" : escape(property.value.toString()))
                    .append("</").append(property.name).append('>');
        }
        return xml.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Reads a reply element: one with child elements becomes a SoapObject, any other a SoapPrimitive. */
    public static Object parse(Element element) {
        boolean nested = false;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            nested |= child instanceof Element;
        }
        if (!nested) {
            return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), element.getTextContent());
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                PropertyInfo property = new PropertyInfo();
                property.setName(child.getLocalName());
                property.setValue(parse((Element) child));
                object.addProperty(property);
            }
        }
        return object;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
