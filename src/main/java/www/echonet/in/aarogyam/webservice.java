package www.echonet.in.aarogyam;

import android.os.Environment;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The folders of the saved texts, and the web calls that the screens share.
 */
public class webservice {

    // aclass keeps the saved disorder texts here, aaclass the saved item texts.
    public static final String DATASUBDIRECTORYONE = Environment.getExternalStorageDirectory() + "/Download/aarogyam/disorder";
    public static final String DATASUBDIRECTORYTWO = Environment.getExternalStorageDirectory() + "/Download/aarogyam/item";

    private static final String NAMESPACE = "https://ws.example/";
    private static final String URL = "https://ws.example/service.asmx";
    private static final String SOAP_ACTION = "https://ws.example/";

    /**
     * Returns the role of the user ("member", "admin", "subadmin"), "-" when the name or password
     * does not match, or "Check Internet" when the call fails.
     */
    public static String checkusertype(String uid, String pwd, String webmethod) {
        return callwebmethod(webmethod, "uid", uid, "pwd", pwd);
    }

    /**
     * Stores a new text under its name. Returns "Data Saved", the service's reply when it is not
     * saved, or "Check Internet" when the call fails.
     */
    public static String insertdataphototext(String subjectx, String filedata, String webmethod) {
        return callwebmethod(webmethod, "subjectx", subjectx, "filedata", filedata);
    }

    // namesandvalues holds each parameter's name followed by its value.
    private static String callwebmethod(String webmethod, String... namesandvalues) {
        SoapObject request = new SoapObject(NAMESPACE, webmethod);
        for (int i = 0; i < namesandvalues.length; i += 2) {
            PropertyInfo filesn = new PropertyInfo();
            filesn.setName(namesandvalues[i]);
            filesn.setValue(namesandvalues[i + 1]);
            filesn.setType(String.class);
            request.addProperty(filesn);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try {
            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();
        } catch (Exception e) {
            return "Check Internet";
        }
    }
}
