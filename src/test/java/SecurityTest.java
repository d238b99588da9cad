/*
 * Runs Security inside a headless MicroEmulator and checks saving, deleting and the full-storage
 * error through the MIDlet's own fields and commands. Each test gets a fresh in-memory record
 * store, drives commandAction directly and calls startApp again to act as a restart that reloads
 * from storage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;
import org.microemu.util.RecordStoreImpl;

public class SecurityTest
{
  private Security security = (Security) MIDletBridge.getCurrentMIDlet();

  @BeforeClass
  public static void startInTheEmulator()
  {
    System.setProperty("java.awt.headless", "true");
    // The system class loader makes the MIDlet the same Security class this test casts to, and
    // memory RMS keeps records off disk.
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Security"});
  }

  @Before
  public void freshStores()
  {
    setStores(new MemoryRecordStoreManager());
  }

  private void setStores(MemoryRecordStoreManager stores)
  {
    ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(stores);
  }

  private void save(String sPwd, String sN)
  {
    security.tfPwd.setString(sPwd);
    security.tfN.setString(sN);
    // commandAction never reads the Displayable, so null is enough.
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

  @Test
  public void saveOnAFullPhoneSaysNotSaved() throws InterruptedException
  {
    // Reporting zero free space makes every write fail, so Save must show the Alert.
    setStores(new MemoryRecordStoreManager()
    {
      public int getSizeAvailable(RecordStoreImpl rs)
      {
        return 0;
      }
    });
    save("secret", "12");
    // the display shows the Alert once its event has run
    for(int i = 0; i < 100 && !(Display.getDisplay(security).getCurrent() instanceof Alert); i++)
    {
      Thread.sleep(10);
    }
    // The loop allows 100 waits of 10 ms, about one second, before this check runs.
    assertTrue(Display.getDisplay(security).getCurrent() instanceof Alert);
  }
}
