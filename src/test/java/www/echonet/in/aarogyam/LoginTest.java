/*
 * Checks onlineexistinguserclass, the login screen, against the service that servicefixture
 * starts. login types a name and password and clicks btnlogin; the tests then look at the screen
 * started next or at the message in txtinfox. A member goes to usermenuclass with uid and pwd as
 * extras and an admin goes straight to dataentryclass. Each of the menu's four buttons passes
 * those details on to an entry or edit screen.
 */
package www.echonet.in.aarogyam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends servicefixture {

    onlineexistinguserclass login(String uid, String pwd) {
        onlineexistinguserclass screen = open(onlineexistinguserclass.class);
        ((EditText) screen.findViewById(R.id.txtoldpwd)).setText(uid);
        ((EditText) screen.findViewById(R.id.txtpwd)).setText(pwd);
        screen.findViewById(R.id.btnlogin).performClick();
        // The login call runs as a task, so settle must run before the result is read.
        settle();
        return screen;
    }

    @Test
    public void memberGetsMenuAndAdminGetsDataEntry() {
        Intent menu = shadowOf(login("member1", "pass1")).getNextStartedActivity();
        assertEquals(usermenuclass.class.getName(), menu.getComponent().getClassName());
        assertEquals("member1", menu.getStringExtra("uid"));
        assertEquals("pass1", menu.getStringExtra("pwd"));

        assertEquals(dataentryclass.class.getName(), started(login("admin1", "pass2")));
    }

    @Test
    public void menuWelcomesUserAndOpensEachScreen() {
        Intent intent = shadowOf(login("member1", "pass1")).getNextStartedActivity();
        // Building the menu from the started intent gives it the uid and pwd extras that login put
        // there.
        usermenuclass menu = Robolectric.buildActivity(usermenuclass.class, intent).setup().get();
        assertEquals(" Welcome : member1", text(menu, R.id.txtwelcome));

        // Each button's intent is checked for the extra it carries: pwd and need for the entry
        // screens, uid for the edit screens.
        menu.findViewById(R.id.btnask).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(dataentryclass.class.getName(), next.getComponent().getClassName());
        assertEquals("pass1", next.getStringExtra("pwd"));
        assertEquals("Ask for Service", next.getStringExtra("need"));
        menu.findViewById(R.id.btnedit).performClick();
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(editdataclass.class.getName(), next.getComponent().getClassName());
        assertEquals("member1", next.getStringExtra("uid"));
        menu.findViewById(R.id.btnsaveitem).performClick();
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(dataentryclassitem.class.getName(), next.getComponent().getClassName());
        assertEquals("Ask for Service", next.getStringExtra("need"));
        menu.findViewById(R.id.btnedititem).performClick();
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(editdataclassitem.class.getName(), next.getComponent().getClassName());
        assertEquals("member1", next.getStringExtra("uid"));
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        assertEquals("Please enter Username", text(login("", "pass1"), R.id.txtinfox));
        assertEquals("Please enter Password", text(login("member1", ""), R.id.txtinfox));
    }

    @Test
    public void wrongPasswordIsNotAuthorised() {
        // A wrong password leaves the user on this screen with a request to register.
        onlineexistinguserclass screen = login("member1", "wrong");
        assertEquals("Not Authorised. Please Register First", text(screen, R.id.txtinfox));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void failedCallIsShown() {
        // A stopped server makes the call fail, and webservice's Check Internet reply is shown as
        // it is.
        server.stop(0);
        assertEquals("Check Internet", text(login("member1", "pass1"), R.id.txtinfox));
    }
}
