/*
 * Stand-in for the ksoap2 library (see org.ksoap2.SoapEnvelope): posts a SOAP 1.1 request over
 * HTTP and parses the reply into the envelope. The service's hosts can't be reached here, so the
 * setting soap.server (a system property, or the environment variable SOAP_SERVER), such as
 * http://127.0.0.1:8080, replaces the URL's scheme, host and port and keeps its path.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HttpTransportSE {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        String server = System.getProperty("soap.server", System.getenv("SOAP_SERVER"));
        URL target = server == null ? new URL(url) : new URL(server + new URL(url).getFile());
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.write().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        Element body;
        try (InputStream reply = in) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            body = (Element) factory.newDocumentBuilder().parse(reply)
                    .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
        } catch (Exception e) {
            throw new IOException("HTTP " + status + ": no SOAP reply", e);
        }
        Node response = body == null ? null : body.getFirstChild();
        while (response != null && !(response instanceof Element)) {
            response = response.getNextSibling();
        }
        if (response == null) {
            throw new IOException("HTTP " + status + ": empty SOAP body");
        }
        if ("Fault".equals(response.getLocalName())) {
            Node text = ((Element) response).getElementsByTagName("faultstring").item(0);
            throw new IOException(text == null ? "SOAP fault" : text.getTextContent());
        }
        Object parsed = SoapSerializationEnvelope.parse((Element) response);
        // A response element without children still gives an empty response object.
        envelope.bodyIn = parsed instanceof SoapObject ? (SoapObject) parsed : new SoapObject(response.getNamespaceURI(), response.getLocalName());
    }
}
