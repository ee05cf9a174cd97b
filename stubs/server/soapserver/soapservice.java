/*
 * Stand-in for the app's ASMX SOAP web service, which can't be reached from here. It listens on
 * 127.0.0.1 and keeps its data as plain files in the data folder it is given: disorder/<name> and
 * item/<name> hold the texts, users.txt holds one "uid pwd role" line a user. A data folder
 * without users.txt is first filled from the seed folder stubs/server/seed.
 *
 * Run from the project's root: java stubs/server/soapserver/soapservice.java <port> <data folder>
 */
package soapserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class soapservice {
    static final Path SEED = Paths.get("stubs", "server", "seed");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("SOAP service stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + " with data in " + args[1]);
    }

    /** Starts the service on 127.0.0.1 (port 0 takes a free one) over the given data folder. */
    public static HttpServer start(int port, File data) throws IOException {
        Path root = data.toPath();
        if (!Files.exists(root.resolve("users.txt"))) {
            try (Stream<Path> seed = Files.walk(SEED)) {
                for (Path from : (Iterable<Path>) seed::iterator) {
                    Path to = root.resolve(SEED.relativize(from).toString());
                    if (Files.isDirectory(from)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
        return server;
    }

    static synchronized void handle(HttpExchange exchange, Path root) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element soapBody = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            Element method = firstElement(soapBody.getFirstChild());
            Map<String, String> params = new HashMap<String, String>();
            for (Element p = firstElement(method.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            String name = method.getLocalName();
            String result = answer(root, name, params);
            body = "<" + name + "Response xmlns=\"" + escape(method.getNamespaceURI()) + "\"><" + name + "Result>"
                    + result + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The content of the method's Result element, already escaped. */
    static String answer(Path root, String method, Map<String, String> params) throws IOException {
        String subject = params.getOrDefault("subjectx", "");
        String text = params.getOrDefault("filedata", "");
        Path folder = root.resolve(method.endsWith("item") ? "item" : "disorder");
        // A name is one plain file name, so no request reaches outside its folder.
        boolean valid = !subject.isEmpty() && !subject.startsWith(".") && !subject.contains("/") && !subject.contains("\\");
        Path file = folder.resolve(valid ? subject : "-");
        boolean exists = valid && Files.isRegularFile(file);
        switch (method) {
            case "fillsubject":
            case "fillsubjectitem":
                String[] names = folder.toFile().list();
                Arrays.sort(names);
                StringBuilder table = new StringBuilder("<table>");
                for (String each : names) {
                    table.append("<row><name>").append(escape(each)).append("</name></row>");
                }
                return table.append("</table>").toString();
            case "getfileassubject":
            case "getfileassubjectitem":
                return exists ? escape(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : "File Not Exist";
            case "insertdatax":
            case "insertdataxitem":
                if (!valid) {
                    return "Name Not Valid";
                }
                if (exists) {
                    return "The name " + escape(subject) + " already exists";
                }
                Files.write(file, text.getBytes(StandardCharsets.UTF_8));
                return "Data Saved";
            case "updatefileassubject":
            case "updatefileassubjectitem":
                if (!exists) {
                    return "File Not Exist";
                }
                Files.write(file, text.getBytes(StandardCharsets.UTF_8));
                return "Data Updated";
            case "deletefileassubject":
            case "deletefileassubjectitem":
                return exists && file.toFile().delete() ? "Data Deleted" : "File Not Exist";
            case "knowuser":
                for (String line : Files.readAllLines(root.resolve("users.txt"), StandardCharsets.UTF_8)) {
                    String[] user = line.trim().split("\\s+");
                    if (user.length == 3 && user[0].equals(params.get("uid")) && user[1].equals(params.get("pwd"))) {
                        return escape(user[2]);
                    }
                }
                return "-";
            default:
                throw new IOException("Unknown web method " + method);
        }
    }

    static Element firstElement(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
