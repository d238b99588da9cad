import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class SecurityTest
{
  private Security security = (Security) MIDletBridge.getCurrentMIDlet();

  @BeforeClass
  public static void startInTheEmulator()
  {
    System.setProperty("java.awt.headless", "true");
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Security"});
  }

  private void save(String sPwd, String sN)
  {
    security.tfPwd.setString(sPwd);
    security.tfN.setString(sN);
    security.commandAction(security.cmdSave, null);
  }

  @Test
  public void savedPasswordAndNumberAreShownAfterRestart()
  {
    save("secret", "12");
    // an empty N field leaves the stored number as it is
    save("secret", "");
    security.startApp();
    assertEquals("secret", security.tfPwd.getString());
    assertEquals("12", security.tfN.getString());
  }

  @Test
  public void deleteEmptiesBothAndRestartShowsNone()
  {
    save("secret", "12");
    security.commandAction(security.cmdDelete, null);
    assertEquals("", security.tfPwd.getString());
    assertEquals("", security.tfN.getString());
    security.startApp();
    assertEquals("", security.tfPwd.getString());
    assertEquals("0", security.tfN.getString());
  }
}
